package com.midezo.deviceinfo.utils;

/**
 * Logcat: the library's LogUtil under this module's name.
 */
public class LogUtils extends com.lk.baselibrary.utils.LogUtil {
}
