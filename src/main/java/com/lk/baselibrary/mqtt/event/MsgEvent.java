package com.lk.baselibrary.mqtt.event;

import com.lk.baselibrary.bean.WiFiInfo;

import java.util.List;

/**
 * An account message ("accountMessage" push): its type and the fields that type carries (SOS,
 * battery, fence, video call, audit results, Wi-Fi list ...). showDialog tells the open screen
 * whether to pop up a dialog for it.
 */
public class MsgEvent {
    /**
     * The type decides which of the fields below are filled. The rest stay null, 0 or false.
     */
    private String type;
    private String imei;
    private String action;
    private String name;
    private String phone;
    private String content;
    private String data;
    private String battery;
    private String railName;
    private String openid;
    private String appid;
    private String channelID;
    private String username;
    private String device_username;
    private String password;
    private String juphoonAppKey;
    private String video_id;
    private int video_type;
    private int distinguishability_width;
    private int distinguishability_heiger;
    /**
     * Both times are longs. They stay 0 when the message isn't a video call.
     */
    private long limit_time;
    private long wait_time;
    /**
     * Null unless the message carries a Wi-Fi list.
     */
    private List<WiFiInfo> wifi;
    /**
     * The only field with a setter. It is false until whoever posts the event sets it.
     */
    private boolean showDialog;

    public String getType() {
        return type;
    }

    public String getImei() {
        return imei;
    }

    public String getAction() {
        return action;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getContent() {
        return content;
    }

    public String getData() {
        return data;
    }

    public String getBattery() {
        return battery;
    }

    public String getRailName() {
        return railName;
    }

    public String getOpenid() {
        return openid;
    }

    public String getAppid() {
        return appid;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getUsername() {
        return username;
    }

    public String getDevice_username() {
        return device_username;
    }

    public String getPassword() {
        return password;
    }

    public String getJuphoonAppKey() {
        return juphoonAppKey;
    }

    public String getVideo_id() {
        return video_id;
    }

    public int getVideo_type() {
        return video_type;
    }

    public int getDistinguishability_width() {
        return distinguishability_width;
    }

    public int getDistinguishability_heiger() {
        return distinguishability_heiger;
    }

    public long getLimit_time() {
        return limit_time;
    }

    public long getWait_time() {
        return wait_time;
    }

    public List<WiFiInfo> getWifi() {
        return wifi;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    @Override
    public String toString() {
        // Covers only the common fields. The credentials, the channel, the app key and the Wi-Fi
        // list are not printed.
        return "MsgEvent{type='" + type + "', imei='" + imei + "', action='" + action + "', name='" + name
                + "', phone='" + phone + "', content='" + content + "', data='" + data + "', battery='" + battery
                + "', video_type=" + video_type + ", showDialog=" + showDialog + "}";
    }
}
