package com.lk.baselibrary.mqtt.event;

/**
 * 功能：MQTT告警消息事件
 **/
public class LPEvent {
}
