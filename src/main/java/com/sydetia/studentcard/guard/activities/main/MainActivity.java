/*
 * Hosts the four-tab main screen of the guardian app and routes app-wide events to the tabs. A
 * ViewPager holds a fixed fragment list: home at index 0, one of three map fragments at 1, mine at
 * 2 and device at 3. Many methods cast list entries by that index, so the order must not change.
 * MainPresenter does the network work and calls back through MainContract.View to refresh badges
 * and device lists. EventBus subscribers turn push, call and device events into presenter queries,
 * local database edits or new call screens. The activity also schedules update checks and logs in
 * to the video-call clients.
 */
package com.sydetia.studentcard.guard.activities.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sydetia.studentcard.guard.JianyouWatchApplicatiion;
import com.sydetia.studentcard.guard.R;
import com.sydetia.studentcard.guard.adapters.DynamicFragmentAdapter;
import com.sydetia.studentcard.guard.bean.AwardUnreadResponse;
import com.sydetia.studentcard.guard.bean.CheckTokenResponse;
import com.sydetia.studentcard.guard.bean.HomeworkUnreadResponse;
import com.sydetia.studentcard.guard.customview.MyViewPager;
import com.sydetia.studentcard.guard.fragments.device.DeviceFragment;
import com.sydetia.studentcard.guard.fragments.new_homefragment.TxNewHomeFragment;
import com.sydetia.studentcard.guard.net.NetWorkStatusReceiver;
import com.sydetia.studentcard.guard.net.NoNetReceiver;
import com.sydetia.studentcard.guard.push.AllPushManager;
import com.sydetia.studentcard.guard.utils.Event;
import com.sydetia.studentcard.guard.wxapi.ChooseLoginActivity;
import com.dorrelix.location.function.location.LocationFragment;
import com.dorrelix.location.function.track.google.GoogleLocationFragment;
import com.dorrelix.location.function.track.tencent.TencentLocationFragment;
import com.dorrelix.mine.function.home.MineFragment;
import com.dorrelix.mine.utils.DateUtils;
import com.juphoon.cloud.JCClient;
import com.midezo.adddevice.activity.qr_code.QrCodeActivity;
import com.midezo.adddevice.utils.PhoneInfo;
import com.midezo.deviceinfo.activity.video_call.bairui.BairuiVideoActivity;
import com.midezo.deviceinfo.activity.video_call.juphoon.JuPhoonVideoActivity;
import com.midezo.deviceinfo.activity.video_call.tihu.VideoActivity;
import com.midezo.deviceinfo.rxretrofit.response.VideoUserInfoResponse;
import com.midezo.deviceinfo.utils.PermissionReq;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.bean.BindPhoneEvent;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.bean.ChangeChatGroupDisbandEvent;
import com.lk.baselibrary.bean.ChangeUnBindEvent;
import com.lk.baselibrary.bean.GetCharNumber;
import com.lk.baselibrary.brvideo.BRManager;
import com.lk.baselibrary.brvideo.core.BussinessCenter;
import com.lk.baselibrary.brvideo.event.OnAnyChatMqttCallEvent;
import com.lk.baselibrary.brvideo.event.OnAnyChatVideoCallEvent;
import com.lk.baselibrary.constants.Constants;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.jcevent.JPHoonCallEvent;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.managers.JCManager;
import com.lk.baselibrary.map.event.MapChangedEvent;
import com.lk.baselibrary.mqtt.event.HeartRefreshEvent;
import com.lk.baselibrary.mqtt.event.LPEvent;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.mqtt.event.RedFlowerEvent;
import com.lk.baselibrary.mqtt.event.ResetEvent;
import com.lk.baselibrary.mqtt.event.ResetMessage;
import com.lk.baselibrary.mqtt.event.TZEvent;
import com.lk.baselibrary.mqtt.event.TemperatureRefreshEvent;
import com.lk.baselibrary.thvideo.OnTihuVideoCallEvent;
import com.lk.baselibrary.thvideo.TihuVideoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.DeviceUtils;
import com.lk.baselibrary.utils.DownloadUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lk.baselibrary.utils.dialog.SimpleDialog;
import com.lk.baselibrary.utils.dialog.SimpleNewDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import hugo.weaving.DebugLog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the RadioGroup listener, so checking a tab button moves the pager. It also
 * receives refresh callbacks from NetWorkStatusReceiver through refreshDevices.
 */
