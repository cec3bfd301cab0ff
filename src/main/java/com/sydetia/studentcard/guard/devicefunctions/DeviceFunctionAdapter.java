package com.sydetia.studentcard.guard.devicefunctions;

import android.text.TextUtils;

import com.sydetia.studentcard.guard.R;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the function grids of a watch from what the watch supports (the "1" flags of its
 * DeviceInfo row, or the flags the more page works out). Each cell's key is what the grids'
 * click handlers switch on.
 */
public final class DeviceFunctionAdapter {

    private DeviceFunctionAdapter() {
    }

    /**
     * Maps a key to its grid cell. An unknown key throws IllegalArgumentException, so each key
     * used below must have a case here and match a case in the click handlers. Several keys share
     * one icon, such as TRAFFIC_FLOW and FUN_RECHARGE, so the key, not the icon, tells cells
     * apart.
     */
    private static FunctionBean fun(String key) {
        switch (key) {
            case "PHONE_BOOK": return new FunctionBean(R.drawable.ic_fun_phone_book, R.string.fun_phone_book, key);
            case "HOME_PHONE_BOOK": return new FunctionBean(R.drawable.ic_fun_phone_book, R.string.fun_home_phone_book, key);
            case "MONITOR_WATCH": return new FunctionBean(R.drawable.ic_fun_monitor, R.string.fun_monitor, key);
            case "ALARM": return new FunctionBean(R.drawable.ic_fun_alarm, R.string.fun_alarm, key);
            case "NO_DISIBLE": return new FunctionBean(R.drawable.ic_fun_no_disturb, R.string.fun_no_disturb, key);
            case "REMOTE_PHOTO": return new FunctionBean(R.drawable.ic_fun_photo, R.string.fun_remote_photo, key);
            case "SOS": return new FunctionBean(R.drawable.ic_fun_sos, R.string.fun_sos, key);
            case "VIDEO_CALL": return new FunctionBean(R.drawable.ic_fun_video, R.string.fun_video_call, key);
            case "WATACH_DATA": return new FunctionBean(R.drawable.ic_fun_watch, R.string.fun_watch_data, key);
            case "TRAFFIC_FLOW": return new FunctionBean(R.drawable.ic_fun_traffic, R.string.fun_traffic, key);
            case "LOVE_REWARD": return new FunctionBean(R.drawable.ic_fun_reward, R.string.fun_love_reward, key);
            case "FIND_DEVICE": return new FunctionBean(R.drawable.ic_fun_find, R.string.fun_find_device, key);
            case "STEP": return new FunctionBean(R.drawable.ic_fun_step, R.string.fun_step, key);
            case "FUN_RECHARGE": return new FunctionBean(R.drawable.ic_fun_traffic, R.string.fun_recharge, key);
            case "FUN_TIME_SHUT": return new FunctionBean(R.drawable.ic_fun_time_shut, R.string.fun_time_shut, key);
            case "FUN_WATCH_WIFI": return new FunctionBean(R.drawable.ic_fun_wifi, R.string.fun_watch_wifi, key);
            case "FUN_WHITE_CONTACT": return new FunctionBean(R.drawable.ic_fun_phone_book, R.string.fun_white_contact, key);
            case "FUN_STUDENT_INFO": return new FunctionBean(R.drawable.ic_fun_student, R.string.fun_student_info, key);
            case "FUN_STUDENT_SCHEDULE": return new FunctionBean(R.drawable.ic_fun_student, R.string.fun_student_schedule, key);
            case "FUN_NEW_QQH": return new FunctionBean(R.drawable.ic_fun_phone_book, R.string.fun_family_phone_book, key);
            case "FUN_MICRO_CHAT": return new FunctionBean(R.drawable.ic_fun_chat, R.string.fun_micro_chat, key);
            default: throw new IllegalArgumentException(key);
        }
    }

    /**
     * Only the exact string "1" counts; null, "0", "" and " 1" are all off.
     */
    private static boolean on(String flag) {
        return "1".equals(flag);
    }

