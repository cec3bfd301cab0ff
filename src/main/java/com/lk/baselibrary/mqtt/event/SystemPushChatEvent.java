package com.lk.baselibrary.mqtt.event;

/**
 * 功能：管理员推送的消息
 **/
public class SystemPushChatEvent extends ChatBaseEvent {
}