public class MainActivity extends RxBaseActivity implements MainContract.View,
        RadioGroup.OnCheckedChangeListener, NetWorkStatusReceiver.RefreshDeviceListener {

    private static final String TAG = "MainActivity";
    @Inject
    DataCache cache;
    @Inject
    GreenDaoManager greenDaoManager;
    @Inject
    SpHelper sp;
    @Inject
    MainPresenter presenter;
    @BindView(R.id.main_rd_group)
    RadioGroup rd_group;
    @BindView(R.id.rd_menu_home)
    RadioButton rdHome;
    @BindView(R.id.rd_menu_loc)
    RadioButton rdActive;
    @BindView(R.id.rd_menu_device)
    RadioButton rdDevice;
    @BindView(R.id.rd_menu_mine)
    RadioButton rdMine;
    @BindView(R.id.main_viewpager)
    MyViewPager viewPager;
    private DynamicFragmentAdapter dynamicFragmentAdapter;
    private GoogleLocationFragment googleLocationFragment;
    private LocationFragment locationFragment;
    private TencentLocationFragment tencentLocationFragment;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private List<BaseFragment> fragments;

    /**
     * Starts at 1 and is reassigned in onCreate and fragmentInit. Only the value set in
     * fragmentInit reaches TxNewHomeFragment.newInstance.
     */
    private int status = 1;
    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press always falls outside the 2000 ms window in exit().
     */
    private long exitTime = 0;
    private DownloadUtils mDownloadUtils;
    private Toast exit_toast;
    private SimpleNewDialog updateDialog;
    /**
     * Set when the server offers an update. On API 26+ onResume then retries installing
     * downloadUrl, for example after the user grants install permission in settings and comes
     * back.
     */
    private boolean hasNewVersion = false;
    private boolean isChangeDevices = false;
    private NoNetReceiver mNetListener;
    private UserInfo userInfo;
    private NotificationManager mNotifiManager;

    private String downloadUrl = "";
    /**
     * Created while the activity is constructed on the main thread. Delayed runnables posted to it
     * therefore run on the main thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Shared gate for both JCClient login paths. Whichever caller flips it from false to true may
     * log in, and it is reset 3000 ms later.
     */
    private AtomicBoolean isJFLogging = new AtomicBoolean(false);


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d("MainActivity", "onNewIntent");
    }

    @DebugLog
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // sp is reassigned from SpHelper.init right after super.onCreate, so the preferences
        // helper is usable before any later step reads it.
        super.onCreate(savedInstanceState);
        sp = SpHelper.init(this);
        setNotitlbar();
        setContentView(R.layout.activity_main);
        //获取系统的通知管理器
        mNotifiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //删除所有之前发过的通知
        mNotifiManager.cancelAll();

        boolean MainActivity = ApkUtils.isApkInDebug(this);
        LogUtil.e(TAG, MainActivity ? "debug Mode" : "release Mode");
        LogUtil.e(TAG, getClass().getSimpleName() + "onCreate");
        final Intent intent0 = getIntent();
        // The wxStatus extra is read here, but status is recomputed on the following lines from
        // the cached user's phone number.
        status = intent0.getIntExtra("wxStatus", 1);
        // Registration comes before the ResetMessage post below. Because of that order, this
        // activity's own ResetMessage subscriber receives that event too.
        EventBus.getDefault().register(this);
        // The cached user may be null here. onResume finishes the activity in that case, before
        // any user field is used there.
        userInfo = cache.getUser();
        Log.e("TAG", "=========获取当前用户信息===========" + userInfo);
        AppManager.printActivity();
        status = (userInfo == null || TextUtils.isEmpty(userInfo.getPhone())) ? 0 : 1;
        mDownloadUtils = new DownloadUtils(context);
        exit_toast = Toast.makeText(this, getString(R.string.press_again, getString(R.string.app_name2)), Toast.LENGTH_SHORT);
        rd_group.setOnCheckedChangeListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetListener = new NoNetReceiver();
        registerReceiver(mNetListener, filter);// 动态注册网络监听广播
        // The empty doOnNotNet means nothing happens when the network drops. When it returns,
        // doReNet re-requests the device list, provided a user is still cached.
        mNetListener.setOnNoNetListener(new NoNetReceiver.OnNoNetListener() {
            @Override
            public void doOnNotNet() {

            }

            @Override
            public void doReNet() {
                if (cache.getUser() != null) {
                    presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccessToken(), null);
                }
            }
        });
        // Must run before the adapter is built, because it creates the fragments list that the
        // adapter takes.
        fragmentInit();

        fragmentManager = getSupportFragmentManager();
        dynamicFragmentAdapter = new DynamicFragmentAdapter(fragmentManager, fragments);
        viewPager.setAdapter(dynamicFragmentAdapter);
        // A limit of 4 covers all three neighbours of any page in a four-page list. Once created,
        // each tab fragment stays attached, so the index casts keep pointing at live fragments.
        viewPager.setOffscreenPageLimit(4);

        viewPager.setCurrentItem(0, false);
        // The adapter may not have a current fragment yet at this point. The fallback uses the
        // home fragment at index 0.
        currentFragment = dynamicFragmentAdapter.getCurrentFragment();

        if (currentFragment == null) {
            currentFragment = fragments.get(0);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            LogUtil.i("resetMessage", "extras ！= null");
            // The resetMessage extra carries a device IMEI. An empty value, or a missing extra,
            // skips the reset handling entirely.
            String resetMessage = extras.getString("resetMessage", "");

            if (!TextUtils.isEmpty(resetMessage)) {
                LogUtil.i("resetMessage", "resetMessage :" + resetMessage);
                EventBus.getDefault().post(new ResetMessage(resetMessage));
                // Deletes every locally stored device whose IMEI equals the extra. The list is
                // read in full and compared one by one, so duplicate IMEIs are all removed.
                List<DeviceInfo> allDeviceList = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();

                for (int i = 0; i < allDeviceList.size(); i++) {
                    if (allDeviceList.get(i).getImei().equals(resetMessage)) {
                        DeviceInfo deviceInfo = allDeviceList.get(i);
                        greenDaoManager.getSession().getDeviceInfoDao().delete(deviceInfo);
                    }
                }
            }
        }
        // Runs the once-a-day version check described in httpPostVersion. Its answer may come back
        // through showUpdateDialog.
        httpPostVersion();
        //初始化推送
        AllPushManager.initPush(this);
        // the video SDK is set up as the main screen starts (MoonVideoSDK.isinit) and logs in with this phone's id
        TihuVideoManager.getInstance(getApplicationContext()).login(DeviceUtils.getDeviceId(this));
        MyApplication.clearAllNotify();

        // Asks about notification permission only after the rest of setup, so the dialog appears
        // over the loaded tabs.
        notifyCheckDialog();
    }

    /**
     * Shows a dialog only when the app's notifications are turned off. Confirming opens the system
     * settings through checkNotifySetting, and cancelling only closes the dialog.
     */
    private void notifyCheckDialog() {
        // 检测通知权限
        boolean isNotificationPermissionEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!isNotificationPermissionEnabled) {
            DialogUtils.showNormalDialog(MainActivity.this,
                    getString(R.string.notification_permission_apply),
                    getString(R.string.fmt_notification_permission_apply_prompt, getResources().getString(R.string.app_name2)),
                    getString(R.string.sure),
                    getString(R.string.cancel),
                    //前往设置中心
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            checkNotifySetting();
                        }
                    },
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    @DebugLog
    @Override
    protected void onResume() {
        super.onResume();
        // canRequestPackageInstalls exists only from API 26. install26 runs only when an update
        // was announced and the install permission is now held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (hasNewVersion) {
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (b) {
                    mDownloadUtils.install26(MainActivity.this, downloadUrl, "lekangshouhu.apk");
                }

            }
        }

        LogUtil.d(TAG, getClass().getSimpleName() + "onResume");
        // Falls back to the cache in case onCreate found no user. If there is still none, the
        // activity finishes and returns before any userInfo call below.
        if (userInfo == null)
            userInfo = cache.getUser();
        if (userInfo == null) {
            finish();
            return;
        }

        // Brings the bottom tab in line with the page that is actually showing, and refreshes only
        // that page's badges. With no current fragment, the home tab and its counts are used.
        currentFragment = dynamicFragmentAdapter.getCurrentFragment();

        if (currentFragment != null) {
            if (currentFragment instanceof TxNewHomeFragment) {
                presenter.getHomeworkUnreadCount();
                presenter.getAwardUnreadCount();
                rdHome.setChecked(true);
            }

            if (currentFragment instanceof DeviceFragment) {
                presenter.getAccountUnreadMessage();
                rdDevice.setChecked(true);
            }

            if (currentFragment instanceof LocationFragment) {
                rdActive.setChecked(true);
            }

            if (currentFragment instanceof MineFragment) {
                presenter.getAccountUnreadMessage();
                presenter.getHomeworkUnreadCount();
                rdMine.setChecked(true);
            }
        } else {
            presenter.getHomeworkUnreadCount();
            presenter.getAwardUnreadCount();
            rdHome.setChecked(true);
        }
        // Every resume re-queries the device list and re-checks the access token.
        // checkAccessTokenSuccess may then send the user back to login.
        presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccessToken(), null);
        presenter.checkAccessToken(userInfo.getAccessToken());

        // Points BussinessCenter at this activity each time it resumes.
        BussinessCenter.mContext = this;

    }

    /**
     * The first intent sets both the newer package and channel extras and the older app_package
     * and app_uid keys, so one intent covers different system versions. If starting it throws, for
     * example when no activity handles the action, the app-details settings page for this package
     * opens instead.
     */
    private void checkNotifySetting() {
        //不同系统做相应的跳转
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);

            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            //出现异常则跳转到应用设置界面
            Intent intent = new Intent();

            //下面这种方案是直接跳转到当前应用的设置界面。
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    @DebugLog
    public void httpPostVersion() {
        try {
            String version_date = sp.getString("version_date", "");
            long currentTimeMillis = System.currentTimeMillis();
            String currentTime = DateUtils.getCurrentDate();

            Boolean forceUpdata = sp.getBoolean("forceUpdate", true);
            if (!version_date.equals(currentTime) || !forceUpdata) {//每隔一天更新一次
                // The request is skipped when there is no user, but the date is still stamped, so
                // that day's check is used up.
                if (userInfo != null)
                    presenter.postVersion(userInfo.getAccessToken(), PhoneInfo.getVerName(this), ApkUtils.getChannelName(this));
                sp.putString("version_date", currentTime);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void checkAccessTokenSuccess(CheckTokenResponse check) {
        if (check == null)
            return;
        if (check.getData()) {
            Intent intent = new Intent();
            // The target is named by package name plus class path rather than by class reference.
            intent.setClassName(MyApplication.getContext().getPackageName(),
                    MyApplication.getContext().getPackageName() + ".wxapi.ChooseLoginActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Activity activity = AppManager.getLastActivity();
            AppManager.pop(activity);
            AppManager.finishAllActivity();
            activity.startActivity(intent);
            activity.finish();
            LogUtil.e("checkAccessTokenSuccess Choose");
        }
    }

    @Override
    public void daggerInit() {
        DaggerMainComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .mainModule(new MainModule(this, this))
                .build()
                .inject(this);
    }

    /**
     * Records whether any device is stored, as hasBind 1 or 0 in the default SharedPreferences. It
     * then builds the tab list in fixed order: home, map, mine, device. map_type 0 picks
     * LocationFragment, 1 picks TencentLocationFragment, and any other value picks
     * GoogleLocationFragment. The chosen map fragment is kept in its field so onMapChangedEvent
     * can reuse it.
     */
    private void fragmentInit() {

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        boolean hasDevicce = false;

        List<DeviceInfo> deviceList = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();
        boolean s = deviceList != null;
        hasDevicce = s & deviceList.size() != 0;

        if (hasDevicce) {
            editor.putInt("hasBind", 1);
        } else {
            editor.putInt("hasBind", 0);
        }
        // apply writes asynchronously, so a reader right after this sees the new value in memory,
        // while the disk write may still be pending.
        editor.apply();
        status = 1;
        fragments = new ArrayList<>();
        fragments.add(TxNewHomeFragment.newInstance(status));
        int mapType = sp.getInt("map_type", 0);

        if (mapType == 0) {
            locationFragment = LocationFragment.newInstance();
            fragments.add(locationFragment);

        } else if (mapType == 1) {//腾讯地图
            tencentLocationFragment = TencentLocationFragment.newInstance();
            fragments.add(tencentLocationFragment);

        } else {//谷歌地图
            googleLocationFragment = GoogleLocationFragment.newInstance();
            fragments.add(googleLocationFragment);

        }
        fragments.add(MineFragment.newInstance());
        fragments.add(DeviceFragment.newInstance());
    }

    @Override
    public void setPresenter(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            currentFragment = dynamicFragmentAdapter.getCurrentFragment();
            if (currentFragment instanceof MineFragment) {
                exit();
            } else {

                exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 双击返回键退出程序
     */
    private void exit() {
        // Two presses within 2000 ms are needed. For example, a press at 10,000 ms shows the toast
        // and stores 10,000; a press at 11,500 ms gives a 1,500 ms gap, which cancels the toast
        // and moves the task to the background without finishing it.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exit_toast.show();
            exitTime = System.currentTimeMillis();
        } else {
            exit_toast.cancel();
            moveTaskToBack(true);
        }
    }

    @Override
    public void setChatNumber(int number) {
        ((DeviceFragment) fragments.get(3)).setChatNumber(number);
    }

    @Override
    public void showUpdateDialog(String message, String url, int forceAutoUpdate, String versionName) {
        hasNewVersion = true;
        downloadUrl = url;
        updateDialog = new SimpleNewDialog(context);
        updateDialog.setTitleText(getString(R.string.module_mine_version_upgrade) + versionName);
        updateDialog.setText(message);
        updateDialog.setSureText(R.string.module_mine_upgrade_now);
        updateDialog.setCompulsoryRenewalCode(forceAutoUpdate);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setmCallback(new SimpleNewDialog.Callback() {
            @SuppressLint("CheckResult")
            @Override
            public void sure() {
                RxPermissions rxPermissions = new RxPermissions(MainActivity.this);
                // The APK is downloaded only when storage permission is granted. forceUpdate goes
                // back to true, so the daily date throttle in httpPostVersion applies again.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                        if (aBoolean) {
                            mDownloadUtils.downloadAPK(url, "lekangshouhu.apk");
                            ToastUtil.toastShort(context, R.string.module_mine_downloading);
                            sp.putBoolean("forceUpdate", true);
                        }
                    }
                });
            }

            @SuppressLint("WrongConstant")
            @Override
            public void cancel(int forceAutoUpdate) {
                // On a forced update, cancelling stores forceUpdate false, which makes
                // httpPostVersion check on every call, and then asks whether to quit the app.
                // Otherwise the flag is reset and the dialog closes.
                if (forceAutoUpdate == 1) {
                    sp.putBoolean("forceUpdate", false);
                    finishActivity();
                } else {
                    sp.putBoolean("forceUpdate", true);
                    updateDialog.dismiss();
                }
            }
        });
        updateDialog.show();

        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void updataeLocalDevices() {
        if (currentFragment == null) {
            currentFragment = dynamicFragmentAdapter.getCurrentFragment();
        }

        if (fragments.get(0) != null) {
            ((TxNewHomeFragment) fragments.get(0)).updateDevices();
            ((TxNewHomeFragment) fragments.get(0)).requestUserMsg();
        }
        if (fragments.get(3) != null) {
            ((DeviceFragment) fragments.get(3)).switchBindView();
        }
    }

    /**
     * Confirms leaving the app after a forced update is refused. The back key and outside touches
     * cannot dismiss it.
     */
    private void finishActivity() {
        SimpleDialog simpleDialog = new SimpleDialog(context);
        simpleDialog.setText(R.string.cancel_upgrade_will_exit_app_confirm);
        simpleDialog.setCancenText(R.string.cancel);
        simpleDialog.setSureText(R.string.sure);
        simpleDialog.setCanceledOnTouchOutside(false);
        simpleDialog.setmCallback(new SimpleDialog.Callback() {
            @Override
            public void sure() {
                // Sends the user to the launcher and finishes all tracked activities.
                // System.exit(0) then ends the process, so nothing after it runs.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                AppManager.finishAllActivity();
                updateDialog.dismiss();
                System.exit(0);
            }

            @Override
            public void cancel(int type) {
                simpleDialog.dismiss();
            }
        });
        simpleDialog.show();

        simpleDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    public void getChatGroupMembers() {

        presenter.getChatGroupMembers();
    }

    public void queryAllBindDevices() {
        // Uses the userInfo captured earlier, so it must not run before onCreate or onResume has
        // set a user.
        presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccessToken(), null);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

        // Each tab sets the status bar colour first. The mine tab uses a white bar with dark text,
        // and the other tabs use the theme colour with light text.
        switch (checkedId) {
            case R.id.rd_menu_home://首页
                StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.ThemeOrange2));
                StatusBarUtil.setStatusBarTextColor(this, false);
                Fragment currentFragment = dynamicFragmentAdapter.getCurrentFragment();
                if (currentFragment instanceof TxNewHomeFragment) {
                    // Goes back to page 0. The rdHome.setChecked(true) inside onBackLastFragment
                    // does not call this method again, because re-checking an already checked
                    // RadioButton changes no state.
                    onBackLastFragment();
                    return;
                } else {
                    onBackLastFragment();
                }
                break;

            case R.id.rd_menu_loc:
                StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.ThemeOrange2));
                StatusBarUtil.setStatusBarTextColor(this, false);
                // The map tab opens only when the local database holds at least one device.
                // Otherwise showNoDevices offers binding.
                if (checkHasDevice()) {
                    viewPager.setCurrentItem(1, false);
                } else {
                    showNoDevices();
                }
                break;

            case R.id.rd_menu_device://设备
                StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.ThemeOrange2));
                StatusBarUtil.setStatusBarTextColor(this, false);
                if (checkHasDevice()) {
                    viewPager.setCurrentItem(1, false);

                } else {
                    showNoDevices();
                }
                viewPager.setCurrentItem(3, false);
                presenter.getAccountUnreadMessage();
                break;

            case R.id.rd_menu_mine:
                StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
                StatusBarUtil.setStatusBarTextColor(this, true);
                // Shows MineFragment and refreshes both the account and homework counts that it
                // displays.
                viewPager.setCurrentItem(2, false);
                presenter.getAccountUnreadMessage();
                presenter.getHomeworkUnreadCount();
                break;
        }
    }

    @Override
    public void refreshDevices() {
        if (fragments == null || fragments.size() == 0)
            return;
        ((TxNewHomeFragment) fragments.get(0)).refreshLocationMessage();
    }

    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setReset(ResetEvent resetEvent) {
        LogUtil.i("getChatGroupMembers", "MainActivity ResetEvent ");
        finish();
    }

    /** A watch calls this phone on MoonVideo (TihuVideoManager): its call screen rings. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTihuVideoCall(OnTihuVideoCallEvent event) {
        // Only events with direction 2 open VideoActivity, which gets the remote uid.
        if (event.direction == 2) {
            startActivity(new Intent(this, VideoActivity.class).putExtra("remoteUid", event.remoteUid));
        }
    }

    /** A watch calls this phone on Juphoon (pushed, or ringing on JCManager's client): its call screen rings. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJuPhoonCall(JPHoonCallEvent event) {
        startActivity(new Intent(this, JuPhoonVideoActivity.class)
                .putExtra("user_account", event.getAccount())
                .putExtra("device_account", event.getDeviceAccount())
                .putExtra("call_direction", Constants.CALL_IN)
                .putExtra("call_type", event.getCallType())
                .putExtra("dis_width", event.getDisWidth())
                .putExtra("dis_height", event.getDisHeight())
                .putExtra("limit_time", event.getMaxCallTime())
                .putExtra("wait_time", event.getWaitTime())
                .putExtra("video_imei", event.getVideoImei())
                .putExtra("video_id", event.getVideoId()));
    }

    /** A watch calls this phone on AnyChat (pushed): its call screen rings. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnyChatMqttCall(OnAnyChatMqttCallEvent event) {
        startActivity(new Intent(this, BairuiVideoActivity.class)
                .putExtra("device_account", event.deviceAccount)
                .putExtra("call_state", 1)
                .putExtra("call_type", event.callType)
                .putExtra("video_imei", event.videoImei)
                .putExtra("video_id", event.videoId));
    }

    /** A watch's AnyChat call request while no call screen is open (BRManager): its call screen rings. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnyChatVideoCall(OnAnyChatVideoCallEvent event) {
        // Only event type 1 opens a call screen. The user string video selects a video call, and
        // any other value selects a voice call.
        if (event.getDwEventType() == 1) {
            startActivity(new Intent(this, BairuiVideoActivity.class)
                    .putExtra("device_account", String.valueOf(event.getDwUserId()))
                    .putExtra("call_state", 1)
                    .putExtra("call_type", "video".equals(event.getUserStr()) ? Constants.VIDEO_CALL : Constants.VOICE_CALL));
        }
    }

    /**
     * Both a GetCharNumber event and any ChatMessage posted on the bus re-fetch chat group
     * members, so the device page's chat badge stays current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCharNumber(GetCharNumber getCharNumber) {
        getChatGroupMembers();
        LogUtil.i("onGetCharNumber", "MainActivity GetCharNumberEvent");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ChatMessage chatMessage) {
        getChatGroupMembers();
    }

    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ResetMessage resetMessage) {
        // Re-queries the device list, deletes the stored device with the reset IMEI, and refreshes
        // the home page. When onCreate posts this event, the same IMEI is deleted here and again
        // by onCreate's own loop; the second pass then finds nothing.
        presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccessToken(), null);
        List<DeviceInfo> allDeviceList = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();

        for (int i = 0; i < allDeviceList.size(); i++) {
            if (allDeviceList.get(i).getImei().equals(resetMessage.getmImei())) {
                DeviceInfo deviceInfo = allDeviceList.get(i);
                greenDaoManager.getSession().getDeviceInfoDao().delete(deviceInfo);
            }
        }
        ((TxNewHomeFragment) fragments.get(0)).refreshDevices();

    }

    /**
     * Tells the current map fragment at index 1 that the device changed. An instanceof check is
     * needed because the map type decides which fragment class sits there.
     */
    public void setChangeDevices() {
        BaseFragment baseFragment = fragments.get(1);
        if (baseFragment instanceof LocationFragment) {
            ((LocationFragment) baseFragment).changeDevices();
        } else if (baseFragment instanceof TencentLocationFragment) {
            ((TencentLocationFragment) baseFragment).changeDevices();
        } else if (baseFragment instanceof GoogleLocationFragment) {
            ((GoogleLocationFragment) baseFragment).changeDevices();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(MsgEvent msgEvent) {
        // Notice types only refresh the unread account messages. The other types change the
        // current device or the login state.
        switch (msgEvent.getType()) {
            case "systemUpdate":
            case "lowBattery":
            case "rail":
            case "sos":
            case "applicationRrecord":
                presenter.getAccountUnreadMessage();
                break;
            case "identityTransfered": {
                // Marks the cached current device as admin and writes the change to both the cache
                // and the local database, so the two agree.
                DeviceInfo deviceInfo = cache.getDevice();
                deviceInfo.setIdentity("admin");
                cache.updateDevice(deviceInfo);
                greenDaoManager.getSession().getDeviceInfoDao().update(deviceInfo);
                break;
            }

            case "unbind":
                isChangeDevices = true;
                presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccessToken(), null);
                // After an unbind, the current device is cleared only if it is the one named by
                // the event.
                if (cache.getDevice() != null && TextUtils.equals(cache.getDevice().getImei(), msgEvent.getImei())) {
                    cache.setDevice(null);
                }

                break;
            case "LoginOffLine": {
                // Logged in on another phone: this session is over, back to login.
                ToastUtil.toastShort(R.string.account_login_other_device);
                Intent intent = new Intent(this, ChooseLoginActivity.class);
                intent.putExtra("loginOffLine", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            }
            case "checkedResults": {
                // Only an agree result re-queries the device list, and it passes the event's IMEI
                // along. Every result refreshes the unread messages.
                if ("agree".equals(msgEvent.getAction())) {
                    isChangeDevices = true;
                    presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccessToken(), msgEvent.getImei());
                }
                presenter.getAccountUnreadMessage();
                break;
            }
        }
    }

    /**
     * Each kind of push maps to one counter: TZEvent to homework, LPEvent to account messages,
     * RedFlowerEvent to awards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTZMessage(TZEvent event) {
        presenter.getHomeworkUnreadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLPMessage(LPEvent event) {
        presenter.getAccountUnreadMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAwardMessage(RedFlowerEvent event) {
        presenter.getAwardUnreadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeChatGroupDisband(ChangeChatGroupDisbandEvent changeChatGroupDisbandEvent) {
        isChangeDevices = true;
        // Falls back to the singleton when the injected manager is missing.
        if (greenDaoManager == null) {
            greenDaoManager = GreenDaoManager.getInstance();
        }
        DeviceInfo deviceInfo = null;
        // Reloads the home page's current device from the database by IMEI. If it is gone, the
        // home page's selection is cleared before the list is re-requested and redrawn.
        if (((TxNewHomeFragment) fragments.get(0)).getCurrentDeviceInfo() != null) {
            deviceInfo = greenDaoManager.getSession().getDeviceInfoDao().load(((TxNewHomeFragment) fragments.get(0)).getCurrentDeviceInfo().getImei());
        }
        if (deviceInfo == null) {//被改变的群解散了
            ((TxNewHomeFragment) fragments.get(0)).setCurrentDeviceInfo(null);
        }
        presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccessToken(), null);
        ((TxNewHomeFragment) fragments.get(0)).updateDevices();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Event event) {
        switch (event.eventType) {
            case ChooseMoreFragment: {
                // Switches to index 2, the MineFragment page, without moving the tab buttons.
                viewPager.setCurrentItem(2, false);
                break;
            }
            case onBackPressed: {
                onBackLastFragment();
                break;
            }
            default:
                break;
        }
    }

    public void onBackLastFragment() {
        // Returns to page 0, checks the home tab and makes the tab bar visible again. Other code
        // can reach that bar through getRdGroup.
        viewPager.setCurrentItem(0, false);
        rdHome.setChecked(true);
        if (rd_group != null) {
            rd_group.setVisibility(View.VISIBLE);
        }
        LogUtil.d("mainBack", "" + viewPager.getCurrentItem());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBindPhoneStatus(BindPhoneEvent bindPhoneEvent) {
        ((TxNewHomeFragment) fragments.get(0)).setBindPhoneStatus(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBindDevice(ChangeBindDeviceEvent Event) {
        boolean change = Event.isChange();
        if (change) {
            isChangeDevices = true;
            // Reads the user from the cache rather than from userInfo.
            presenter.checkDeviceCount(cache.getUser().getOpenid(), cache.getUser().getAccessToken(), null);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isUnBind(ChangeUnBindEvent Event) {
        boolean unBind = Event.isUnBind();
        if (unBind) {
            isChangeDevices = true;
            ((TxNewHomeFragment) fragments.get(0)).unbindSelectDeviceInfo();
            presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccessToken(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatGroupDisbandOrOut(MqttEvent mqttEvent) {

        String type = mqttEvent.getType();
        switch (type) {
            case "chatGroupRemove":
                String imei = mqttEvent.getImei();
                // Deletes every stored device whose IMEI matches the removed chat group, then
                // re-requests the list and refreshes the home page. Other MqttEvent types are
                // ignored.
                List<DeviceInfo> allDeviceList = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();
                for (int i = 0; i < allDeviceList.size(); i++) {
                    if (allDeviceList.get(i).getImei().equals(imei)) {
                        DeviceInfo deviceInfo = allDeviceList.get(i);
                        greenDaoManager.getSession().getDeviceInfoDao().delete(deviceInfo);
                    }
                }
                isChangeDevices = true;
                presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccessToken(), null);
                ((TxNewHomeFragment) fragments.get(0)).updateDevices();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Undoes what onCreate registered: the connectivity receiver and the EventBus
        // subscription. It also uninitializes BRManager.
        super.onDestroy();
        LogUtil.i("getChatGroupMembers", "MainActivity -- onDestroy");
        unregisterReceiver(mNetListener);
        EventBus.getDefault().unregister(this);
        BRManager.getInstance().uninitialize();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionReq first, whatever the request code. The location toast
        // appears only for request code 1111 when the result array is not empty.
        PermissionReq.onRequestPermissionsResult(requestCode, permissions, grantResults);
        currentFragment = dynamicFragmentAdapter.getCurrentFragment();

        if (grantResults.length == 0 || requestCode != 1111) {
            return;
        }
        ToastUtil.toastShort(R.string.you_reject_location_permission_we_will_cannot_get_current_position);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets this start from a non-activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uses the same date test as httpPostVersion and shares the version_date key, but does not
     * stamp the date itself. The update_ad_config flag also triggers it, and errors are only
     * logged.
     */
    private void getAdConfig() {
        try {
            String version_date = sp.getString("version_date", "");
            String currentTime = DateUtils.getCurrentDate();
            boolean update_ad_config = sp.getBoolean("update_ad_config", false);
            if (!version_date.equals(currentTime) || update_ad_config) {//每隔一天更新一次
                presenter.getAdConfig();
            }
        } catch (Exception e) {
            Log.e("qqqq", "" + e.toString());
        }
    }

    public RadioGroup getRdGroup() {
        return rd_group;
    }

    /**
     * Requests video account data for at most two devices. The first is the first stored device
     * whose video model name is 1, and the second is the first whose name is 3. These values match
     * the video types that getVideoUserInfoSuccess handles.
     */
    @Override
    public void checkDeviceSupportJuPhoonVideo() {
        List<DeviceInfo> allDeviceInfos = greenDaoManager.getNewSession().getDeviceInfoDao().loadAll();
        if (allDeviceInfos != null) {
            for (DeviceInfo deviceInfo : allDeviceInfos) {
                if ("1".equals(deviceInfo.getVideoModelName())) {
                    presenter.getVideoAccountMessage(deviceInfo.getImei());
                    break;
                }
            }
        }
        if (allDeviceInfos != null) {
            for (DeviceInfo deviceInfo : allDeviceInfos) {
                if ("3".equals(deviceInfo.getVideoModelName())) {
                    presenter.getVideoAccountMessage(deviceInfo.getImei());
                    break;
                }
            }
        }
    }

    @Override
    public void onAuditCount(int number) {
        // Puts the audit count on the device page at index 3.
        if (fragments.get(3) != null) {
            ((DeviceFragment) fragments.get(3)).setAuditCount(number);
        }
    }

    @Override
    public void onNotiCount(int number) {
        if (fragments.get(2) != null) {
            // Updates the mine page badge only when the count differs from the last stored one.
            // For example, stored 3 and new 3 does nothing; new 5 sets the badge and stores 5.
            if (number != sp.getInt("last_unread_msg_count", 0)) {
                ((MineFragment) fragments.get(2)).setMessageCount(number);
                sp.putInt("last_unread_msg_count", number);

            }
        }
    }

    @Override
    public void getHomeworkUnreadCountSuccess(HomeworkUnreadResponse response) {
        // A single response feeds two pages: the campus count goes to the mine page, and the
        // homework count goes to the home page.
        if (fragments.get(2) != null) {
            ((MineFragment) fragments.get(2)).setCampusMsgCount(response.getData().getCampusCount());
        }
        if (fragments.get(0) != null) {
            ((TxNewHomeFragment) fragments.get(0)).setHomeworkCount(response.getData().getHomeWokeCount());
        }
    }

    @Override
    public void getAwardUnreadCountSuccess(AwardUnreadResponse response) {
        if (fragments.get(0) != null) {
            ((TxNewHomeFragment) fragments.get(0)).setAwardCount(response.getData().getOwnCount());
        }
    }

    @Override
    public void getJuPhonKeySuccess(String key) {
        // The key is stored only the first time. A later key leaves the saved one unchanged.
        if (sp.getString("juphoonKey", "").equals("")) {
            sp.putString("juphoonKey", key);
        }
        // Creates the JCManager client with this key if it doesn't exist yet. Logging in needs a
        // saved openid, so with no openid the method stops here.
        if (JCManager.getInstance().client == null)
            JianyouWatchApplicatiion.initJuPhoon(key);
        if (sp.getString("openid", "").equals("")) {
            return;
        }
        // getAndSet lets only the first call in a 3000 ms window continue. For example, calls at 0
        // ms and 1,200 ms give one login attempt, and the delayed reset reopens the gate at 3,000
        // ms.
        if (isJFLogging.getAndSet(true)) {
            //剑烽登录中，请求延迟，防止频繁登录
            return;
        }
        mHandler.postDelayed(() -> isJFLogging.set(false), 3000);
        // A login is attempted only when the client state is not 3.
        if (JCManager.getInstance().client.getState() != 3) {
            JCClient.LoginParam param = new JCClient.LoginParam();
            JCManager.getInstance().client.login(sp.getString("openid", ""), "11111111", param);
        }
    }

    @Override
    public void getVideoUserInfoSuccess(VideoUserInfoResponse.VideoUserInfo videoUserInfo) {
        if (videoUserInfo == null) {
            return;
        }
        // Type 1 uses JCManager. It initializes the client with the account's app key if needed,
        // then logs in under the 3000 ms gate shared with getJuPhonKeySuccess.
        if ("1".equals(videoUserInfo.getVideoType())) {
            String appKey = videoUserInfo.getAppKey();
            String userId = videoUserInfo.getUserId();
            if (JCManager.getInstance().client == null)
                JianyouWatchApplicatiion.initJuPhoon(appKey);
            if (isJFLogging.getAndSet(true)) {
                //剑烽登录中，请求延迟，防止频繁登录
                return;
            }
            mHandler.postDelayed(() -> isJFLogging.set(false), 3000);
            if (JCManager.getInstance().client.getState() != 3) {
                JCClient.LoginParam param = new JCClient.LoginParam();

                JCManager.getInstance().client.login(userId, "111111", param);
            }
        }
        if ("3".equals(videoUserInfo.getVideoType())) {
            int userId = videoUserInfo.getVideoId();
            String appKey = videoUserInfo.getAppKey();
            //视频锐客初始化 登录
            if (BRManager.getInstance().anychat == null) {
                BussinessCenter.mContext = this;
                BRManager.getInstance().initialize(getApplicationContext());
                BRManager.getInstance().connectAndLogin(appKey, userId, sp.getString("account", "nick"));
            } else {
                if (!BRManager.getInstance().isSelfOnline()) { //用户登出后重新登录
                    BRManager.getInstance().connectAndLogin(appKey, userId, sp.getString("account", "nick"));
                    BRManager.getInstance().resetEvent();
                    Log.e("MainActivity", "佰锐 用户已经登出，重新登录...");
                }
            }
        }
        Log.e("MainActivity", "==========获取视频账号信息==================");
    }

    public void showNoDevices() {
        // The first button opens QrCodeActivity to bind a device. The second checks the home tab
        // again, so the tab bar doesn't stay on a tab whose page never opened.
        DialogUtils.showNormalDialog(MainActivity.this,
                R.string.bind_device,
                R.string.device_not_bind_go_to_bind,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Jump2Activity(QrCodeActivity.class);
                        dialog.dismiss();
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        rdHome.setChecked(true);
                        dialog.dismiss();
                    }
                });

    }

    public boolean checkHasDevice() {
        // Opens a new session on each call and loads all stored devices, so the check reflects
        // what is currently in the database.
        List<DeviceInfo> deviceInfos = GreenDaoManager.getInstance().getMaster().newSession().loadAll(DeviceInfo.class);
        return deviceInfos != null && deviceInfos.size() != 0;
    }

    @Override
    public void titleInit() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenRefreshTemp(TemperatureRefreshEvent temperatureRefreshEvent) {
        // Asks the home page for the latest temperature and deletes the stored temperature record
        // keyed by the event's IMEI. The heart-rate handler below does the same for heart records.
        boolean refresh = temperatureRefreshEvent.isRefresh();
        if (refresh) {
            ((TxNewHomeFragment) fragments.get(0)).getLastTempNow();
            greenDaoManager.getNewSession().getDeviceTemperatureRecordDao().deleteByKey(temperatureRefreshEvent.getImei());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenRefreshHeart(HeartRefreshEvent heartRefreshEvent) {
        boolean refresh = heartRefreshEvent.isRefresh();
        if (refresh) {
            ((TxNewHomeFragment) fragments.get(0)).getLastHeartNow();
            greenDaoManager.getNewSession().getDeviceHeartRecordDao().deleteByKey(heartRefreshEvent.getImei());

            LogUtil.d(TAG, "Heart Refresh Event");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapChangedEvent(MapChangedEvent event) {
        // Replaces the map fragment at index 1 only when its class differs from the one requested,
        // reusing the cached instance if there is one. The adapter is then given the updated list.
        // Map types other than 0, 1 and 2 are ignored.
        switch (event.getMapType()) {
            case 0:
                if (!(fragments.get(1) instanceof LocationFragment)) {
                    if (locationFragment == null) {
                        locationFragment = LocationFragment.newInstance();
                    }
                    fragments.set(1, locationFragment);
                    dynamicFragmentAdapter.updateData(fragments);
                }
                break;
            case 1:
                if (!(fragments.get(1) instanceof TencentLocationFragment)) {
                    if (tencentLocationFragment == null) {
                        tencentLocationFragment = TencentLocationFragment.newInstance();
                    }
                    fragments.set(1, tencentLocationFragment);
                    dynamicFragmentAdapter.updateData(fragments);
                }
                break;
            case 2:
                if (!(fragments.get(1) instanceof GoogleLocationFragment)) {
                    if (googleLocationFragment == null) {
                        googleLocationFragment = GoogleLocationFragment.newInstance();
                    }
                    fragments.set(1, googleLocationFragment);
                    dynamicFragmentAdapter.updateData(fragments);
                }
                break;
        }

    }


}
