/*
 * Maps a device's detail reply from JSON: profile fields, battery and level values, several
 * op-prefixed setting ints, the latest heart rate and temperature readings with their times, and a
 * nested LastLocationBean for the last known position. Gson fills the @Expose fields by matching
 * JSON keys to field names, and each getter and setter reads or writes one field with no checks or
 * conversion. A missing key leaves a String or the nested object null and a primitive at 0.
 */
package com.lk.baselibrary.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 消息--消息详情
 */
public class DeviceMsgResponse extends BaseResponse {


    /**
     * weight : 50.0
     * opFlower : 0
     * sex : male
     * my_phone : none
     * opRejectStrangeCall : 0
     * battery : 92
     * opSettingVolume : 5
     * opSosSms : 0
     * opLowBat : 0
     * vendor : 1
     * relationship : 女儿
     * max_level : 3
     * height : 120.0
     * relationship_image_id : 1
     * curr_level : 3
     * opLocationMode : 0
     */
    @Expose
    private String weight;
    /**
     * The op-prefixed values (opFlower, opRejectStrangeCall, opSettingVolume, opSosSms, opLowBat,
     * opLocationMode) are plain ints: the sample shows 0 for most and 5 for opSettingVolume. A key
     * absent from the JSON also leaves 0, so absence cannot be told apart from a sent 0.
     */
    @Expose
    private int opFlower;
    @Expose
    private String sex;
    @Expose
    private String my_phone;
    @Expose
    private int opRejectStrangeCall;
    @Expose
    private int battery;
    @Expose
    private int opSettingVolume;
    @Expose
    private String avator;
    /**
     * Nested object that stays null when the key is missing or JSON null, which is why toString
     * guards it; callers need the same null check.
     */
    @Expose
    private LastLocationBean lastLocation;
    @Expose
    private int opSosSms;
    @Expose
    private int opLowBat;
    /**
     * A missing key also yields 0, so an absent vendor reads the same as the first listed code.
     */
    @Expose
    private int vendor;//0:华为 1:C-LTE 2:C-NBIOT;
    @Expose
    private String relationship;
    /**
     * max_level and curr_level are separate ints, both 3 in the sample; nothing here keeps
     * curr_level at or below max_level.
     */
    @Expose
    private int max_level;
    @Expose
    private String phone;
    @Expose
    private String birthday;
    @Expose
    private String imei;
    /**
     * height and weight are Strings although the sample values 120.0 and 50.0 are numeric; Gson's
     * String adapter also accepts a JSON number as text, so callers must parse the value
     * themselves and handle null.
     */
    @Expose
    private String height;
    @Expose
    private int relationship_image_id;
    @Expose
    private String name;
    @Expose
    private int curr_level;
    @Expose
    private int opLocationMode;

    /**
     * Each reading and its time are separate fields: a missing time stays 0 while the reading may
     * be null, so check both before showing a value.
     */
    @Expose
    private String lastHeartRate; // 最新心率
    @Expose
    private String lastTemperature; //最新体温

    @Expose
    private long lastHeartRateTime; // 最新心率对应的时间戳ms
    @Expose
    private long lastTemperatureTime; //最新体温对应的时间戳ms

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getOpFlower() {
        return opFlower;
    }