    /**
     * The everyday functions: contacts, watch data and finding the watch always; the others when
     * the watch has them.
     */
    public static List<FunctionBean> getDeviceCommonFunList(DeviceInfo device) {
        // The order of the adds is the order of the cells in the grid.
        List<FunctionBean> list = new ArrayList<>();
        // With no device, or no IMEI yet, the grid is empty rather than showing the always-on
        // cells.
        if (device == null || device.getImei() == null) {
            return list;
        }
        // Example: all flags "0" and no video model name gives exactly PHONE_BOOK, WATACH_DATA and
        // FIND_DEVICE.
        list.add(fun("PHONE_BOOK"));
        if (on(device.getSosPhone())) list.add(fun("SOS"));
        if (on(device.getChatFun())) list.add(fun("FUN_MICRO_CHAT"));
        // Any non-empty model name turns video calls on; this is not a "1" flag.
        if (!TextUtils.isEmpty(device.getVideoModelName())) list.add(fun("VIDEO_CALL"));
        if (on(device.getLookupFun())) list.add(fun("MONITOR_WATCH"));
        if (on(device.getWatchAlarmClock())) list.add(fun("ALARM"));
        if (on(device.getClassDisable())) list.add(fun("NO_DISIBLE"));
        list.add(fun("WATACH_DATA"));
        list.add(fun("FIND_DEVICE"));
        return list;
    }

    /**
     * The watch's special functions; the school ones (student data, timetable) not on a trial
     * watch.
     */
    public static List<FunctionBean> getDeviceSpecialFunList(DeviceInfo device) {
        // Same empty result as the common list for a missing device or IMEI.
        List<FunctionBean> list = new ArrayList<>();
        if (device == null || device.getImei() == null) {
            return list;
        }
        list.add(fun("FUN_NEW_QQH"));
        list.add(fun("REMOTE_PHOTO"));
        list.add(fun("LOVE_REWARD"));
        if (on(device.getStepRecorder())) list.add(fun("STEP"));
        if (on(device.getWhiteList())) list.add(fun("FUN_WHITE_CONTACT"));
        if (on(device.getWatchWiff())) list.add(fun("FUN_WATCH_WIFI"));
        if (on(device.getTimingSwitch())) list.add(fun("FUN_TIME_SHUT"));
        // One flag adds both the traffic and the recharge cells, always together.
        if (on(device.getTelecomVersion())) {
            list.add(fun("TRAFFIC_FLOW"));
            list.add(fun("FUN_RECHARGE"));
        }
        // A null or missing virtual flag counts as not trial, so the school cells show.
        if (!on(device.getVirtualFlag())) {
            list.add(fun("FUN_STUDENT_INFO"));
            list.add(fun("FUN_STUDENT_SCHEDULE"));
        }
        return list;
    }

    /**
     * The more page's grid: each flag 1 adds its function. location, call and
     * hospital_deviceType have no screen of their own in the grid.
     */
    public static List<FunctionBean> getDeviceConfigList(int location, int sos, int monitor, int step, int call,
                                                         int numberJuHao, int videoCall, int takePicture, int watchData,
                                                         int hospital_deviceType, int whiteList, int homeContact,
                                                         int alarmClock, int noDisturb, int sOsSettingTab) {
        // Flags must be exactly 1; any other value, 2 included, leaves the cell out. All zeros
        // gives an empty list. The order here differs from getDeviceCommonFunList.
        List<FunctionBean> list = new ArrayList<>();
        if (numberJuHao == 1) list.add(fun("PHONE_BOOK"));
        if (homeContact == 1) list.add(fun("HOME_PHONE_BOOK"));
        // Either flag adds SOS, and adds it once when both are 1.
        if (sos == 1 || sOsSettingTab == 1) list.add(fun("SOS"));
        if (monitor == 1) list.add(fun("MONITOR_WATCH"));
        if (videoCall == 1) list.add(fun("VIDEO_CALL"));
        if (takePicture == 1) list.add(fun("REMOTE_PHOTO"));
        if (alarmClock == 1) list.add(fun("ALARM"));
        if (noDisturb == 1) list.add(fun("NO_DISIBLE"));
        if (step == 1) list.add(fun("STEP"));
        if (whiteList == 1) list.add(fun("FUN_WHITE_CONTACT"));
        if (watchData == 1) list.add(fun("WATACH_DATA"));
        return list;
    }
}
