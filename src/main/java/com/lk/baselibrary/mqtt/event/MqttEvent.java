package com.lk.baselibrary.mqtt.event;

/**
 * The envelope of every MQTT push; the type decides how the rest is read. Also posted as is for
 * "chatGroupRemove", "chatGroupDisband" and "deviceNowLocation" (lat/lon/radius/loc_type/address).
 */
public class MqttEvent {
    /**
     * The type decides which fields are filled. The others keep null, or 0 for numbers.
     */
    private String type;
    private String imei;
    private int badge;
    private String device_name;
    private String account_name;
    private String operator;
    private String name;
    private String groupid;
    private String avator;
    private String memberid;
    private String phone;
    /**
     * lat, lon and radius stay 0 in pushes that aren't locations. A 0,0 position can't be told
     * from a missing one.
     */
    private double lat;
    private double lon;
    private int radius;
    private String loc_type;
    private String address;

    public String getType() {
        return type;
    }

    public String getImei() {
        return imei;
    }

    public int getBadge() {
        return badge;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getOperator() {
        return operator;
    }

    public String getName() {
        return name;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getAvator() {
        return avator;
    }

    public String getMemberid() {
        return memberid;
    }

    public String getPhone() {
        return phone;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public int getRadius() {
        return radius;
    }

    public String getLoc_type() {
        return loc_type;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        // Shows only the identifying fields; phone, member, avatar and location are left out.
        return "MqttEvent{type='" + type + "', imei='" + imei + "', badge=" + badge + ", name='" + name
                + "', groupid='" + groupid + "', operator='" + operator + "'}";
    }
}
