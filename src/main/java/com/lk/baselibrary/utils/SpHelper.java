/*
 * Wraps the app's default SharedPreferences in a lazily created singleton with typed get and put
 * methods, keyed by the string constants declared here. init must run before any instance method,
 * because they all read the static preferences field that init sets. Writes go through apply, so
 * the in-memory values change at once and the disk write happens asynchronously.
 */
package com.lk.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Set;

public class SpHelper {

    /**
     * Tags key parameters. Because of its source retention, it is absent from the compiled
     * classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SpKey {
    }

    public static final String LAST_UNREAD_MSG_COUNT = "last_unread_msg_count";
    public static final String HAS_BIND = "has_bind";
    public static final String REQUEST_WHITEINFO = "request_white_info";
    public static final String JUPHONNE_KEY = "juphoonKey";
    public static final String BRPHONNE_KEY = "bairuiKry";
    public static final String DEFAULT_IMEI = "default_imei";
    // 国家代码
    public static final String COUNTRY_CODE = "country_code";
    // 账号
    public static final String ACCOUNT = "account";
    // 密码
    public static final String PASSWORD = "password";
    // 地址
    public static final String ADDRESS = "address";
    // openid
    public static final String OPEN_ID = "openid";
    // accesstoken
    public static final String ACCESS_TOKEN = "accesstoken";
    // 设备id
    public static final String DEVICE_ID = "device_id";
    // 用户协议
    public static final String AGREE_BOOK = "agree_protocol";
    // 地图类型
    public static final String MAP_TYPE = "map_type";
    // 微信登录
    public static final String LOGIN_WECHAT = "wechat_login";
    // 手机号登录
    public static final String LOGIN_PHONE = "phone_login";
    // imei和验证码登录
    public static final String LOGIN_IMEI = "imei_login";
    // 强制更新
    public static final String FORCEUPDATE = "forceUpdate";
    public static final String DATE = "version_date";
    // 是否开启广告
    public static final String OPEN_AD = "open_ad";
    // 是否更新广告配置
    public static final String UPDATE_AD_CONFIG = "update_ad_config";
    // 广告显示位置配置
    public static final String AD_CONFIG = "ad_config";
    // 定位开关
    public static final String GPS_SWITCH = "gps_switch";
    // 自动播放开关
    public static final String UN_PLAY = "un_play";
    public static final String BR_VIDEOID = "br_video_id";
    // 是否显示关闭微信提示
    public static final String NO_SHOW_WX_NOTIFICATION = "no_show_wx_notification";

    /**
     * Shared by the singleton, and null until init runs.
     */
    private static SharedPreferences sp;
    private static SpHelper mSpHelper;

    public static SpHelper init(Context context) {
        // Only the first call builds the preferences and the instance. Later calls return the same
        // singleton and ignore their context.
        if (sp == null) {
            sp = PreferenceManager.getDefaultSharedPreferences(context);
            mSpHelper = new SpHelper();
        }
        return mSpHelper;
    }

    private SpHelper() {
    }

    public void putInt(@SpKey String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(@SpKey String key, int defValue) {
        // Reading a key that was stored with another type makes SharedPreferences throw
        // ClassCastException.
        return sp.getInt(key, defValue);
    }

    public void putLong(@SpKey String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public long getLong(@SpKey String key, Long defValue) {
        // The boxed default is unboxed for the platform call, so a null defValue throws
        // NullPointerException.
        return sp.getLong(key, defValue);
    }

    public void putFloat(@SpKey String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public Float getFloat(@SpKey String key, Float defValue) {
        // The Float default is unboxed the same way, and the primitive result is boxed again on
        // return.
        return sp.getFloat(key, defValue);
    }

    public void putBoolean(@SpKey String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public Boolean getBoolean(@SpKey String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putString(@SpKey String key, String value) {
        // Under SharedPreferences rules, storing a null string removes the key.
        sp.edit().putString(key, value).apply();
    }

    public void putStringSet(@SpKey String key, Set<String> value) {
        sp.edit().putStringSet(key, value).apply();
    }

    public Set<String> getStringSet(@SpKey String key, Set<String> defValue) {
        return sp.getStringSet(key, defValue);
    }

    public String getString(@SpKey String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void remove(@SpKey String key) {
        // Removal is skipped when the key is absent, so no editor is created and nothing is
        // applied for a missing key.
        if (isExist(key)) {
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            editor.apply();
        }
    }

    public boolean isExist(@SpKey String key) {
        // True when a value of any type is stored under the key.
        return sp.contains(key) ? true : false;
    }
}
