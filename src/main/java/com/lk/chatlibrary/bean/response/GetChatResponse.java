package com.lk.chatlibrary.bean.response;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatMessage;

import java.util.List;

/**
 * One page of a chat group's history, newest message first.
 */
public class GetChatResponse extends BaseResponse {

    private Page data;

    public Page getData() {
        return data;
    }

    public static class Page {
        private List<ChatMessage> records;

        public List<ChatMessage> getRecords() {
            return records;
        }
    }
}
