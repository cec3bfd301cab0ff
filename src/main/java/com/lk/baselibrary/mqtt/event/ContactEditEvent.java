package com.lk.baselibrary.mqtt.event;

/**
 * 功能：关联最后一个父界面（ContactActivity）的事件
 **/

public class ContactEditEvent {
}
