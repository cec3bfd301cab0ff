package com.lk.baselibrary.brvideo.core;

/**
 * AnyChat 视频参数（configMode 1 = 自定义参数，0 = 服务器配置）
 */
public class ConfigEntity {
    /**
     * Each field is 0 until filled. ConfigService.LoadConfig fills every one.
     */
    public int configMode;
    public int resolution_width;
    public int resolution_height;
    public int videoBitrate;
    public int videoFps;
    public int videoQuality;
    public int videoPreset;
    public int videoOverlay;
    public int videorotatemode;
    public int videoShowGPURender;
    public int videoAutoRotation;
    public int fixcolordeviation;
    public int enableP2P;
    public int useHWCodec;
    public int enableAEC;
}
