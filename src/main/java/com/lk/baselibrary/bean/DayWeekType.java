package com.lk.baselibrary.bean;

/**
 * 重复周期
 */
public enum DayWeekType {
    //一次性
    ONCE,

    //每天
    EVERY_DAY,

    //周末 周六 周日
    WEEKEND,

    //工作时间
    WORKDAY,

    //其他
    OTHER
}
