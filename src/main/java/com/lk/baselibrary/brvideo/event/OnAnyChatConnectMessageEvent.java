/*
 * Event carrying whether the video client's connection to the server succeeded, read through
 * isbSuccess.
 */
package com.lk.baselibrary.brvideo.event;

/**
 *
 *@desc 视频客户端连接服务器消息事件
 */

public class OnAnyChatConnectMessageEvent {
    private boolean bSuccess;

    public OnAnyChatConnectMessageEvent(boolean bSuccess) {
        this.bSuccess = bSuccess;
    }

    public boolean isbSuccess() {
        return bSuccess;
    }
}
