/*
 * Immutable event that forwards one video-engine callback to the UI. It carries the event type,
 * the user who triggered it, an error code that is meaningful only on failure, and a flags value.
 * It also carries an integer and a string parameter, whose meaning depends on the event type. All
 * six values are fixed by the constructor and exposed through getters. toString prints every field
 * for logging, with userStr in single quotes.
 */
package com.lk.baselibrary.brvideo.event;

/**
 *
 *@desc 音视频事件消息 当返回错误码处理出错的时候 向界面派发事件
 */

public class OnAnyChatVideoCallEvent {
    private int dwEventType;    //--事件 AnyChat
    private int dwUserId;    //--触发事件的用户ID
    private int dwErrorCode;    //--错误码,仅当出错时有效
    private int dwFlags;    //--标志，用于后续扩展
    private int dwParam;    //--参数，根据dwEventType取值不同而不同
    private String userStr;    //--字符串，根据dwEventType取值不同而不同

    public OnAnyChatVideoCallEvent(int dwEventType, int dwUserId, int dwErrorCode, int dwFlags, int dwParam, String userStr) {
        this.dwEventType = dwEventType;
        this.dwUserId = dwUserId;
        this.dwErrorCode = dwErrorCode;
        this.dwFlags = dwFlags;
        this.dwParam = dwParam;
        this.userStr = userStr;
    }

    public int getDwEventType() {
        return dwEventType;
    }

    public int getDwUserId() {
        return dwUserId;
    }

    public int getDwErrorCode() {
        return dwErrorCode;
    }

    public int getDwFlags() {
        return dwFlags;
    }

    public int getDwParam() {
        return dwParam;
    }

    public String getUserStr() {
        return userStr;
    }

    @Override
    public String toString() {
        return "OnAnyChatVideoCallEvent{" +
                "dwEventType=" + dwEventType +
                ", dwUserId=" + dwUserId +
                ", dwErrorCode=" + dwErrorCode +
                ", dwFlags=" + dwFlags +
                ", dwParam=" + dwParam +
                ", userStr='" + userStr + '\'' +
                '}';
    }
}
