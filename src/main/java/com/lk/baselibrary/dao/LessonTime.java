/*
 * Plain holder for one lesson slot: its row id, the couId link, its order and its start and end
 * times. It carries no Gson annotations and is not Parcelable; callers use only the constructors
 * and accessors.
 */
package com.lk.baselibrary.dao;

/**
 * 课时表实体类
 */
  public class LessonTime {
    private Long ltId;
    private String couId;//课表对应ID
    private String lessonOrder;
    /**
     * Times and lessonOrder are kept as raw Strings; nothing parses them or checks that startTime
     * precedes endTime.
     */
    private String startTime;
    private String endTime;

    public LessonTime(Long ltId, String couId, String lessonOrder, String startTime, String endTime) {
        this.ltId = ltId;
        this.couId = couId;
        this.lessonOrder = lessonOrder;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public LessonTime() {
    }

    public String getLessonOrder() {
        return lessonOrder;
    }

    public void setLessonOrder(String lessonOrder) {
        this.lessonOrder = lessonOrder;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Long getLtId() {
        return ltId;
    }

    public void setLtId(Long ltId) {
        this.ltId = ltId;
    }

    public String getCouId() {
        return couId;
    }

    public void setCouId(String couId) {
        this.couId = couId;
    }
}
