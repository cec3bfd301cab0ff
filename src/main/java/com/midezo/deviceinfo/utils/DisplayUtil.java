package com.midezo.deviceinfo.utils;

/**
 * dp/px conversion: the library's DisplayUtil under this module's name.
 */
public class DisplayUtil extends com.lk.baselibrary.utils.DisplayUtil {
}
