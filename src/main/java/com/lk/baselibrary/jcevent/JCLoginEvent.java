package com.lk.baselibrary.jcevent;

/**
 * JCEvent tagged LOGIN. It reports success and an integer reason code.
 */
public class JCLoginEvent extends JCEvent {
    public boolean result;
    public int reason;

    public JCLoginEvent(boolean result, int reason) {
        super(EventType.LOGIN);
        this.result = result;
        this.reason = reason;
    }
}
