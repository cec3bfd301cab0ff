/*
 * Holds two string constants, an app id and a token, as implicitly static final fields.
 */
package com.midezo.deviceinfo.activity.video_call.agora;

/**
 * 声网
 */

public interface AgoraConfig {
    String APPID = "YOUR_AGORA_APP_ID";
    String Token = "";

}
