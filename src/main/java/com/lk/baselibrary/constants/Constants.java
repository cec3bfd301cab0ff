package com.lk.baselibrary.constants;

/**
 * @描述 全局的常量
 */

public class Constants {

    /**
     * 呼入标识
     */
    public static int CALL_IN = 1;

    /**
     * 呼出标识
     */
    public static int CALL_OUT = 2;

    /**
     * 视频通话
     */
    public static int VIDEO_CALL = 3;

    /**
     * 音频电话
     */
    public static int VOICE_CALL = 4;


    /**
     * 正在检测心率的广播value
     */
    public static String  ACTION_TICKING_HEART = "tick_hreat_ing";


    /**
     * 正在检测体温的广播value
     */
    public static String ACTION_TICKING_TEMP = "tick_temp_ing";



    /**
     * 检测心率结束的广播value
     */
    public static String  ACTION_FINISH_HEART = "hreat_finish";


    /**
     * 检测体温结束的广播value
     */
    public static String ACTION_FINISH_TEMP = "temp_finish";


    /**
     * 设置权限
     */
    public static String PERMISSION_WATCH_RECEIVER = "com.sydetia.studentcard.permission.receiver";
}
