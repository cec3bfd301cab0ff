package com.lk.baselibrary.brvideo.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 读取保存的 AnyChat 视频参数，未保存的取默认值
 */
public class ConfigService {

    /**
     * Whatever saves these settings must use this file name and the same keys.
     */
    private static final String PREFS = "AnyChatConfig";

    public static ConfigEntity LoadConfig(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        ConfigEntity config = new ConfigEntity();
        // A default applies only when the key is absent; a saved value always wins.
        config.configMode = sp.getInt("configMode", 0);
        // 320 x 240 unless saved otherwise.
        config.resolution_width = sp.getInt("resolution_width", 320);
        config.resolution_height = sp.getInt("resolution_height", 240);
        // 150 * 1000 = 150000.
        config.videoBitrate = sp.getInt("videoBitrate", 150 * 1000);
        config.videoFps = sp.getInt("videoFps", 10);
        config.videoQuality = sp.getInt("videoQuality", 3);
        config.videoPreset = sp.getInt("videoPreset", 3);
        config.videoOverlay = sp.getInt("videoOverlay", 1);
        config.videorotatemode = sp.getInt("videorotatemode", 0);
        config.videoShowGPURender = sp.getInt("videoShowGPURender", 0);
        config.videoAutoRotation = sp.getInt("videoAutoRotation", 1);
        config.fixcolordeviation = sp.getInt("fixcolordeviation", 0);
        config.enableP2P = sp.getInt("enableP2P", 1);
        config.useHWCodec = sp.getInt("useHWCodec", 0);
        config.enableAEC = sp.getInt("enableAEC", 1);
        // A fresh object on each call; changing it does not change the saved settings.
        return config;
    }
}
