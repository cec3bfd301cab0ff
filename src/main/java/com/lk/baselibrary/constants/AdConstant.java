/*
 * Advertising constants: identifiers for two ad networks' splash and icon slots, a reporting flag,
 * and a list of advertiser keys. ADVERSTERS is a non-final static array built from the two
 * advertiser constants, so its slots can be reassigned at runtime.
 */
package com.lk.baselibrary.constants;

/**
 * @des 广告常用字符串
 */
public class AdConstant {

    //手机广告联盟要上传到手机信盟的参数

    /**
     * 手机信盟
     */
    public static final String GDT_APP_ID = "";
    public static final String GDT_SPLASH_POST_ID = "";

    /**
     * 云晶智能
     */
    public static final String YUNJING_SPLASH_ID = "";
    public static final String YUNJING_HOME_ICON_ID = "";
    public static final String YUNJING_WECHAT_ICON_ID = "";
    public static final String YUNJING_LOCATION_ICON_ID = "";

    public static final String ADVERSTER_YUNQING = "";
    public static final String ADVERSTER_TENCENT_GDT = "";

    public static final boolean REPORT_YUNQINGPK = false;

    public static String[] ADVERSTERS = {ADVERSTER_YUNQING, ADVERSTER_TENCENT_GDT};


}
