package com.lk.baselibrary.agoraevent;

/**
 * A video call pushed for the Agora engine (video_type 1): channel, limits and the calling watch.
 */
public class AgoraCallEvent {
    /**
     * Plain public fields: anything the sender leaves unset stays null or 0.
     */
    public String appid;
    public String channelID;
    public String videoImei;
    public String videoId;
    public String deviceName;
    public int limitTime;
    public int waitTime;
    public int disWidth;
    public int disHeight;
}
