/*
 * Holds a single static, non-final event code, set to 1001.
 */
package com.dorrelix.location.function.polygon;

/**
 * 事件码定义
 */
public class EventCode {

    public static int LOCATION_CODE = 1001;
}
