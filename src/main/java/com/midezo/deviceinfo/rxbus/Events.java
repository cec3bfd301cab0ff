/*
 * Carries one bus message: an int code that subscribers filter on and a typed content payload,
 * built through creatEvents or the setters and sent through RxBus.
 */
package com.midezo.deviceinfo.rxbus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 事件总线
 */

public class Events<T> {
    public static final int ALTER_DEVICE_MSG = 1;
    public static final int DELETE_CONTACT = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface EventCode{}
    //消息类型
    private int code;

    private T content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Sets only the content, so code keeps its default 0 and the event reaches only subscriber
     * builders whose event was never set.
     */
    public static <O> Events<O> creatEvents(O t) {
        Events<O> eventsT = new Events<>();
        eventsT.setContent(t);
        return eventsT;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
