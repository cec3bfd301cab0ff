/*
 * Empty class whose instances carry no data, only their type.
 */
package com.lk.baselibrary.mqtt.event;

public class TZEvent {
}
