package com.lk.baselibrary;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.AppModule;
import com.lk.baselibrary.dagger.DaggerAppComponent;
import com.lk.baselibrary.crash.LKSHCrashHandler;
import com.lk.baselibrary.dagger.NetModule;
import com.lk.baselibrary.msa.MiitHelper;
import com.lk.baselibrary.utils.LogUtil;

/**
 * The library's Application: keeps the process-wide instance and builds the AppComponent that
 * every screen's component depends on.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate. Before that, the static getters return null or throw.
     */
    private static MyApplication instance;
    private static AppComponent appComponent;
    /**
     * True until setIsSupportOaid changes it.
     */
    private static boolean isSupportOaid = true;

    // 是否正在视频通话
    private boolean callIng;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built, so anything built there can already use getContext.
        instance = this;
        // Every screen's component depends on this. Application.onCreate runs before any
        // activity's onCreate, so it exists in time.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .netModule(new NetModule())
                .build();
        // once per process: a second init would make the handler pass crashes on to itself
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof LKSHCrashHandler)) {
            LKSHCrashHandler.getInstance().init(this);
        }
        // The OAID is only logged here.
        new MiitHelper(oaid -> LogUtil.d("MiitHelper", "oaid: " + oaid)).getDeviceIds(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static int getScreenWidth() {
        // Pixels under the current configuration, so the value changes with rotation.
        return instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return instance.getResources().getDisplayMetrics().heightPixels;
    }

    public static void setIsSupportOaid(boolean isSupport) {
        isSupportOaid = isSupport;
    }

    public static boolean isSupportOaid() {
        return isSupportOaid;
    }

    /**
     * Not static: reach it through getInstance().
     */
    public boolean isCallIng() {
        return callIng;
    }

    public void setCallIng(boolean callIng) {
        this.callIng = callIng;
    }

    /**
     * 清除推送通知（推送通知的id为0）
     */
    public static void clearNotify() {
        clearNotify(0);
    }

    public static void clearNotify(int id) {
        // Cancels only this app's notification with that id and no tag.
        NotificationManager manager = (NotificationManager) instance.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }

    public static void clearAllNotify() {
        NotificationManager manager = (NotificationManager) instance.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    /**
     * 前台收到 sos、低电量、电子围栏推送时播放提示音
     */
    public void playVoice(Context context, String type) {
        MediaPlayer player = MediaPlayer.create(context, R.raw.sos_alarm);
        // create returns null when the sound cannot be prepared, and then nothing plays.
        if (player == null) {
            return;
        }
        // Each call makes its own player, which frees itself when done. Overlapping calls play at
        // the same time.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
