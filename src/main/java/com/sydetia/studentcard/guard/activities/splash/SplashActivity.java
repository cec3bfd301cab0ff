/*
 * Runs the launch screen: it sets a full-screen, cutout-aware layout, gates startup on the user
 * protocol dialog, then routes to the guide, to login, or to loading server data. After agreement,
 * fresh or stored, it turns on the map and location SDK privacy flags before routing. A logged-in
 * user triggers MQTT setup and presenter.getChatGroupMembers. The View callbacks getSuccess and
 * getFail then lead on to the next screen or to the login screen. The jump out of the splash is
 * coordinated through canJump, the main-thread handler and the lifecycle methods.
 */
package com.sydetia.studentcard.guard.activities.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.sydetia.studentcard.guard.R;
import com.sydetia.studentcard.guard.activities.guide.GuideActivity;
import com.sydetia.studentcard.guard.activities.main.MainActivity;
import com.sydetia.studentcard.guard.wxapi.ChooseLoginActivity;
import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.bean.AdConfigResponse;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.PreferencesUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.dialog.UserProtocolDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SplashActivity extends RxBaseActivity implements SplashContract.View {

    public static final String TAG = "SplashActivity";
    private static String SKIP_TEXT;
    private static final int REQUEST_PERSSION_CODE = 201;


    @BindView(R.id.iv_logo)
    ImageView appLogoImage;
    @BindView(R.id.ll_container)
    RelativeLayout rlContainer;   //广告容器布局

    //腾讯广点通
    @BindView(R.id.rl_tencent_gdt)
    RelativeLayout rlTencentGdt;
    @BindView(R.id.app_logo)
    ImageView ivAppLogo;//应用logo
    @BindView(R.id.splash_container)
    FrameLayout flSplash;//广告图片位置的背景布局
    @BindView(R.id.skip_view)
    TextView skipButton;//跳过的按钮
    /**
     * 运营广告
     */
    @BindView(R.id.ll_yunjing_ad)
    LinearLayout llYunJing;//运营广告
    @Inject
    DataCache dataCache;
    /**
     * Taken from the request_code extra. 0, the default when the extra is absent, means continue
     * to MainActivity; any other value means just finish.
     */
    private int requestCode;//发起启动页的Activity请求代码
    @Inject
    SplashPresenter presenter;
    private SpHelper sp;

    private String[] needPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private List<String> requestPermissions = new ArrayList<>();

    // 一个是否可以跳转的标志
    public boolean canJump = false;

    private boolean openAdNow = true;//默认是开广告的
    private String adverster = "";
    private long startTime = 0;
    private long endTime = 0;
    //用于一定时间后跳过广告
    private Handler handler = new Handler(Looper.getMainLooper());
    private int minSplashTimeWhenClose = 2000;
    //开广告时候最小欢迎页展示时间 5s
    private int minSplashTimeWhenOpenAD = 5000;
    //拉取广告的时间
    private long fetchSplashADTime = 0;

    @Override
    @SuppressLint("MissingPermission")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        //使用状态栏高度（全面屏手机留白）
        setGoogleNotch();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The content view must exist before ButterKnife.bind looks up the @BindView ids, and
        // initView uses appLogoImage, so these steps keep this order.
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        initView();
        sp = SpHelper.init(this);
        Intent intent = getIntent();
        requestCode = intent.getIntExtra("request_code", 0);//获取请求码
        init();
    }


    /**
     * 仅限 Android P 及之后的版本。适配当前Google最新刘海屏(全面屏）的手机
     */
    private void setGoogleNotch() {
        //设置状态栏高度（全面屏手机特有）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Applies only on API 28 and later, where LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // lets the window extend into a cutout on the short edges.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void daggerInit() {
        // SplashModule receives this activity twice and the sp field, so the presenter is built
        // with whatever sp holds when this runs.
        DaggerSplashComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .splashModule(new SplashModule(
                        this, this, sp))
                .build()
                .inject(this);
    }

    @Override
    public void titleInit() {
    }

    private void initView() {
        appLogoImage.setImageResource(R.drawable.icon_splash_logo);
    }

    private void init() {
        // agree_protocol stays false until the user taps sure once. While it is false the dialog
        // blocks routing, and cancel ends the app through exitApp instead of continuing.
        if (!sp.getBoolean("agree_protocol", false)) {
            UserProtocolDialog userProtocolDialog = new UserProtocolDialog(this);
            userProtocolDialog.setCallback(new UserProtocolDialog.Callback() {
                @Override
                public void sure() {
                    userProtocolDialog.dismiss();
                    sp.putBoolean("agree_protocol", true);
                    aMapInit();
                    requestDeviceInfo();
                }

                @Override
                public void cancel() {
                    exitApp();
                }
            });
            if (!userProtocolDialog.isShowing()) userProtocolDialog.show();
        } else {
            aMapInit();
            requestDeviceInfo();
        }
    }

    private void aMapInit() {
        // Privacy display and agreement are set on both the map SDK and the location SDK; this is
        // reached only on paths where the protocol was accepted.
        MapsInitializer.updatePrivacyShow(context, true, true);
        MapsInitializer.updatePrivacyAgree(context, true);
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
    }

    private void requestDeviceInfo() {
        // firstUse defaults to true, so a fresh install goes to GuideActivity once, with the flag
        // cleared before leaving. Later launches check for a cached user and send anyone without
        // one to ChooseLoginActivity.
        if (PreferencesUtils.getBoolean("firstUse", true)) {//如果是第一次使用
            PreferencesUtils.putBoolean("firstUse", false);
            Jump2Activity(GuideActivity.class);
            finish();
        } else {//不是第一次使用
            if (dataCache.getUser() == null) {
                Intent intent = new Intent(SplashActivity.this, ChooseLoginActivity.class);
                startActivity(intent);
                finish();
                LogUtil.e("RequestDeviceInfo user is null Choose");
            } else {
                startLoadServerData();
            }
        }
    }

    /**
     * 初始化mqtt参数并查询当前关联设备
     */
    private void startLoadServerData() {
        //初始化mqtt参数
        MqttConfig.getInstance().init(dataCache);
        // MQTT config is initialised from dataCache before the query. An exception thrown directly
        // by getChatGroupMembers is only logged, and no navigation happens here.
        try {
            //开始查询当前关联设备
            presenter.getChatGroupMembers();
            Log.d("retrofit", "开始查询当前关联设备======>" + System.currentTimeMillis());
        } catch (Exception e) {
            LogUtil.d("retrofit", "发生了错误：" + e.getMessage());
        }
    }


    private void openAd(boolean openAdNow) {
        // The runnable is kept in mDelayRunnable so onResume can remove it. It sets canJump before
        // calling jumpToMain, so when it runs, jumpToMain always takes the doJump branch.
        handler.post(mDelayRunnable = new Runnable() {
            @Override
            public void run() {
                canJump = true;
                jumpToMain();
            }
        });

    }

    /**
     * 延迟关闭开屏页
     */
    private Runnable mDelayRunnable;

    /**
     * 选择广告商
     */
    private void chooseAdverster() throws ParseException {
        adverster = getAdverster();//分析需要展示的广告商
    }

    private String getAdverster() throws ParseException {
        // ad_config holds JSON that Gson parses into AdConfigResponse. A missing setting, an empty
        // list, or no entry whose time window contains the current moment gives an empty result.
        String adxString = sp.getString("ad_config", "");
        if (adxString == null || TextUtils.isEmpty(adxString)) {
            return "";
        }
        AdConfigResponse adConfigResponse = new Gson().fromJson(adxString, AdConfigResponse.class);
        List<AdConfigResponse.AdListBean> adList = adConfigResponse.getAdList();
        if (adList == null || adList.size() == 0) {
            return "";
        }
        //遍历查看是否在时间段内
        long currentTime = System.currentTimeMillis();
        for (AdConfigResponse.AdListBean adlist : adList) {
            if (adlist.getAdverster_name().equals("") || adlist.getAdverster_name().equals("")) {
                long start = forTime(adlist.getAd_start());
                long finsh = forTime(adlist.getAd_finish());
                if (currentTime > start && currentTime < finsh) {//找到符合的广告
                    return getAdv(adlist);
                }
            }
        }
        return "";
    }

    private String getAdv(AdConfigResponse.AdListBean adlist) {
        switch (adlist.getAdverster_name()) {

            case "":
                break;
        }
        return "";
    }

    private long forTime(String times) {
        // Worked example: times "09:30" gives today's date, a space and "09:30:00", which
        // SimpleDateFormat parses in the default time zone into epoch milliseconds. A string that
        // fails to parse is logged and yields 0.
        String date = DateFormat.format("yyy-MM-dd", new Date()).toString() + " " + times + ":00";
        LogUtil.d(TAG, "time:" + date);
        long time = 0;
        try {
            Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
            time = date1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("SplashActivity", "forTime error:" + date + " " + e.getMessage());
        }
        return time;
    }


    private void checkAndRequestPermission() {
        //开始检查并申请权限
        for (int i = 0; i < needPermissions.length; i++) {
            // Each permission not yet granted is appended to requestPermissions, and only that
            // subset is requested under REQUEST_PERSSION_CODE. If all are already granted, the
            // server load starts at once.
            if (ActivityCompat.checkSelfPermission(this, needPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(needPermissions[i]);
            }
        }
        if (requestPermissions.isEmpty() || requestPermissions.size() == 0) {
            startLoadServerData();
        } else {
            ActivityCompat.requestPermissions(this,
                    requestPermissions.toArray(new String[requestPermissions.size()]), REQUEST_PERSSION_CODE);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // hasAllGranted stays false for an empty grantResults, which Android delivers when the
        // request is interrupted, so that case counts as a denial.
        boolean hasAllGranted = false;
        if (grantResults.length != 0) {
            hasAllGranted = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasAllGranted = false;
                    break;
                }
            }
        }
        if ((requestCode == REQUEST_PERSSION_CODE && hasAllGranted)) {
            startLoadServerData();
        } else {
            // Any other outcome, including a different requestCode, shows a toast, opens this
            // app's system settings page through a package: URI, and finishes the splash.
            Toast.makeText(SplashActivity.this, R.string.please_grant_need_permission,
                    Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void getSuccess() {
        // A successful load posts the jump to the main-thread handler instead of running it
        // inline.
        openAd(false);
    }

    @Override
    public void getFail() {
        Intent intent = new Intent();
        // The class is named by a string built from the application package: for package a.b this
        // starts a.b.wxapi.ChooseLoginActivity.
        intent.setClassName(getPackageName(), getPackageName() + ".wxapi.ChooseLoginActivity");
        startActivity(intent);
        finish();
        LogUtil.e("getFail Choose");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing canJump on pause means the next onResume schedules a jump only if something set
        // canJump back to true while the activity was paused.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (canJump) {
            // 开屏广告曝光时间较短时需要处理
            long splashADPresentTime = System.currentTimeMillis() - fetchSplashADTime;
            // delay tops the screen time up to minSplashTimeWhenOpenAD: if 1,200 ms have passed
            // since fetchSplashADTime, delay is 5000 - 1200 = 3800 ms; past 5,000 ms it is 0. Any
            // pending openAd runnable is removed first, so only this delayed doJump ends the
            // splash.
            long delay = splashADPresentTime > minSplashTimeWhenOpenAD ? 0 : minSplashTimeWhenOpenAD - splashADPresentTime;
            if (mDelayRunnable != null) {
                handler.removeCallbacks(mDelayRunnable);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doJump();
                }
            }, delay);
        }
        // Set after the check, so the first onResume never jumps but arms canJump for jumpToMain.
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void doJump() {
        // Example: launch(context, 3) stores request_code 3, so this only finishes and control
        // returns to the activity beneath.
        if (requestCode == 0) {//请求码为0时进入首页
            MainActivity.launch(SplashActivity.this);
        }
        SplashActivity.this.finish();
    }

    private void jumpToMain() {
        // A first call only arms canJump; a second call, or a call after onResume has armed it,
        // performs doJump.
        if (canJump) {
            doJump();
        } else {
            canJump = true;
        }
    }

    @Override
    public void setPresenter(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every queued callback and message on this handler, so a delayed
        // doJump cannot run after destruction. exitApp posts on its own Handler and is not
        // affected.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 启动一个启动页闪屏
     *
     * @param requestCode 请求启动页的Activity代码
     */
    public static void launch(Context context, int requestCode) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("request_code", requestCode);//请求码
        context.startActivity(intent);
    }

    public void exitApp() {
        // After a 1,000 ms delay, this kills every process listed by getRunningAppProcesses other
        // than this one, then this process itself. killProcess acts only on processes the app is
        // allowed to kill.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityManager activityManager = (ActivityManager) SplashActivity.this.getSystemService(ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.pid != Process.myPid()) {
                        Process.killProcess(appProcess.pid);
                    }
                }
                Process.killProcess(Process.myPid());
            }
        }, 1000);
    }
}
