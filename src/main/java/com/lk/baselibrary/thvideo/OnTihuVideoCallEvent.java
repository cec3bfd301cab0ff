/*
 * Plain EventBus payload for a video call. TihuVideoManager fills direction, callType and
 * remoteUid, and the video-opening fields keep their defaults unless a caller sets them.
 */
package com.lk.baselibrary.thvideo;

public class OnTihuVideoCallEvent {
    //1:外呼 2:来电
    public int direction;
    public int callType;
    public String remoteUid;

    //打开视频
    public String account;
    public int maxCallTime;
    public int disWidth;
    public int disHeight;
    public String appkey;
    public String videoImei;
    public String videoId;
    public String deviceAccount;
    public String password;
    public int waitTime;
}
