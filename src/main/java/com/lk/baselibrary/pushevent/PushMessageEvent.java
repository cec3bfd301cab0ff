/*
 * Holds a push message's title and its PushMessageContent as public fields, both set by the
 * constructor.
 */
package com.lk.baselibrary.pushevent;

/**
 * 消息事件
 */
public class PushMessageEvent {

    public String title;
    public PushMessageContent content;


    public PushMessageEvent(String title, PushMessageContent content) {
        this.title = title;
        this.content = content;
    }
}
