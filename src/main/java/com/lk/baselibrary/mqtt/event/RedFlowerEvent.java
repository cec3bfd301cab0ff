package com.lk.baselibrary.mqtt.event;

/**
 * 功能：送小红花的关联事件
 **/
public class RedFlowerEvent {
}
