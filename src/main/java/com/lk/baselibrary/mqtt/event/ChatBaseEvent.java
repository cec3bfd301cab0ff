package com.lk.baselibrary.mqtt.event;

import com.lk.baselibrary.dao.ChatMessage;

/**
 * A family-chat push: the message, its group and the unread count for the launcher badge.
 */
public class ChatBaseEvent {
    private ChatMessage message;
    private String groupid;
    /**
     * Only getters exist, so these are never assigned here. The badge stays 0 when it is absent.
     */
    private int badge;

    public ChatMessage getMessage() {
        return message;
    }

    public String getGroupid() {
        return groupid;
    }

    public int getBadge() {
        return badge;
    }
}
