package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;

/**
 * One entry of the step ranking.
 */
public class StepBean {
    /**
     * Unlike the response beans this one has setters, so entries can be built or edited locally as
     * well as parsed.
     */
    @Expose
    private String imei;
    @Expose
    private String name;
    @Expose
    private String image;
    @Expose
    private int num;
    /**
     * ranking and localDevice default to 0 and false when their keys are absent.
     */
    @Expose
    private int ranking;
    @Expose
    private boolean localDevice;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public boolean isLocalDevice() {
        return localDevice;
    }

    public void setLocalDevice(boolean localDevice) {
        this.localDevice = localDevice;
    }
}
