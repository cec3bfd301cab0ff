/*
 * Immutable event pairing a room id with the error code returned on entering a video room; both
 * values are fixed at construction.
 */
package com.lk.baselibrary.brvideo.event;

/**
 *
 * @desc 视频进入房间 返回静态码事件
 */

public class OnAnyChatEnterRoomMessageEvent {
    private int dwRoomId;
    private int dwErrorCode;

    public OnAnyChatEnterRoomMessageEvent(int dwRoomId, int dwErrorCode) {
        this.dwRoomId = dwRoomId;
        this.dwErrorCode = dwErrorCode;
    }


    public int getDwRoomId() {
        return dwRoomId;
    }

    public int getDwErrorCode() {
        return dwErrorCode;
    }
}