    public void setOpFlower(int opFlower) {
        this.opFlower = opFlower;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMy_phone() {
        return my_phone;
    }

    public void setMy_phone(String my_phone) {
        this.my_phone = my_phone;
    }

    public int getOpRejectStrangeCall() {
        return opRejectStrangeCall;
    }

    public void setOpRejectStrangeCall(int opRejectStrangeCall) {
        this.opRejectStrangeCall = opRejectStrangeCall;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getOpSettingVolume() {
        return opSettingVolume;
    }

    public void setOpSettingVolume(int opSettingVolume) {
        this.opSettingVolume = opSettingVolume;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public LastLocationBean getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(LastLocationBean lastLocation) {
        this.lastLocation = lastLocation;
    }

    public int getOpSosSms() {
        return opSosSms;
    }

    public void setOpSosSms(int opSosSms) {
        this.opSosSms = opSosSms;
    }

    public int getOpLowBat() {
        return opLowBat;
    }

    public void setOpLowBat(int opLowBat) {
        this.opLowBat = opLowBat;
    }

    public int getVendor() {
        return vendor;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public int getMax_level() {
        return max_level;
    }

    public void setMax_level(int max_level) {
        this.max_level = max_level;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getRelationship_image_id() {
        return relationship_image_id;
    }

    public void setRelationship_image_id(int relationship_image_id) {
        this.relationship_image_id = relationship_image_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCurr_level() {
        return curr_level;
    }

    public void setCurr_level(int curr_level) {
        this.curr_level = curr_level;
    }

    public int getOpLocationMode() {
        return opLocationMode;
    }

    public void setOpLocationMode(int opLocationMode) {
        this.opLocationMode = opLocationMode;
    }

    public String getLastHeartRate() {
        return lastHeartRate;
    }

    public void setLastHeartRate(String lastHeartRate) {
        this.lastHeartRate = lastHeartRate;
    }

    public String getLastTemperature() {
        return lastTemperature;
    }

    public void setLastTemperature(String lastTemperature) {
        this.lastTemperature = lastTemperature;
    }

    public long getLastHeartRateTime() {
        return lastHeartRateTime;
    }

    public void setLastHeartRateTime(long lastHeartRateTime) {
        this.lastHeartRateTime = lastHeartRateTime;
    }

    public long getLastTemperatureTime() {
        return lastTemperatureTime;
    }

    public void setLastTemperatureTime(long lastTemperatureTime) {
        this.lastTemperatureTime = lastTemperatureTime;
    }

    @Override
    public String toString() {
        // Builds a one-line debug text. Strings are wrapped in single quotes, so a null prints as
        // 'null', and a null lastLocation prints two spaces instead of calling its toString. The
        // heart-rate and temperature fields and their times are not included.
        return "DeviceMsgResponse{" +
                "weight='" + weight + '\'' +
                ", opFlower=" + opFlower +
                ", sex='" + sex + '\'' +
                ", my_phone='" + my_phone + '\'' +
                ", opRejectStrangeCall=" + opRejectStrangeCall +
                ", battery=" + battery +
                ", opSettingVolume=" + opSettingVolume +
                ", avator='" + avator + '\'' +
                ", lastLocation=" + (lastLocation == null ? "  " : lastLocation.toString()) +
                ", opSosSms=" + opSosSms +
                ", opLowBat=" + opLowBat +
                ", vendor=" + vendor +
                ", relationship='" + relationship + '\'' +
                ", max_level=" + max_level +
                ", phone='" + phone + '\'' +
                ", birthday='" + birthday + '\'' +
                ", imei='" + imei + '\'' +
                ", height='" + height + '\'' +
                ", relationship_image_id=" + relationship_image_id +
                ", name='" + name + '\'' +
                ", curr_level=" + curr_level +
                ", opLocationMode=" + opLocationMode +
                '}';
    }

    /**
     * Static, so it needs no enclosing DeviceMsgResponse instance and Gson can build it on its own
     * for the lastLocation key.
     */
    public static class LastLocationBean {
        /**
         * timestamp : 1614211530585
         * radius : 65
         * loc_type : gps
         * id : 184140223
         */
        @Expose
        private long timestamp;
        /**
         * lat, lon and radius are Strings; the sample's radius of 65 is numeric, which Gson reads
         * as text, so parse these values before doing any arithmetic on them.
         */
        @Expose
        private String lon;
        @Expose
        private String radius;
        @Expose
        private String address;
        @Expose
        private String lat;
        @Expose
        private String loc_type;
        /**
         * id is a String although the sample value is a number; kept as text, it holds every
         * digit, and comparisons on it are string comparisons.
         */
        @Expose
        private String id;

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getRadius() {
            return radius;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLoc_type() {
            return loc_type;
        }

        public void setLoc_type(String loc_type) {
            this.loc_type = loc_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            // Uses the same quoting as the outer toString: null Strings print as 'null', and
            // timestamp prints as a raw number.
            return "LastLocationBean{" +
                    "timestamp=" + timestamp +
                    ", lon='" + lon + '\'' +
                    ", radius='" + radius + '\'' +
                    ", address='" + address + '\'' +
                    ", lat='" + lat + '\'' +
                    ", loc_type='" + loc_type + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
