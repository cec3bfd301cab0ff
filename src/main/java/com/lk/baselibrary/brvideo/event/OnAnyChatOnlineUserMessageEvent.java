/*
 * Marker event with no data, signalling a successful video login.
 */
package com.lk.baselibrary.brvideo.event;

/**
 *
 *@desc  视频登录成功事件
 */

public class OnAnyChatOnlineUserMessageEvent {

     public OnAnyChatOnlineUserMessageEvent(){

     }
}
