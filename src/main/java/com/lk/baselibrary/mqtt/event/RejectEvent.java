package com.lk.baselibrary.mqtt.event;

/**
 * 功能：移除联系人事件处理
 **/
public class RejectEvent {
}
