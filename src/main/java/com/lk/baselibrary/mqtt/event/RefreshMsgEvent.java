/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.lk.baselibrary.mqtt.event;

public class RefreshMsgEvent {
}
