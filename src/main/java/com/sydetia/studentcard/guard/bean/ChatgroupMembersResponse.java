package com.sydetia.studentcard.guard.bean;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupContactInfo;

import java.util.List;

/**
 * Reply of a chat group's members.
 */
public class ChatgroupMembersResponse extends BaseResponse {

    private List<ChatGroupContactInfo> data;

    public List<ChatGroupContactInfo> getData() {
        return data;
    }
}
