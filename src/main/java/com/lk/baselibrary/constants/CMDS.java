package com.lk.baselibrary.constants;

/**
 * @des 修改指令常量
 */

public class CMDS {
    /**
     * 计步开关
     */
    public static String CMD_SET_STEP_SWITCH = "switch";

    /**
     * 目标步数
     */
    public static String CMD_SET_TARGET_STEP = "setTarget";

    /**
     * 设置定时体温
     */
    public static String CMD_SET_TEMPERATURE = "setTemperature";


    /**
     * 设置定时心跳
     */
    public static String CMD_SET_HEART = "setHeart";


    /**
     * 查询心跳
     */
    public static String CMD_QUERY_HEART = "heart";


    /**
     * 查询体温
     */
    public static String CMD_QUERY_TEMPERATURE = "temperature";
}
