package com.sydetia.studentcard.guard.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Reply of the family-group chat: how many messages of the group are unread.
 */
public class ChatMessageUnreadResponse extends BaseResponse {

    private int data;

    public int getData() {
        return data;
    }
}
