package com.midezo.adddevice.utils;

/**
 * View and input helpers: the deviceinfo module's UIUtils under this module's name.
 */
public class UIUtils extends com.midezo.deviceinfo.utils.UIUtils {
}
