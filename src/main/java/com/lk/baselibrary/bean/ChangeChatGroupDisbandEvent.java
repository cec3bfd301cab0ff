package com.lk.baselibrary.bean;

/**
 * 聊天群组解散广播
 */
public class ChangeChatGroupDisbandEvent {

}
