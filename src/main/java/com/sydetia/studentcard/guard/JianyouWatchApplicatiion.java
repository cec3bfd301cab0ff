package com.sydetia.studentcard.guard;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.managers.JCManager;

/**
 * The app's Application (named in the manifest), on top of the library's MyApplication.
 */
public class JianyouWatchApplicatiion extends MyApplication {

    private static JianyouWatchApplicatiion instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static JianyouWatchApplicatiion getInstance() {
        return instance;
    }

    /**
     * 菊风视频 SDK 初始化，appKey 由服务器下发
     */
    public static void initJuPhoon(String appKey) {
        JCManager.getInstance().initialize(instance, appKey);
    }
}
