package com.lk.baselibrary.base;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.R;

/**
 * The server addresses. None is written in code: they are read from the setting in
 * res/values/server.xml, which points at the servers the app is run against.
 */
public class BaseUrl {

    /** The REST server (ends with '/'); paths are relative to it. */
    public static String getUrl() {
        // Read from resources on every call; nothing is cached here.
        return MyApplication.getContext().getString(R.string.server_url);
    }

    /** The same server, used for version checks. */
    public static String getBaseUrl() {
        // Exactly getUrl(), trailing '/' included.
        return getUrl();
    }

    /** Static web pages: user agreement, privacy policy. */
    public static String getWebUrl() {
        return MyApplication.getContext().getString(R.string.server_web_url);
    }

    /** The MQTT broker, as a paho server URI. */
    public static String getMqttUrl() {
        return MyApplication.getContext().getString(R.string.server_mqtt_url);
    }

    /** The video-call sign server. */
    public static String getBRVideoAuthUrl() {
        return MyApplication.getContext().getString(R.string.server_video_auth_url);
    }
}
