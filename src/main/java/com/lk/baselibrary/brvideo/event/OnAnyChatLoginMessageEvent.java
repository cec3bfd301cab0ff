/*
 * Immutable event carrying a user id and the error code the video server returned after login,
 * both set once by the constructor.
 */
package com.lk.baselibrary.brvideo.event;

/**
 *
 *@desc 视屏服务器返回码
 */

public class OnAnyChatLoginMessageEvent {
    private int dwUserId;
    private int dwErrorCode;

    public OnAnyChatLoginMessageEvent(int dwUserId, int dwErrorCode) {
        this.dwUserId = dwUserId;
        this.dwErrorCode = dwErrorCode;
    }

    public int getDwUserId() {
        return dwUserId;
    }

    public int getDwErrorCode() {
        return dwErrorCode;
    }
}
