/*
 * Holds one unbind flag as an event object; it starts false.
 */
package com.midezo.deviceinfo.bean;

public class UnBindWxEvent {
    private boolean unbind;

    public boolean isUnbind() {
        return unbind;
    }

    public void setUnbind(boolean unbind) {
        this.unbind = unbind;
    }
}
