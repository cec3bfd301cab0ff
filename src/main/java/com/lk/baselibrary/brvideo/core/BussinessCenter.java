package com.lk.baselibrary.brvideo.core;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 视频通话业务中心：当前界面、本人的 AnyChat 账号，以及好友在线状态
 */
public class BussinessCenter {

    /**
     * Static, so shared by the whole process.
     */
    public static Context mContext;
    public static int selfUserId;
    public static String selfUserName;

    private static BussinessCenter mBussinessCenter;

    /** 好友在线状态：userId → status */
    public final Map<Integer, Integer> userStatus = new HashMap<>();

    /**
     * Made lazily on first call; the lock keeps two threads from each building an instance.
     */
    public static synchronized BussinessCenter getBussinessCenter() {
        if (mBussinessCenter == null) {
            mBussinessCenter = new BussinessCenter();
        }
        return mBussinessCenter;
    }

    public void onUserOnlineStatusNotify(int dwUserId, int dwStatus) {
        // A later status for the same user replaces the earlier one. Entries are never removed
        // here.
        userStatus.put(dwUserId, dwStatus);
    }

    /** 通话结束 */
    public void onVideoCallEnd(int dwUserId, int dwFlags, int dwParam, String userStr) {
        Log.i("ANYCHAT", "video call with " + dwUserId + " ended, flags " + dwFlags + ", param " + dwParam + " " + userStr);
    }

    /** The users known to be online now (status 1). */
    public List<Integer> getOnlineFriendDatas() {
        // A new list each call, in no defined order.
        List<Integer> online = new ArrayList<>();
        for (Map.Entry<Integer, Integer> user : userStatus.entrySet()) {
            // Only status 1 counts as online; any other value is left out.
            if (user.getValue() == 1) {
                online.add(user.getKey());
            }
        }
        return online;
    }
}
