/*
 * Public-field holder for video call parameters: the same video-opening fields as
 * OnTihuVideoCallEvent, plus callType and waitTime.
 */
package com.lk.baselibrary.thvideo;

public class TihuMqttCallEvent {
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
    //1视频 2语音 0文字
    public int callType;
    public int waitTime;
}
