package com.lk.baselibrary.jcevent;

/**
 * CallEvent with a call-out flag. The flag is public as well as having accessors.
 */
public class JCallOutEvent extends CallEvent{
    public boolean nowCallOut;

    public boolean isNowCallOut() {
        return nowCallOut;
    }

    public void setNowCallOut(boolean nowCallOut) {
        this.nowCallOut = nowCallOut;
    }

    public JCallOutEvent(boolean nowCallOut) {
        this.nowCallOut = nowCallOut;
    }

    /**
     * Leaves nowCallOut false.
     */
    public JCallOutEvent() {

    }
}
