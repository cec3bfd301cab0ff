/*
 * Receives an outgoing message when its resend icon is tapped.
 */
package com.lk.chatlibrary.adapter;

import com.lk.baselibrary.dao.ChatMessage;

public interface ResendCallBack {
    void send(ChatMessage message);
}
