/*
 * Lists device capability combinations such as video call, photo and step support.
 */
package com.sydetia.studentcard.guard.base;

/**
 * 设备类型
 */

public enum WatchType {
    WITH_OUT_THREE,
    WITH_VIDEOCALL,
    WITH_PHOTO,
    WITH_STEP,
    WITH_OUT_STEP,
    WITH_OUT_PHOTO,
    WITH_OUT_VIDEOCALL,
    WITH_ALL,//拥有所有功能

}
