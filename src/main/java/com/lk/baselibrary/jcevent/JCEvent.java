package com.lk.baselibrary.jcevent;

/**
 * Base of the Juphoon SDK events posted on EventBus; the type tells subscribers what happened.
 */
public class JCEvent {

    public enum EventType {
        LOGIN,
        LOGOUT,
        CLIENT_STATE_CHANGE,
        CALL_MESSAGE_RECEIVED,
        ACCOUNT_QUERY_USER_STATUS,
    }

    /**
     * Set once by the constructor. Subscribers switch on it to tell the events apart.
     */
    private final EventType mEventType;

    public JCEvent(EventType eventType) {
        this.mEventType = eventType;
    }

    public EventType getEventType() {
        return mEventType;
    }
}
