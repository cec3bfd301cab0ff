package com.lk.chatlibrary.bean.response;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatMessage;

import java.util.List;

/**
 * The server's copy of a sent message: its id, content (the file's URL for a picture or voice)
 * and time.
 */
public class SendMessageResponse extends BaseResponse {

    private List<ChatMessage> data;

    public List<ChatMessage> getData() {
        return data;
    }
}
