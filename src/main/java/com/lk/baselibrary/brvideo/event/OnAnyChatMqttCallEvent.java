/*
 * Mutable data holder for starting a call: login account and password, peer ids, device ids,
 * screen size, timing limits, call type and appkey.
 */
package com.lk.baselibrary.brvideo.event;

public class OnAnyChatMqttCallEvent {
    public String account; //当前登录用户
    public String password; //密码
    public int maxCallTime;
    public int waitTime;
    public  String brUserId; //他方用户
    public int disWidth;
    public int disHeight;
    public int callType;
    public String videoImei;
    public String videoId;
    public String deviceAccount;//对方用户
    public String appkey;
}
