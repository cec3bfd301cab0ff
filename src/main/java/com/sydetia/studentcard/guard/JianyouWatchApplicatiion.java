package com.sydetia.studentcard.guard;

import com.lk.baselibrary.MyApplication;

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
}
