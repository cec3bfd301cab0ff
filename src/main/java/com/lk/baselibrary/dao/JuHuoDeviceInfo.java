/*
 * Holds one device's settings as Gson-mapped fields: identity values (imei, vendor, name, phone,
 * avator), codes for strange-call rejection, volume scene and location mode, the battery voltage,
 * and three numbered location model and interval slots. Gson maps each @Expose field under its own
 * Java name, since none has @SerializedName, so renaming a field changes the JSON key it binds to.
 * The class only stores values; it neither checks the codes nor relates the slots to each other.
 */
package com.lk.baselibrary.dao;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

public class JuHuoDeviceInfo extends BaseResponse{
    @Expose
    private String imei;
    @Expose
    private int vendor;
    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
    private String avator;
    /*免打扰（0关闭，1开启）*/
    @Expose
    private int opRejectStrangeCall;
    /*情景模式（0一般模式，1会议模式，2户外模式）*/
    @Expose
    private int opSettingVolume;
    /*定位模式*/
    @Expose
    private int opLocationMode;
    /*电池电压*/
    @Expose
    private float voltage;
    /*定位模式1*/
    @Expose
    private String location_model1;
    @Expose
    private String location_model2;
    @Expose
    private String location_model3;
    /*定位时间间隔1*/
    @Expose
    private int location_interval1;
    @Expose
    private int location_interval2;
    @Expose
    private int location_interval3;

    public void setLocation_model1(String location_model1) {
        this.location_model1 = location_model1;
    }

    public void setLocation_model2(String location_model2) {
        this.location_model2 = location_model2;
    }

    public void setLocation_model3(String location_model3) {
        this.location_model3 = location_model3;
    }

    public void setLocation_interval1(int location_interval1) {
        this.location_interval1 = location_interval1;
    }

    public void setLocation_interval2(int location_interval2) {
        this.location_interval2 = location_interval2;
    }

    public void setLocation_interval3(int location_interval3) {
        this.location_interval3 = location_interval3;
    }

    public String getLocation_model1() {
        return location_model1;
    }

    public String getLocation_model2() {
        return location_model2;
    }

    public String getLocation_model3() {
        return location_model3;
    }

    public int getLocation_interval1() {
        return location_interval1;
    }

    public int getLocation_interval2() {
        return location_interval2;
    }

    public int getLocation_interval3() {
        return location_interval3;
    }

    public float getVoltage() {
        return voltage;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }

    public int getOpLocationMode() {
        return opLocationMode;
    }

    public void setOpLocationMode(int opLocationMode) {
        this.opLocationMode = opLocationMode;
    }

    public int getOpSettingVolume() {
        return opSettingVolume;
    }

    public void setOpSettingVolume(int opSettingVolume) {
        this.opSettingVolume = opSettingVolume;
    }

    public int getOpRejectStrangeCall() {
        return opRejectStrangeCall;
    }

    public void setOpRejectStrangeCall(int opRejectStrangeCall) {
        this.opRejectStrangeCall = opRejectStrangeCall;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVendor() {
        return vendor;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Fills every field in declaration order. The three op codes, the three model Strings and the
     * three intervals each sit side by side, so swapping two arguments of the same type compiles
     * and stores them in the wrong fields. No value is checked, so opSettingVolume 7 is stored as
     * given.
     */
    public JuHuoDeviceInfo(String imei, int vendor, String name, String phone, String avator, int opRejectStrangeCall, int opSettingVolume, int opLocationMode, float voltage, String location_model1, String location_model2, String location_model3, int location_interval1, int location_interval2, int location_interval3) {
        this.imei = imei;
        this.vendor = vendor;
        this.name = name;
        this.phone = phone;
        this.avator = avator;
        this.opRejectStrangeCall = opRejectStrangeCall;
        this.opSettingVolume = opSettingVolume;
        this.opLocationMode = opLocationMode;
        this.voltage = voltage;
        this.location_model1 = location_model1;
        this.location_model2 = location_model2;
        this.location_model3 = location_model3;
        this.location_interval1 = location_interval1;
        this.location_interval2 = location_interval2;
        this.location_interval3 = location_interval3;
    }

    /**
     * Leaves every int at 0, voltage at 0.0 and every String null until setters or Gson fill them;
     * a key missing from the JSON keeps that default.
     */
    public JuHuoDeviceInfo() {
    }
}
