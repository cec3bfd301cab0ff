/*
 * Wraps a single MsgEvent payload, which stays null until setMessage is called.
 */
package com.lk.baselibrary.mqtt.event;

/**
 * 功能：mqtt消息的基类
 **/
public class MsgBaseEvent {
    private MsgEvent message;

    public MsgEvent getMessage() {
        return message;
    }

    public void setMessage(MsgEvent message) {
        this.message = message;
    }
}
