package com.dorrelix.location.function.polygon.bean;

/**
 * An event with a code (EventCode) and what it carries.
 */
public class BaseEvent {

    private final int code;
    private final Object obj;

    /**
     * The event carries nothing, so getObj returns null.
     */
    public BaseEvent(int code) {
        this(code, null);
    }

    public BaseEvent(int code, Object obj) {
        this.code = code;
        this.obj = obj;
    }

    public int getCode() {
        return code;
    }

    public Object getObj() {
        return obj;
    }
}
