/*
 * Caches device screen width and height in static fields shared process-wide.
 */
package com.lk.baselibrary.brvideo.core;

/**
 *
 * @desc 缓存设备的宽高
 */

public class ScreenInfo {
    public static int WIDTH;
    public static int HEIGHT;

}
