package com.midezo.adddevice.utils;

/**
 * Toasts: the deviceinfo module's ToastUtil under this module's name.
 */
public class ToastUtil extends com.midezo.deviceinfo.utils.ToastUtil {
}
