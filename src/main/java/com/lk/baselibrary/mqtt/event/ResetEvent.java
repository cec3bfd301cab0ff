package com.lk.baselibrary.mqtt.event;

/**
 * 功能：短信重启的消息
 **/
public class ResetEvent {
}
