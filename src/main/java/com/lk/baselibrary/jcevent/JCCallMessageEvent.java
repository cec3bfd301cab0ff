package com.lk.baselibrary.jcevent;

import com.juphoon.cloud.JCCallItem;

/**
 * JCEvent tagged CALL_MESSAGE_RECEIVED. It bundles a received call message's type string and
 * content with the call it arrived on.
 */
public class JCCallMessageEvent extends JCEvent {
    public String type;
    public String content;
    public JCCallItem callItem;

    public JCCallMessageEvent(String type, String content, JCCallItem callItem) {
        super(EventType.CALL_MESSAGE_RECEIVED);
        this.type = type;
        this.content = content;
        this.callItem = callItem;
    }
}
