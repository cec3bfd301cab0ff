/*
 * Drives the home screen for the selected wearable device: avatar, name, IMEI, battery, last
 * position, and the latest heart-rate and temperature readings, with one-minute measurement
 * countdowns. Dagger injects the presenter, data cache, Picasso and GreenDao manager in onCreate.
 * The presenter answers through the view callbacks: a location result fans out to
 * refreshCurrentDeviceStatus, setLastHeartAndTemp and setLocationUi. The selected device lives in
 * currentDeviceInfo, is mirrored into dataCache, and is saved as "default_imei" so onResume and
 * the device popup can restore or switch it. A started measurement stores a per-IMEI record with a
 * deadline, then binds a countdown service whose ticks reach the UI through a listener or the
 * inner broadcast receiver. EventBus events and map reverse-geocoding also feed the same views.
 */
package com.sydetia.studentcard.guard.fragments.new_homefragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.sydetia.studentcard.guard.R;
import com.sydetia.studentcard.guard.activities.main.MainActivity;
import com.sydetia.studentcard.guard.bean.SlideShowResponse;
import com.sydetia.studentcard.guard.customview.GlideImageLoader;
import com.sydetia.studentcard.guard.customview.MocTypePopupWindow;
import com.sydetia.studentcard.guard.net.HomeBaseModule;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.mine.function.web.AdWebActivity;
import com.midezo.adddevice.activity.qr_code.QrCodeActivity;
import com.midezo.deviceinfo.activity.award.AwardActivity;
import com.midezo.deviceinfo.activity.contact.DeviceContactActivity;
import com.midezo.deviceinfo.activity.device_data.DeviceDataActivity;
import com.midezo.deviceinfo.activity.equipment_data.AddWatchActivity;
import com.midezo.deviceinfo.activity.heart_breat.HeartDeticalActivity;
import com.midezo.deviceinfo.activity.home_work.HomeworkActivity;
import com.midezo.deviceinfo.activity.open_wx_notification.OpenWxNotificationActivity;
import com.midezo.deviceinfo.activity.temperature.TemperatureActivity;
import com.midezo.deviceinfo.utils.DataUtils;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.bean.LastLocationResponse;
import com.lk.baselibrary.bean.TempOrHeartResponse;
import com.lk.baselibrary.constants.CMDS;
import com.lk.baselibrary.constants.Constants;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.MarqueeText;
import com.lk.baselibrary.customview.TxDialog;
import com.lk.baselibrary.dao.DeviceHeartRecord;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.DeviceTemperatureRecord;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.RefLocationTimeEvent;
import com.lk.baselibrary.service.CountDownHeartService;
import com.lk.baselibrary.service.CountDownTempService;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ScreenUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.ToastUtil;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, the device popup's item listener, the banner click listener, the
 * reverse-geocode listener and the heart countdown listener, so all of those callbacks land on
 * this one instance and share its fields.
 */
public class TxNewHomeFragment extends BaseFragment implements MocTypePopupWindow.OnItemClickListener, TxNewHomeFragContract.TxNewFragView, OnBannerListener, GeocodeSearch.OnGeocodeSearchListener, CountDownHeartService.OnCountDownListener {

    private static final String TAG = "TxNewHomeFragment";
    @BindView(R.id.fill_bind_btn)
    FilletButton filletButton;
    @BindView(R.id.iv_close_notification)
    ImageView ivCloseHomeNotification;
    @BindView(R.id.tv_open_wx_notification)
    TextView tvOpenWx;
    @BindView(R.id.tv_home_open_notification)
    TextView tvOpenHomeNotification;
    @BindView(R.id.rl_wx_notification)
    RelativeLayout rlWxNotification;
    @BindView(R.id.ll_item_weichat)
    LinearLayout lLWeiChat;
    @BindView(R.id.bga_homework)
    BGABadgeLinearLayout bgaHomeworkLayout;
    @BindView(R.id.iv_add_or_change)
    ImageView ivAddOrChangeBaby;
    @BindView(R.id.ll_adversting)
    LinearLayout llAdversting;
    @BindView(R.id.ll_more)
    LinearLayout lLMore;
    @BindView(R.id.bga_red_flower)
    BGABadgeLinearLayout bgaFlowerLayout;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_device_imei)
    TextView tvDeviceImei;
    @BindView(R.id.rl_heart_root)
    RelativeLayout rlHeartRoot;
    @BindView(R.id.rl_temp_root)
    RelativeLayout rlTempRoot;
    @BindView(R.id.ll_bind_view)
    LinearLayout llBindView;
    @BindView(R.id.rl_unbind)
    RelativeLayout rlUnBindView;
    @BindView(R.id.ll_callphone)
    LinearLayout lLCall;
    @BindView(R.id.ll_watch_setting)
    LinearLayout llWatchSetting;
    @BindView(R.id.rl_child_notification)
    RelativeLayout rlChildNofification;
    /**
     * Set true by doNoNetWork and back to false by setLastLocationSuccess; the address view
     * retries the location request on tap only while it is true.
     */
    private boolean isReNet = false;

    /**
     * Captured in onAttach, which runs before onCreate, and used as the Context for preferences,
     * intents, receiver registration and service binding throughout the class.
     */
    private Activity actvity;

    /**
     * Request code passed by showSetPhone and matched in onActivityResult to pick up the phone
     * entered on the device screen.
     */
    private static final int BIND_DEVICE_PHONE_REQUEST = 1212;
    /**
     * Bound devices, reloaded from the database or the presenter in many places; showChangeWindow
     * reorders it, and onItemClick reads it with position minus one, so the popup and this list
     * must share the same order.
     */
    private List<DeviceInfo> bindDevicesInfos;

    /**
     * Static unread count; setChatNumber is its only writer in this class.
     */
    private static int mCount = 0;
    /**
     * Holds the single instance that newInstance hands out.
     */
    private static TxNewHomeFragment txNewHomeFragment = null;

    /**
     * The first call creates the instance kept in the static field, and every later call returns
     * that same object with a fresh argument bundle; createView reads "bindPhoneStatus" back from
     * it.
     */
    public static TxNewHomeFragment newInstance(int bindStatus) {
        Bundle args = new Bundle();
        args.putInt("bindPhoneStatus", bindStatus);
        if (null == txNewHomeFragment) {
            txNewHomeFragment = new TxNewHomeFragment();
        }
        txNewHomeFragment.setArguments(args);
        return txNewHomeFragment;
    }

    private SpHelper sp;

    /**
     * 0 means no parent phone is bound yet: fill_bind_btn and popup row 0 then open the bind-phone
     * dialog instead of the QR screen, and bindPhoneSuccess sets it to 1.
     */
    private int bindPhoneStatus = 1;
    private UserInfo userInfo;
    /**
     * Read from default preferences "LOGIN_TYPE" with -1 when absent; the value 3 hides the
     * add/change controls in refreshBindDevicesLayout and skips the badge in refreshNotifyStatus.
     */
    private int loginType = -1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.actvity = activity;
    }

    @Override
    public void setPresenter(TxNewHomeFragPresenter presenter) {
        this.txNewHomeFragPresenter = presenter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null == bannerAdLists) {
            bannerAdLists = new ArrayList<>();
        }
        tvLastAddress.requestFocus();
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        if (null != outstate)
            super.onSaveInstanceState(outstate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginType = PreferenceManager.getDefaultSharedPreferences(actvity).getInt("LOGIN_TYPE", -1);
        sp = SpHelper.init(actvity);
        // The receiver is created once and kept; it is registered in onViewCreated and removed in
        // onDestroyView.
        if (null == heartBroadReceiver) {
            heartBroadReceiver = new HeartBroadReceiver();
        }
        bindDevicesInfos = new ArrayList<>();
        // GeocodeSearch's constructor declares AMapException; if it fails, mGeocodeSearch stays
        // null, and setLocationUi checks for null before any reverse lookup.
        try {
            mGeocodeSearch = new GeocodeSearch(getContext());
            mGeocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Fills every @Inject field (presenter, dataCache, picasso, greenDaoManager); the log line
        // right after it and both service connections below rely on these fields.
        DaggerTxNewHomeComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .txNewFragModule(new TxNewFragModule(this, this))
                .homeBaseModule(new HomeBaseModule())
                .build()
                .inject(this);
        LogUtil.d("mDatacache", dataCache.getDevice().toString());
        userInfo = dataCache.getUser();
        // Registers the @Subscribe methods at the end of the class; onDestroy unregisters them.
        EventBus.getDefault().register(this);

        // On connect, the temperature record for the current IMEI gives a deadline, and time is
        // that deadline minus now; a missing record counts as deadline 0, so time is negative. On
        // the first connection, a past deadline writes a fresh one-minute deadline and starts the
        // timer. A deadline under 60 s away resumes it: for example, a deadline 25 000 ms ahead
        // gives 25000/1000 = 25, below 60, so a 25 000 ms timer starts. Time of 60 s or more
        // starts nothing.
        tempServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                CountDownTempService.TimerBinder binder = (CountDownTempService.TimerBinder) service;
                long value;
                DeviceTemperatureRecord deviceTemperatureRecord = greenDaoManager.getNewSession()
                        .getDeviceTemperatureRecordDao().load(dataCache.getDevice().getImei());
                if (null == deviceTemperatureRecord) {
                    value = 0;
                } else {
                    value = deviceTemperatureRecord.getTimeOutMillions();
                }
                // Negative or zero means no measurement is running for this device; positive means
                // one is still within its window.
                long time = value - System.currentTimeMillis();
                if (null == mCountDownTempService) {
                    mCountDownTempService = binder.getService();
                    if (time <= 0) {
                        // 1000 * 60 = 60 000 ms, the length of one measurement window.
                        long timeOut = System.currentTimeMillis() + 1000 * 60;
                        DeviceTemperatureRecord record = greenDaoManager.getNewSession()
                                .getDeviceTemperatureRecordDao().load(dataCache.getDevice().getImei());
                        // Inserts a new row keyed by IMEI or updates the existing one, storing the
                        // pre-measurement value and timestamp so they can be shown again when the
                        // window closes.
                        if (null == record) {
                            DeviceTemperatureRecord deviceTemperatureRecord1 = new DeviceTemperatureRecord();
                            deviceTemperatureRecord1.setImei(dataCache.getDevice().getImei());
                            deviceTemperatureRecord1.setLastTemp(lastTemp);
                            deviceTemperatureRecord1.setLastTimeStamp(lastTempTime);
                            deviceTemperatureRecord1.setTimeOutMillions(timeOut);
                            greenDaoManager.getNewSession().getDeviceTemperatureRecordDao().insert(deviceTemperatureRecord1);
                            List<DeviceHeartRecord> deviceHeartRecordList = greenDaoManager.getNewSession().getDeviceHeartRecordDao().loadAll();
                        } else {
                            record.setImei(dataCache.getDevice().getImei());
                            record.setLastTemp(lastTemp);
                            record.setLastTimeStamp(lastTempTime);
                            record.setTimeOutMillions(timeOut);
                            greenDaoManager.getNewSession().getDeviceTemperatureRecordDao().update(record);
                        }
                        // Recomputed after the database writes so the timer covers only what is
                        // left of the minute, slightly under 60 000 ms.
                        long ti = timeOut - System.currentTimeMillis();

                        // No listener is set on the temperature service here; in this class the
                        // temperature button label is updated only by the receiver's
                        // ACTION_TICKING_TEMP branch.
                        mCountDownTempService.startHeartTimer(ti, 1000L);
                    } else if (time > 0 && time / 1000 < 60) {
                        if (!mCountDownTempService.isCountDownIng()) {
                            mCountDownTempService.startHeartTimer(time, 1000L);
                        }
                    }
                } else {
                    // Service already held from an earlier bind: it is restarted with the
                    // remaining time only if it is idle, so a running countdown is not reset.
                    if (!mCountDownTempService.isCountDownIng()) {
                        mCountDownTempService.startHeartTimer(time, 1000L);
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Cleared so the next measurement or resume binds the service again instead of
                // calling a stale reference.
                mCountDownTempService = null;
            }
        };
        // Mirrors the temperature connection with DeviceHeartRecord rows, and on the first
        // connection also registers this fragment as the countdown listener, which routes ticks to
        // countDownHeartTick and the end to countDownHeartFinish.
        heartServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                CountDownHeartService.TimerBinder binder = (CountDownHeartService.TimerBinder) service;
                long value;
                DeviceHeartRecord deviceHeartRecord = greenDaoManager.getNewSession().getDeviceHeartRecordDao().load(dataCache.getDevice().getImei());
                if (null == deviceHeartRecord) {
                    value = 0;
                } else {
                    value = deviceHeartRecord.getTimeOutMillions();
                }
                long time = value - System.currentTimeMillis();
                if (null == mCountDownHeartService) {
                    mCountDownHeartService = binder.getService();
                    if (time <= 0) {
                        // Same 60 000 ms window as temperature, measured from the moment the
                        // service connects.
                        long timeOut = System.currentTimeMillis() + 1000 * 60;
                        DeviceHeartRecord record = greenDaoManager.getNewSession().getDeviceHeartRecordDao().load(dataCache.getDevice().getImei());
                        if (null == record) {
                            DeviceHeartRecord deviceHeartRecord1 = new DeviceHeartRecord();
                            deviceHeartRecord1.setImei(dataCache.getDevice().getImei());
                            deviceHeartRecord1.setLastHeart(lastHeart);
                            deviceHeartRecord1.setLastHeartStamp(lastHeartTime);
                            deviceHeartRecord1.setTimeOutMillions(timeOut);
                            greenDaoManager.getNewSession().getDeviceHeartRecordDao().insert(deviceHeartRecord1);
                            List<DeviceHeartRecord> deviceHeartRecordList = greenDaoManager.getNewSession().getDeviceHeartRecordDao().loadAll();
                            for (DeviceHeartRecord record1 : deviceHeartRecordList) {
                                LogUtil.d(TAG, record1.toString());
                            }
                        } else {
                            record.setImei(dataCache.getDevice().getImei());
                            record.setLastHeart(lastHeart);
                            record.setLastHeartStamp(lastHeartTime);
                            record.setTimeOutMillions(timeOut);
                            greenDaoManager.getNewSession().getDeviceHeartRecordDao().update(record);
                            List<DeviceHeartRecord> deviceHeartRecordList = greenDaoManager.getNewSession().getDeviceHeartRecordDao().loadAll();
                            for (DeviceHeartRecord record1 : deviceHeartRecordList) {
                                LogUtil.d(TAG, record1.toString());
                            }
                        }

                        long ti = timeOut - System.currentTimeMillis();
                        mCountDownHeartService.startHeartTimer(ti, 1000L);
                    } else if (time > 0 && time / 1000 < 60) {
                        if (!mCountDownHeartService.isCountDownIng()) {
                            mCountDownHeartService.startHeartTimer(time, 1000L);
                        }
                    }
                    // Runs only when the service is first obtained; a later connect with the
                    // service already held skips this call.
                    mCountDownHeartService.setOnCountDownListener(TxNewHomeFragment.this);
                } else {
                    if (!mCountDownHeartService.isCountDownIng()) {
                        mCountDownHeartService.startHeartTimer(time, 1000L);
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mCountDownHeartService = null;
            }
        };
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "createView");
        View view = LayoutInflater.from(actvity).inflate(R.layout.fragment_newtxhome, container, false);
        bindPhoneStatus = getArguments().getInt("bindPhoneStatus");
        return view;
    }

    @BindView(R.id.btn_calc_heart)
    LinearLayout btnCalcHeart;
    @BindView(R.id.tv_heart_value)
    TextView tvHeartValue;
    @BindView(R.id.tv_heart_report_time)
    TextView tvHeartReportTime;
    @BindView(R.id.btn_calc_temp)
    LinearLayout btnCalcTemp;
    @BindView(R.id.tv_btn_heart)
    TextView tvBtnHeart;
    @BindView(R.id.tv_btn_temp)
    TextView tvBtnTemp;
    @BindView(R.id.tv_temp_value)
    TextView tvTempValue;
    @BindView(R.id.tv_temp_report_time)
    TextView tvTempReportTime;

    @BindView(R.id.ll_add_watch)
    LinearLayout llAddWatch;

    @OnClick({R.id.ll_add_watch, R.id.rl_temp_root, R.id.tv_home_open_notification, R.id.fill_bind_btn, R.id.ll_more, R.id.iv_add_or_change, R.id.ll_item_weichat, R.id.iv_child_header, R.id.rl_heart_root, R.id.ll_callphone, R.id.ll_pbook_or_video, R.id.last_position_address_tv, R.id.tv_temp_report_time, R.id.tv_open_wx_notification, R.id.rl_close_wx_notification, R.id.tv_device_edit, R.id.btn_calc_heart, R.id.btn_calc_temp})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void optionsClick(View v) {
        Intent intent1 = new Intent();
        switch (v.getId()) {
            case R.id.rl_temp_root:
            	Jump2Activity(TemperatureActivity.class);
                break;
            case R.id.btn_calc_heart:
                // The heart command is sent only when the device's heart-rate flag is "1";
                // otherwise the tap does nothing. Success comes back through cmdGetHeartSuccess,
                // which starts the countdown.
                if ("1".equals(dataCache.getDevice().getHeartRate())){
                    txNewHomeFragPresenter.cmdGetHeart(CMDS.CMD_SET_HEART);
                }
                break;
            case R.id.btn_calc_temp:
                // Same rule for temperature: flag "1" is required, and cmdGetTemperatureSuccess
                // follows a successful command.
                if ("1".equals(dataCache.getDevice().getTemperature())){
                    txNewHomeFragPresenter.cmdGetTemperature(CMDS.CMD_SET_TEMPERATURE);
                }
                break;
            case R.id.ll_add_watch:
                showChangeWindow();
                // These entries are disabled to stop double taps; onResume enables the header,
                // chat, call, more and bind button again, and llAddWatch is enabled again when its
                // popup is dismissed.
                llAddWatch.setEnabled(false);
                break;
            case R.id.iv_child_header:
            case R.id.tv_device_edit:
                J2Setting();
                // Disabled to avoid opening the settings screen twice; onResume enables it again.
                ivHeader.setEnabled(false);
                break;
            case R.id.rl_heart_root:
            	Jump2Activity(HeartDeticalActivity.class);
                break;
            // 更多
            case R.id.ll_more:
            	Jump2Activity(AwardActivity.class);
                // Disabled until onResume runs after the opened screen returns.
                lLMore.setEnabled(false);
                break;
            // 作业
            case R.id.ll_item_weichat:
            	Jump2Activity(HomeworkActivity.class);
                break;
            // 通讯录。
            case R.id.ll_pbook_or_video:
            	Jump2Activity(DeviceContactActivity.class);
                break;
            case R.id.iv_add_or_change:
                // Unlike ll_add_watch, this entry toggles the popup without disabling anything, so
                // a second tap closes it through the showWindowFlag branch.
                showChangeWindow();
                break;
            case R.id.fill_bind_btn:
                // 绑定手机号
                if (bindPhoneStatus == 0) {
                    // An open device popup is dismissed first so only the dialog remains; the
                    // return skips the QR screen until bindPhoneSuccess flips the status.
                    if (null != mocTypePopupWindow && mocTypePopupWindow.isShowing()) {
                        mocTypePopupWindow.dismiss();
                    }
                	showBindPhoneDialog();
                    return;
                }
                intent1 = new Intent(actvity, QrCodeActivity.class);
                intent1.putExtra("BIND_WATCH", false);
                startActivity(intent1);
                // Stays disabled until onResume re-enables it after the QR screen returns.
                filletButton.setEnabled(false);
                break;
            case R.id.last_position_address_tv:
                // A tap on the address retries only after doNoNetWork has reported a failure;
                // otherwise the tap is ignored.
                if (isReNet) {
                    refreshLocationMessage();
                }
                break;
            case R.id.tv_open_wx_notification:
            case R.id.tv_home_open_notification:
            	Jump2Activity(OpenWxNotificationActivity.class);
                return;
            case R.id.rl_close_wx_notification:
                // Persists the choice; refreshNotifyStatus reads "no_show_wx_notification" and
                // stops touching the banner once it is true.
                sp.putBoolean("no_show_wx_notification", true);
                rlWxNotification.setVisibility(View.GONE);
                break;
            case R.id.ll_callphone:
                // uiCall decides between setting a phone, confirming a call, or the permission
                // notice first.
                uiCall();
                break;
        }
    }

    /**
     * Badge rule: 1 to 99 is shown as the number, anything above 99 as "99+" (150 shows "99+"),
     * and zero or negative hides the badge. Returns early when the views are not bound.
     */
    public void setHomeworkCount(int count) {
        if (bgaHomeworkLayout == null) {
            return;
        }
        if (count > 0 && count <= 99) {
            bgaHomeworkLayout.showTextBadge(Integer.toString(count));
        } else if (count > 99) {
            bgaHomeworkLayout.showTextBadge("99+");
        } else if (count <= 0) {
            bgaHomeworkLayout.hiddenBadge();
        }
    }

    /**
     * Same badge rule as setHomeworkCount, applied to the flower badge.
     */
    public void setAwardCount(int count) {
        if (bgaFlowerLayout == null) {
            return;
        }
        if (count > 0 && count <= 99) {
            bgaFlowerLayout.showTextBadge(Integer.toString(count));
        } else if (count > 99) {
            bgaFlowerLayout.showTextBadge("99+");
        } else if (count <= 0) {
            bgaFlowerLayout.hiddenBadge();
        }
    }

    /**
     * 0 while no popup is shown, 1 while one is; showChangeWindow toggles on it and the dismiss
     * listener resets it.
     */
    private int showWindowFlag = 0;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showChangeWindow() {
        bindDevicesInfos = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().loadAll();
        if (showWindowFlag == 0) {
            // Reordering is skipped when nothing is selected or nothing is bound, leaving the
            // database order.
            if ( null != currentDeviceInfo && !bindDevicesInfos.isEmpty()) {
                setCurrenDevicetTop();
            }
            mocTypePopupWindow = new MocTypePopupWindow(actvity, llAddWatch, bindDevicesInfos);
            mocTypePopupWindow.refresh(bindDevicesInfos);
            mocTypePopupWindow.showPosition();
            mocTypePopupWindow.setListener(this);
            // Any dismissal, including an outside tap, clears the popup reference, resets the
            // toggle and re-enables llAddWatch, which the click handler disabled.
            mocTypePopupWindow.setOnDismissListener(() -> {
                mocTypePopupWindow = null;
                showWindowFlag = 0;
                if (null != llAddWatch) llAddWatch.setEnabled(true);
            });
            showWindowFlag = 1;
        } else {
            // Second call while open: the popup is closed and the state reset directly.
            mocTypePopupWindow.dismiss();
            mocTypePopupWindow = null;
            showWindowFlag = 0;
        }
    }

    // 设置顶置设备
    private void setCurrenDevicetTop() {
        // Builds a new list with currentDeviceInfo first, followed by the remaining devices minus
        // the first one with the same IMEI. For example, [A, B, C] with B current gives [B, A, C].
        // If no IMEI matches, the current device is still placed first and all loaded devices
        // follow. The break right after remove avoids iterating a list that has just changed.
        List<DeviceInfo> deviceInfos = new ArrayList<>();
        deviceInfos.add(0, currentDeviceInfo);
        for (DeviceInfo info : bindDevicesInfos) {
            if (info.getImei().equals(currentDeviceInfo.getImei())) {
                bindDevicesInfos.remove(info);
                break;
            }
        }
        if (!deviceInfos.isEmpty() && bindDevicesInfos.size() != 0) {
            deviceInfos.addAll(1, bindDevicesInfos);
        }
        bindDevicesInfos = deviceInfos;
    }

    /**
     * 手表 设置
     */
    private void J2Setting() {
        // Opens the device settings screen for the cached device's IMEI with BIND_WATCH false.
        Intent intent1 = new Intent(actvity, AddWatchActivity.class);
        intent1.putExtra("imei", dataCache.getDevice().getImei());
        intent1.putExtra("BIND_WATCH", false);
        startActivity(intent1);
    }

    /**
     * 根据定位类型
     *      //GPS   h获取GPS定位图标
     *      //LBS  ====获取LBS定位图标
     *      //wifi  ==获取wifi定位图标
     */
    @Override
    public int setLocationTypeIcon(String locationType) {
        // Unknown types keep the GPS icon. A null type makes the string switch throw
        // NullPointerException, which the catch turns into the same GPS default. For example,
        // "WIFI" gives the wifi icon and "UWB" the GPS icon.
        int id = R.drawable.icon_gps;
        try {
            switch (locationType) {
                case "GPS":
                    id = R.drawable.icon_gps;
                    break;
                case "WIFI":
                    id = R.drawable.icon_wifi_positioning;
                    break;
                case "LBS":
                    id = R.drawable.icon_base_station;
                    break;
                default:
                    break;
            }
            return  id;
        } catch (Exception e) {
            LogUtil.d("exception", e.getMessage());
            return id;
        }
    }

    @Override
    public void uiCall() {
        // An empty phone leads to showSetPhone. Otherwise, with permission granted, doCall shows
        // the confirmation; without it, a notice appears first and its confirm button also ends in
        // doCall.
        if (currentDeviceInfo.getPhone().equals("")) {
            showSetPhone();
        } else if (txNewHomeFragPresenter.hadCallPermission(getActivity())) {
            doCall();
        } else {
            doPreGrantPermission();
        }
    }

    // 拨打电话前提示需要电话权限
    private void doPreGrantPermission() {
        // Only explains why the phone permission is needed; the positive button proceeds to the
        // call confirmation in doCall.
        DialogUtils.showNormalDialog(context, "提示", "拨打电话给学生证APP需要授权电话权限",
                (dialog, which) -> doCall(), null);
    }

    private void doCall() {
        // The message joins the call label with the device's name and phone. On confirm, an empty
        // phone opens the device data screen instead, and a non-empty one is dialled through the
        // presenter using the phone from dataCache, which the selection logic keeps equal to
        // currentDeviceInfo.
        DialogUtils.showNormalDialog(context, R.string.call,
                getString(R.string.will_call) + currentDeviceInfo.getName() + " (" + currentDeviceInfo.getPhone() + ")",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (TextUtils.isEmpty(currentDeviceInfo.getPhone())) {
                            Intent intent = new Intent(getActivity(), DeviceDataActivity.class);
                            intent.putExtra("imei", currentDeviceInfo.getImei());
                            startActivity(intent);
                        } else {
                            txNewHomeFragPresenter.call(getActivity(), dataCache.getDevice().getPhone());
                        }
                    }
                }, null);
    }

    @Override
    public void showSetPhone() {
        // Leads to the settings screen with set_child_phone true and waits for a result under
        // BIND_DEVICE_PHONE_REQUEST; onActivityResult saves the returned phone.
        DialogUtils.showNormalDialog(context, R.string.call, R.string.not_set_phone_go_to_setting,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(getActivity(), AddWatchActivity.class);
                        intent.putExtra("imei", currentDeviceInfo.getImei());
                        intent.putExtra("set_child_phone", true);
                        startActivityForResult(intent, BIND_DEVICE_PHONE_REQUEST);
                    }
                }, null);
    }

    @BindView(R.id.rl_home_title)
    RelativeLayout rlTitle;


    @BindView(R.id.iv_remain_battery)
    ImageView ivBattery;
    @BindView(R.id.tv_remain_battery)
    TextView tvBattery;

    @Inject
    TxNewHomeFragPresenter txNewHomeFragPresenter;
    /**
     * Last known readings and their timestamps; set from responses or from the displayed text when
     * a measurement starts, and shown again by setTempUI and setHeartUI when a countdown ends.
     */
    private String lastTemp;
    private long lastTempTime;
    private String lastHeart;
    private long lastHeartTime;
    private MocTypePopupWindow mocTypePopupWindow;
    /**
     * The selected device; uiCall, setSupportFunUi, onRefLocationTimeEvent and onActivityResult
     * dereference it and expect it to be set.
     */
    private DeviceInfo currentDeviceInfo;
    /**
     * Five icons ordered 0, 25, 50, 75 and 100; setBatterys picks an index from the battery band
     * or uses the charging value as the index.
     */
    private int[] electrics4 = {R.drawable.icon_home_electricity_0,
            R.drawable.icon_home_electricity_25, R.drawable.icon_home_electricity_50,
            R.drawable.icon_home_electricity_75, R.drawable.icon_home_electricity_100};
    // 4
    private int[] electrics = {R.drawable.icon_home_electricity_0, R.drawable.icon_home_electricity_30,
            R.drawable.icon_home_electricity_60, R.drawable.icon_home_electricity_100};
    @BindView(R.id.iv_child_header)
    CircleImageView ivHeader;

    @BindView(R.id.ll_pbook_or_video)
    LinearLayout lLVideoOrPbBook;
    @BindView(R.id.last_location_time)
    TextView tvLastTime;
    @BindView(R.id.last_position_address_tv)
    MarqueeText tvLastAddress;
    @BindView(R.id.iv_location_type)
    ImageView ivLocationType;
    @Inject
    DataCache dataCache;
    @Inject
    Picasso picasso;
    @Inject
    GreenDaoManager greenDaoManager;

    // TIMER
    private CountDownHeartService mCountDownHeartService;
    private CountDownTempService mCountDownTempService;
    private HeartBroadReceiver heartBroadReceiver;
    @BindView(R.id.bga_ll_notification_center)
    BGABadgeLinearLayout bgaLlNotificationCenter;
    @BindView(R.id.iv_open_notification)
    ImageView ivOpenNotification;
    private TxDialog txDialog;
    private ServiceConnection tempServiceConnection;
    private ServiceConnection heartServiceConnection;
    private CountDownTimer tempCountTimer;
    private CountDownTimer heartCountTimer;
    private GeocodeSearch mGeocodeSearch;
    /**
     * The same list is given to the banner and read by OnBannerClick, so click positions index the
     * images currently shown.
     */
    private List<SlideShowResponse.SlideshowBean> bannerAdLists;
    @BindView(R.id.banner_ad)
    Banner bannerAd;
    @BindView(R.id.iv_pb_video)
    ImageView ivPbVideo;
    @BindView(R.id.tv_pb_video)
    TextView tvPbVideo;
    @BindView(R.id.bga_pb_video)
    BGABadgeLinearLayout bgaPbVideo;

    @Override
    public void showBannerAds(SlideShowResponse response) {
        // Replaces the list reference and pushes it to the banner, keeping OnBannerClick's indices
        // aligned with the new images.
        if(bannerAd!=null) {
            bannerAd.setDrawingCacheEnabled(false);
            bannerAdLists = response.getSlideshow();
            bannerAd.update(bannerAdLists);
        }
    }

    @Override
    public void getBannerFailed() {
    }

    /**
     * 刷新消息中心开启状态
     */
    @Override
    public void refreshNotifyStatus() {
        // Reloads the user row by the cached openid. Status 2, outside login type 3, shows a
        // drawable badge on the notification center. Any other status hides the badge and the
        // WeChat banner.
        userInfo = greenDaoManager.getNewSession().getUserInfoDao().load(dataCache.getUser().getOpenid());
        if (bgaLlNotificationCenter != null) {
            if (userInfo.getStatus() == 2) {
                if (loginType == 3) {
                } else {
                    // 获取自定义背景
                    Bitmap bitmap;
                    // Above API 21, the drawable is drawn onto an ARGB_8888 bitmap of its
                    // intrinsic size. Older versions decode the resource directly, and
                    // BitmapFactory returns null for a resource it cannot decode, hence the null
                    // check before showing it.
                    if (Build.VERSION.SDK_INT > 21) {
                        Drawable drawable = context.getDrawable(R.drawable.shape_icon_notification);
                        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                    } else {
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_icon_notification);
                    }
                    boolean isNoShow = sp.getBoolean("no_show_wx_notification", false);
                    if (bgaLlNotificationCenter != null && null != bitmap) {
                        bgaLlNotificationCenter.showDrawableBadge(bitmap);
                    }
                    if (!isNoShow) {
                        if (rlWxNotification == null) {
                            return;
                        }
                        if (bindDevicesInfos == null || bindDevicesInfos.size() == 0) {
                            rlWxNotification.setVisibility(View.GONE);
                        } else {
                            rlWxNotification.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                if ( bgaLlNotificationCenter.isShowBadge()) {
                    if (bgaLlNotificationCenter != null) {
                        bgaLlNotificationCenter.hiddenBadge();
                    }
                }
                rlWxNotification.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 查询体温返回
     *
     * @param response
     */
    @Override
    public void showLastTemperature(TempOrHeartResponse response) {
        // Stores the queried reading, stops a running countdown because the answer has arrived,
        // and renders it; setTempUI also re-enables the measure button.
        lastTemp = response.getData().getLastData();
        lastTempTime = response.getData().getLastDataTime();
        // 获取数据后停止定时
        if (null != mCountDownTempService) {
            mCountDownTempService.stopHeartTimer();
        }
        setTempUI(lastTemp, lastTempTime);
    }


    /**
     * 查询心率返回
     *
     * @param response
     */
    @Override
    public void showLastHeart(TempOrHeartResponse response) {
        // Same flow as showLastTemperature for heart rate.
        lastHeart = response.getData().getLastData();
        lastHeartTime = response.getData().getLastDataTime();
        // 获取数据后停止定时
        if (null != mCountDownHeartService) {
            mCountDownHeartService.stopHeartTimer();
        }
        setHeartUI(lastHeart, response.getData().getLastDataTime());
    }

    private void setHeartUI(String lastHeart, long lastDataTime) {
        // 获取数据后设置界面数据。同时倒计时结束。先清空原有。在更新UI
        if (null == lastHeart) {
            tvHeartValue.setText("——");
            tvHeartReportTime.setText("");
            tvHeartReportTime.setVisibility(View.GONE);
        } else {
            try {
                double h = Double.parseDouble(lastHeart);
                if (h == 0 || lastDataTime == 0) {
                    tvHeartValue.setText("——");
                    tvHeartReportTime.setVisibility(View.GONE);
                } else {
                    tvHeartValue.setText(lastHeart);
                    tvHeartReportTime.setText(DateUtils.getNewLocationMsgCenterTime(lastDataTime));
                    tvHeartReportTime.setVisibility(View.VISIBLE);
                }
            } catch (NumberFormatException e) {
                tvHeartValue.setText("——");
                tvHeartReportTime.setVisibility(View.GONE);
            }
        }
        btnCalcHeart.setEnabled(true);
        tvBtnHeart.setText(R.string.start_measure);
        tvBtnHeart.requestLayout();
    }

    private void setTempUI(String lastTemp, long lastTempTime) {
        // Same rules as setHeartUI; a valid reading is passed through DataUtils.formatDoubleTo1
        // before display.
        if (null == lastTemp) {
            tvTempValue.setText("——");
            tvTempReportTime.setText("");
            tvTempReportTime.setVisibility(View.GONE);
        } else {
            try {
                double t = Double.parseDouble(lastTemp);
                if (t == 0 || lastTempTime == 0) {
                    tvTempValue.setText("——");
                    tvTempReportTime.setVisibility(View.GONE);
                } else {
                    tvTempValue.setText(DataUtils.formatDoubleTo1(Double.parseDouble(lastTemp)));
                    tvTempReportTime.setText(DateUtils.getNewLocationMsgCenterTime(lastTempTime));
                    tvTempReportTime.setVisibility(View.VISIBLE);
                }
            } catch (NumberFormatException e) {
                tvTempValue.setText("——");
                tvTempReportTime.setVisibility(View.GONE);
            }
        }
        btnCalcTemp.setEnabled(true);
        tvBtnTemp.setText(R.string.start_measure);
        tvBtnTemp.requestLayout();
    }

    /**
     * 获取心率请求成功
     */
    @Override
    public void cmdGetHeartSuccess() {
        // Captures the value currently on screen as the one to restore; "——" becomes "0", which
        // setHeartUI later shows as "——" again. The button is disabled and the value blanked for
        // the measurement window.
        lastHeart = tvHeartValue.getText().toString();
        if (lastHeart.equals("——")){
            lastHeart = "0";
        }
        btnCalcHeart.setEnabled(false);
        tvHeartValue.setText("——");
        tvHeartReportTime.setVisibility(View.INVISIBLE);
        tvHeartReportTime.setVisibility(View.INVISIBLE);
        // 开启倒计时 开启Service 倒计时。
        if (null == mCountDownHeartService) {
            Intent intent = new Intent(actvity, CountDownHeartService.class);
            actvity.bindService(intent, heartServiceConnection, Context.BIND_AUTO_CREATE);
        } else {
            DeviceHeartRecord record = greenDaoManager.getNewSession().getDeviceHeartRecordDao().load(dataCache.getDevice().getImei());
            long timeOut = System.currentTimeMillis() + 1000 * 60;
            if (null == record) {
                DeviceHeartRecord deviceHeartRecord = new DeviceHeartRecord();
                deviceHeartRecord.setImei(dataCache.getDevice().getImei());
                deviceHeartRecord.setLastHeart(lastHeart);
                deviceHeartRecord.setLastHeartStamp(lastHeartTime);
                deviceHeartRecord.setTimeOutMillions(timeOut);
                greenDaoManager.getNewSession().getDeviceHeartRecordDao().insert(deviceHeartRecord);

            } else {
                record.setImei(dataCache.getDevice().getImei());
                record.setLastHeart(lastHeart);
                record.setLastHeartStamp(lastHeartTime);
                record.setTimeOutMillions(timeOut);
                greenDaoManager.getNewSession().getDeviceHeartRecordDao().update(record);
            }
            DeviceInfo deviceInfo = dataCache.getDevice();
            // Also saves the end time on the device row; the temperature path does not do this.
            deviceInfo.setCountTimeEndMillions(timeOut);
            greenDaoManager.getNewSession().getDeviceInfoDao().save(deviceInfo);
            long t = timeOut - System.currentTimeMillis();
            mCountDownHeartService.startHeartTimer(t, 1000L);
        }
    }

    /**
     * 获取体温请求成功
     */
    @Override
    public void cmdGetTemperatureSuccess() {
        // Same start sequence as cmdGetHeartSuccess, storing the deadline in a
        // DeviceTemperatureRecord instead.
        lastTemp = tvTempValue.getText().toString();
        if (lastTemp.equals("——")){
            lastTemp= "0";
        }
        btnCalcTemp.setEnabled(false);
        tvTempValue.setText("——");
        tvTempReportTime.setVisibility(View.INVISIBLE);
        if (null == mCountDownTempService) {
            Intent intent = new Intent(actvity, CountDownTempService.class);
            actvity.bindService(intent, tempServiceConnection, Context.BIND_AUTO_CREATE);
        } else {
            DeviceTemperatureRecord temperatureRecord = greenDaoManager.getNewSession().getDeviceTemperatureRecordDao().load(dataCache.getDevice().getImei());
            long timeOut = System.currentTimeMillis() + 1000 * 60;
            if (null == temperatureRecord) {
                DeviceTemperatureRecord record = new DeviceTemperatureRecord();
                record.setImei(dataCache.getDevice().getImei());
                record.setLastTemp(lastTemp);
                record.setLastTimeStamp(lastTempTime);
                record.setTimeOutMillions(timeOut);
                greenDaoManager.getNewSession().getDeviceTemperatureRecordDao().insert(record);
            } else {
                temperatureRecord.setImei(dataCache.getDevice().getImei());
                temperatureRecord.setLastTemp(lastTemp);
                temperatureRecord.setLastTimeStamp(lastTempTime);
                temperatureRecord.setTimeOutMillions(timeOut);
                greenDaoManager.getNewSession().getDeviceTemperatureRecordDao().update(temperatureRecord);
            }

            long t = timeOut - System.currentTimeMillis();
            mCountDownTempService.startHeartTimer(t, 1000L);
        }
    }
    // 设置电池界面
    private void setBatterys(int b, int batteryNum, int charging) {
        // b is shown as a percentage. With batteryNum 0 the icon comes from bands: above 80 gives
        // index 4, above 50 index 3, above 15 index 2, above 0 index 1, else index 0; for example
        // 60 gives index 3, the 75 icon. batteryNum 4 or 3 index the five- or four-icon array by
        // charging instead. This class only calls it with (b, 0, 0).
        if (null != tvBattery) {
            tvBattery.setText(b + "%");
        }
        if (null == ivBattery) {
            return;
        }
        if (batteryNum == 0) {
            if (b > 80) {
                ivBattery.setImageResource(electrics4[4]);
            } else if (b > 50) {
                ivBattery.setImageResource(electrics4[3]);
            } else if (b > 15) {
                ivBattery.setImageResource(electrics4[2]);
            } else if (b > 0) {
                ivBattery.setImageResource(electrics4[1]);
            } else {
                ivBattery.setImageResource(electrics4[0]);
            }
        }
        if (batteryNum == 4) {
            ivBattery.setImageResource(electrics4[charging]);
        } else if (batteryNum == 3) {
            ivBattery.setImageResource(electrics[charging]);
        }
    }


    /**
     * 相关定位信息
     *
     * @param ld
     */

    public void setLocationUi(LastLocationResponse ld) {
        if (ld != null) {
            if (ld.getData() != null) {
                // The text after the first occurrence of the city string is kept, skipping one
                // character past that index; for example, a match at index 5 keeps everything from
                // index 6. When the string is absent, indexOf returns -1 and substring(0) keeps
                // the whole address.
                String addr = ld.getData().getAddr();
                int cityIndex = addr.indexOf(getString(R.string.city));
                String formatAddressCity = addr.substring(cityIndex + 1, addr.length());
               // The update time is written into a view that has just been hidden, so it stays
               // invisible.
               if (tvLastTime!=null) tvLastTime.setVisibility(View.GONE) ;
               if (tvLastTime!=null) tvLastTime.setText(DateUtils.getNewLocationMsgCenterTime(ld.getData().getUpdateTime()));
                if (!TextUtils.isEmpty(formatAddressCity)) {
                    tvLastAddress.setText(formatAddressCity);
                } else {
                    // An empty trimmed address falls back to an asynchronous AMap reverse lookup
                    // with a 200 radius; the result is written by onRegeocodeSearched.
                    if (mGeocodeSearch != null && !TextUtils.isEmpty(ld.getData().getLatitude()) && !TextUtils.isEmpty(ld.getData().getLongitude())) {
                        LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(ld.getData().getLatitude()), Double.parseDouble(ld.getData().getLongitude()));

                        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                        mGeocodeSearch.getFromLocationAsyn(query);
                    }
                }
                if (null != ivLocationType) {
                    ivLocationType.setImageResource(setLocationTypeIcon(ld.getData().getLocationType()));
                }
            }
        }
    }

    /**
     * 弹框点击事件
     *
     * @param position
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onItemClick(int position) {
        // Row 0 adds a device, or asks for the parent phone first when none is bound. Other rows
        // map to bindDevicesInfos.get(position - 1); after showChangeWindow's reorder, row 1 is
        // the current device.
        if (position == 0) {
            if (bindPhoneStatus == 0) {
                mocTypePopupWindow.dismiss();
            	showBindPhoneDialog();
                return;
            }
            Jump2Activity(QrCodeActivity.class);
        } else {
            requestCurrentDeviceMsg(bindDevicesInfos.get(position - 1));
        }
    }

    /**
     * 重新请求当前设备信息。
     *
     * @param deviceInfo
     */
    private void requestCurrentDeviceMsg(DeviceInfo deviceInfo) {
        // Makes the device current in the cache and in "default_imei", refreshes the feature
        // toggles, and stops any running countdown because it belonged to the previous device. It
        // then requests the new device's location and has MainActivity reload chat members and
        // note the change; it assumes the host is MainActivity.
        dataCache.setDevice(deviceInfo);
        sp.putString("default_imei",deviceInfo.getImei());
        dataCache.updateDevice(deviceInfo);
        currentDeviceInfo = dataCache.getDevice();
        // 设置功能启用是否
        setSupportFunUi();
        if (mCountDownTempService != null && mCountDownTempService.isCountDownIng()) {
            mCountDownTempService.stopHeartTimer();
        }
        if (mCountDownHeartService != null && mCountDownHeartService.isCountDownIng()) {
            mCountDownHeartService.stopHeartTimer();
        }
        txNewHomeFragPresenter.requestLastLocation(actvity);
        ((MainActivity) getActivity()).getChatGroupMembers();
        Log.d(TAG, "Home currDevice:" + dataCache.getDevice().getImei());
        ((MainActivity) getActivity()).setChangeDevices();
    }

    /**
     * 设置未读消息条数
     *
     * @param count
     */
    public void setChatNumber(int count) {
        // Only stores the count in the static field.
        mCount = count;
    }

	public void refreshDevices(){
		// Reloads the list from the presenter. With devices, the cache is reset to the current
		// selection; with none, "has_bind" is cleared and every DeviceInfo row is deleted.
		this.bindDevicesInfos.clear();
        this.bindDevicesInfos = txNewHomeFragPresenter.getDeviceList();
        if (this.bindDevicesInfos != null && this.bindDevicesInfos.size() != 0) {
            refreshDataCache(this.bindDevicesInfos);
        } else if ( this.bindDevicesInfos.size()== 0) {
            sp.putBoolean("has_bind", false);
            greenDaoManager.getSession().deleteAll(DeviceInfo.class);
        }
	}

	private void refreshDataCache(List<DeviceInfo> deviceInfos){
		// 首先取出 currentDeviceInfo 为dataCache 设置值，以防没bindDeviceInfo。
        dataCache.setDevice(currentDeviceInfo);
		if (null != mocTypePopupWindow) mocTypePopupWindow.refresh(deviceInfos);
        // 请求设备信息。
        requestCurrentDeviceMsg(dataCache.getDevice());
	}

    /**
     * 刷新当前手表状态信息
     * @param ld
     */
    public void refreshCurrentDeviceStatus(LastLocationResponse ld) {
        Log.e("TxNewHomeFragment","=refreshCurrentDeviceStatus=");
        // Loads the avatar with Picasso, using the girl icon when sex is "0" and the boy icon
        // otherwise, as both placeholder and error image; without an image URL the icon is set
        // directly. Battery is updated only when the response carries data.
        DeviceInfo device = dataCache.getDevice();
        if (null != ivHeader && device != null && !TextUtils.isEmpty(device.getImage())) {
            picasso.load(device.getImage()).placeholder(device.getSex().equals("0") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy).error(device.getSex().equals("0") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy).fit().into(ivHeader);
        } else {
            ivHeader.setImageResource(device.getSex().equals("0") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy);
        }
        if (null != tvNickName && device != null) {
            tvNickName.setText(device.getName());
        }
        if (null != tvDeviceImei && device != null) {
            tvDeviceImei.setText("IMEI:" + device.getImei());
        }
        if (ld == null || ld.getData() == null) {
            return;
        }

        setBatterys(ld.getData().getBattery(), 0, 0);
    }

    public DeviceInfo getCurrentDeviceInfo() {
        return currentDeviceInfo;
    }

    public void setCurrentDeviceInfo(DeviceInfo currentDeviceInfo) {
        this.currentDeviceInfo = currentDeviceInfo;
    }

    public void updateDevices() {
        // Keeps the cached device as the selection when one is already chosen, otherwise takes the
        // first bound device, then rebuilds the bound or unbound layout.
        this.bindDevicesInfos.clear();
        this.bindDevicesInfos = txNewHomeFragPresenter.getDeviceList();
        if (this.bindDevicesInfos != null && this.bindDevicesInfos.size() != 0) {
            if (null != currentDeviceInfo) {
               if (dataCache.getDevice()!=null){
                   currentDeviceInfo = dataCache.getDevice();
               }
            } else {
                currentDeviceInfo = this.bindDevicesInfos.get(0);
            }
        }
        refreshBindUI();
        Log.e("TxNewHomeFragment","============updateDevices$refreshBindUI================");
    }

    public void refreshBindUI() {
        // Reloads the list and, when non-empty, settles the selection. A current device missing
        // from the database sets status 1; one still present is refreshed from its row. The
        // cache's device wins when set. Otherwise the held selection stays if it still exists,
        // else the first device is used. The result is written to the cache and "default_imei",
        // and location and chat members are requested.
        this.bindDevicesInfos = txNewHomeFragPresenter.getDeviceList();
        if (bindDevicesInfos != null) {
            for (int index = 0; index < bindDevicesInfos.size(); index++) {
                LogUtil.d(TAG, bindDevicesInfos.get(index).toString());
            }
        }
        if ( bindDevicesInfos!=null) {
			for(DeviceInfo info : bindDevicesInfos){
				LogUtil.d(TAG,"info："+info.toString());
				if (null!= currentDeviceInfo &&info.getImei().equals(currentDeviceInfo.getImei())){
					LogUtil.d(TAG,"Current devices："+info.getImei());
				}
			}
        }
        if (null != this.bindDevicesInfos && bindDevicesInfos.size() != 0) {
            int status = 0;
            if (greenDaoManager == null) {
                greenDaoManager = GreenDaoManager.getInstance();
            }
            if (null != currentDeviceInfo) {
                DeviceInfo deviceInfo = greenDaoManager.getNewSession().getDeviceInfoDao().load(currentDeviceInfo.getImei());
                if (null == deviceInfo) {
                    status = 1;
                } else {
                    currentDeviceInfo = deviceInfo;
                    dataCache.updateDevice(currentDeviceInfo);
                }
            }
            if (null != dataCache && null != dataCache.getDevice()) {
                currentDeviceInfo = dataCache.getDevice();
                // The image comes from the database row when one exists for the IMEI, else the
                // cached image is kept.
                currentDeviceInfo.setImage(greenDaoManager.getSession().getDeviceInfoDao().load(dataCache.getDevice().getImei()) == null ? dataCache.getDevice().getImage() : greenDaoManager.getSession().getDeviceInfoDao().load(dataCache.getDevice().getImei()).getImage());
            } else if (null != currentDeviceInfo && status == 0) {
            } else {
                currentDeviceInfo = this.bindDevicesInfos.get(0);
            }
            refreshBindDevicesLayout(true);
            dataCache.setDevice(currentDeviceInfo);
            sp.putString("default_imei",currentDeviceInfo.getImei());
            dataCache.updateDevice(currentDeviceInfo);
            setSupportFunUi();
            txNewHomeFragPresenter.requestLastLocation(actvity);
            ((MainActivity) actvity).getChatGroupMembers();
        } else {
            // No bound devices: only the unbound layout is shown, and no location request is made.
            refreshBindDevicesLayout(false);
        }
    }

    private void setSupportFunUi() {
        // Virtual devices (flag "1") hide the chat and more entries. The temperature and heart
        // panels appear only when their flags on currentDeviceInfo are "1".
        if (null != ivPbVideo && null != tvPbVideo) {
            ivPbVideo.setImageResource(R.drawable.icon_phonebook);
            tvPbVideo.setText(R.string.device_msg_address_book_manage);
        }
        if ("1".equals(dataCache.getDevice().getVirtualFlag())) {
            if (null != lLWeiChat && null != lLMore) {
                lLWeiChat.setVisibility(View.GONE);
                lLMore.setVisibility(View.GONE);
            }
        } else {
            if (null != lLWeiChat && null != lLMore) {
                lLWeiChat.setVisibility(View.VISIBLE);
                lLMore.setVisibility(View.VISIBLE);
            }
        }
        if (null != rlTempRoot) rlTempRoot.setVisibility("1".equals(currentDeviceInfo.getTemperature())? View.VISIBLE : View.GONE);
        if (null != rlHeartRoot) rlHeartRoot.setVisibility("1".equals(currentDeviceInfo.getHeartRate())? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible and the cached device has an IMEI, the location is
        // requested and feature visibility re-applied. When it is hidden, the advertising
        // container is emptied.
        if (isVisibleToUser) {
            if (null != dataCache) {
                dataCache.getUser();
            }
            if (null != dataCache) {
                if (dataCache.getDevice().getImei() == null) {
                    return;
                } else {
                    getLastLocation();
                    setSupportFunUi();
                }
            }
        } else {
            if (llAdversting != null && llAdversting.getChildCount() != 0) {
                llAdversting.removeAllViews();
            }
        }
    }

    public void getLastLocation() {
        txNewHomeFragPresenter.requestLastLocation(actvity);
    }

    /**
     * 设备连接失败信息
     */
    @Override
    public void doNoNetWork() {
        // Posts to the UI thread so the views are touched on the main thread whichever thread
        // reports the failure; it also arms the tap-to-retry flag.
        actvity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != tvLastAddress) {
                    tvLastAddress.setText(R.string.please_click_to_retrieve_location_info);
                }
                isReNet = true;
            }
        });
    }

    /**
     * 请求异常信息
     */
    @Override
    public void setError() {
        // Shows the request-error toast on the UI thread.
        actvity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(actvity, R.string.request_exception, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.d(TAG, this.getClass().getSimpleName() + "  onViewCreated");
        // Listens for tick and finish of both countdowns. Passing PERMISSION_WATCH_RECEIVER means
        // only senders holding that permission are delivered to this receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constants.ACTION_FINISH_HEART);
        filter.addAction(Constants.ACTION_TICKING_HEART);
        filter.addAction(Constants.ACTION_FINISH_TEMP);
        filter.addAction(Constants.ACTION_TICKING_TEMP);
        actvity.registerReceiver(heartBroadReceiver, filter, Constants.PERMISSION_WATCH_RECEIVER, null);
        LogUtil.d(TAG, "user OpenID:" + dataCache.getUser().getOpenid());
        // The presenter's device list decides whether the bound or unbound layout is shown first.
        bindDevicesInfos = txNewHomeFragPresenter.getDeviceList();
        LogUtil.d(TAG, "bindDevicesInfos.size:" + bindDevicesInfos.size());
        refreshBindDevicesLayout(bindDevicesInfos != null && !bindDevicesInfos.isEmpty());
        if (null != rlChildNofification) {
            RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) rlChildNofification.getLayoutParams();
            // The child panel is sized to 45% of the screen width; a 1080 px width gives 486 px.
            ll.height = (int) (ScreenUtil.getPhoneWidth(actvity) * 0.45);
            rlChildNofification.setLayoutParams(ll);
        }
        if (null == bannerAdLists) {
            bannerAdLists = new ArrayList<>();
        }
        // The banner starts on the current (possibly empty) list, and requestBannerAds later
        // replaces it through showBannerAds.
        bannerAd.setOnBannerListener(this);
        bannerAd.setDrawingCacheEnabled(false);
        bannerAd.setImages(bannerAdLists).setImageLoader(new GlideImageLoader()).start();
        if (bannerAd != null) {
            txNewHomeFragPresenter.requestBannerAds();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 异步IO请求相关
     *
     * @param ld
     */
    @Override
    public void setLastLocationSuccess(LastLocationResponse ld) {
        // Clears the retry flag, then updates header and battery, then readings and timers, then
        // the address.
        isReNet = false;
        refreshCurrentDeviceStatus(ld);
        setLastHeartAndTemp(ld);
        setLocationUi(ld);
    }

    @Override
    public void setLastLocationFailed(LastLocationResponse response) {
        if (response != null) {
            refreshCurrentDeviceStatus(response);
        }
        setLastHeartAndTemp(response);
        if (null != tvLastAddress) {
            tvLastAddress.setText(R.string.unknown_location_click_to_locate);
        }
        if (null != tvLastTime) tvLastTime.setVisibility(View.INVISIBLE);
        if (null != ivLocationType) ivLocationType.setImageResource(R.drawable.icon_gps_inaccurate);
    }


    /**
     * 获取 心率 与温度数据。
     *
     * @param resopnse
     */

    public void setLastHeartAndTemp(LastLocationResponse resopnse) {
        // For each metric enabled on the device and present in the response, the reading and its
        // parsed timestamp are stored. A stored deadline still in the future resumes the countdown
        // instead of showing the value. For example, a deadline 20 000 ms ahead restarts an idle
        // service with 20 000 ms, or binds it so its connection resumes. An expired or missing
        // deadline stops any timer and shows the reading.
        if (currentDeviceInfo == null || resopnse == null) return;
        if (resopnse.getData() == null) return;
        // 测量体温
        if ("1".equals(currentDeviceInfo.getTemperature())&&!TextUtils.isEmpty(resopnse.getData().getTemperature())) {
            // 获取当前存储数据库中设备
            lastTemp = resopnse.getData().getTemperature();
            // Converts the response's date string into the millisecond timestamp that setTempUI
            // checks against zero.
            lastTempTime = DateUtils.getStrDateToTimestamp(resopnse.getData().getTemperatureTime());
            DeviceTemperatureRecord deviceTemperatureRecord = greenDaoManager.getSession().getDeviceTemperatureRecordDao().load(dataCache.getDevice().getImei());
            long recordTimeOut = 0;
            if (null != deviceTemperatureRecord) {
                recordTimeOut = deviceTemperatureRecord.getTimeOutMillions();
            }
            // 当还在请求动画时。
            if (recordTimeOut > 0 && recordTimeOut - System.currentTimeMillis() > 0) { // 说明还在请求时期。
                if (null != mCountDownTempService) {
                    if (!mCountDownTempService.isCountDownIng())
                        mCountDownTempService.startHeartTimer(recordTimeOut - System.currentTimeMillis(), 1000L);
                } else {
                    Intent intent = new Intent(actvity, CountDownTempService.class);
                    actvity.bindService(intent, tempServiceConnection, Context.BIND_AUTO_CREATE);
                }
            } else { // 说明请求结束时期
                if (null != mCountDownTempService) mCountDownTempService.stopHeartTimer();
                setTempUI(lastTemp, lastTempTime);
            }
        }
        if ("1".equals(currentDeviceInfo.getHeartRate())&&!TextUtils.isEmpty(resopnse.getData().getRate())) {
            lastHeart = resopnse.getData().getRate();
            lastHeartTime = DateUtils.getStrDateToTimestamp(resopnse.getData().getRateTime());
            DeviceHeartRecord deviceHeartRecord = greenDaoManager.getSession().getDeviceHeartRecordDao().load(dataCache.getDevice().getImei());
            long recordTimeOut = 0;
            if (null != deviceHeartRecord) {
                recordTimeOut = deviceHeartRecord.getTimeOutMillions();
            }
            if (recordTimeOut > 0 && recordTimeOut - System.currentTimeMillis() > 0) {
                if (null != mCountDownHeartService) {
                    if (!mCountDownHeartService.isCountDownIng())
                        mCountDownHeartService.startHeartTimer(recordTimeOut - System.currentTimeMillis(), 1000L);
                } else {
                    Intent intent = new Intent(actvity, CountDownHeartService.class);
                    actvity.bindService(intent, heartServiceConnection, Context.BIND_AUTO_CREATE);
                }
            } else {
                if (null != mCountDownHeartService) mCountDownHeartService.stopHeartTimer();
                setHeartUI(lastHeart, lastHeartTime);
            }
        }
    }

    @Override
    public void bindPhoneSuccess() {
        // Marks the phone as bound so later taps skip the dialog, then moves on to the QR screen.
        ToastUtil.toastShort(R.string.bind_phone_success);
        bindPhoneStatus = 1;
        Intent intent = new Intent(actvity, QrCodeActivity.class);
        intent.putExtra("BIND_WATCH", false);
        Jump2Activity(QrCodeActivity.class);
    }

    @Override
    public void bindPhoneError() {
        ToastUtil.toastShort(R.string.bind_phone_fail);
    }


    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        // Restores the selection. If the cached device is still in the database, the
        // "default_imei" match among stored devices wins, falling back to the cached one. If it is
        // gone, the default or else the first stored device is used. With no stored devices the
        // selection is left unchanged. The result is written back to the cache and preferences.
        LogUtil.d(TAG, this.getClass().getSimpleName() + "onResume");
        super.onResume();
        if (null != dataCache) {
            if (checkDeviceExists(dataCache.getDevice())) {
                bindDevicesInfos = greenDaoManager.getNewSession().getDeviceInfoDao().loadAll();
                DeviceInfo info = findDefaultDeviceInfo(bindDevicesInfos);
                if (info != null) {
                    currentDeviceInfo = info;
                } else {
                    currentDeviceInfo = dataCache.getDevice();
                }
                dataCache.setDevice(currentDeviceInfo);
                sp.putString("default_imei", currentDeviceInfo.getImei());
            } else {
                bindDevicesInfos = greenDaoManager.getNewSession().getDeviceInfoDao().loadAll();
                if (!bindDevicesInfos.isEmpty()) {
                    DeviceInfo info = findDefaultDeviceInfo(bindDevicesInfos);
                    if (info != null) {
                        currentDeviceInfo = info;
                    } else {
                        currentDeviceInfo = bindDevicesInfos.get(0);
                    }
                    dataCache.setDevice(currentDeviceInfo);
                    sp.putString("default_imei", currentDeviceInfo.getImei());
                }
            }
        } else {
            LogUtil.e(TAG, "dataCache is NULL onResume");
        }
        bindDevicesInfos = txNewHomeFragPresenter.getDeviceList();

        // Re-enables the entries the click handler disabled to stop double taps.
        if (ivHeader!=null) ivHeader.setEnabled(true);
        if (lLWeiChat!=null) lLWeiChat.setEnabled(true);
        if (lLCall != null)lLCall.setEnabled(true);
        if (lLMore != null)lLMore.setEnabled(true);
        if (filletButton !=null)filletButton.setEnabled(true);

    }


    // 获取默认设备信息
    private DeviceInfo findDefaultDeviceInfo( List<DeviceInfo> bindDevicesInfo) {
        // Returns the device whose IMEI equals "default_imei"; null when the key is empty, the
        // list is empty, or nothing matches.
        DeviceInfo defaultDeviceInfo = null;
        String defaultImei = sp.getString("default_imei","");
        if (!TextUtils.isEmpty(defaultImei) && !bindDevicesInfo.isEmpty()){
            for (DeviceInfo info: bindDevicesInfo) {
               if (info.getImei().equals(defaultImei)){
                   defaultDeviceInfo = info;
                   break;
               }
            }
        }
        Log.e(TAG,"Default Dev = "+((defaultDeviceInfo != null)?defaultDeviceInfo.getImei():""));
        return defaultDeviceInfo;
    }

    public void requestUserMsg() {
        // 请求用户相关
        txNewHomeFragPresenter.requestUserInfo();
        userInfo = greenDaoManager.getNewSession().getUserInfoDao().load(dataCache.getUser().getOpenid());
    }

    /**
     * 检查当前手表是否存在绑定列表中
     *
     * @param currentDeviceInfo
     * @return
     */
    private boolean checkDeviceExists(DeviceInfo currentDeviceInfo) {
        // True only when a DeviceInfo row with the same IMEI is stored; null input gives false.
        if (currentDeviceInfo == null) {
            return false;
        }
        DeviceInfo info = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao()
                .load(currentDeviceInfo.getImei());
        return info != null;
    }

    @Override
    public void onDestroyView() {
        LogUtil.d(TAG, "onDestroyView");
        // The receiver registered in onViewCreated is removed here, so the two must stay paired.
        actvity.unregisterReceiver(heartBroadReceiver);
        super.onDestroyView();
        if (null != tempCountTimer) {
            tempCountTimer.cancel();
        }
    }

    public void showBindPhoneDialog() {
        // Collects the parent phone. Empty input prompts for a number, and any length other than
        // 11 asks for a correct one. Exactly 11 characters are sent to the presenter and the
        // dialog closes; the outcome arrives in bindPhoneSuccess or bindPhoneError.
        txDialog = new TxDialog(getContext());
        txDialog.setType(101)
                .setTitle(getString(R.string.bind_device_need_bind_parent_phone))
                .setHint(getString(R.string.input_phone_number)).setMaxNumber(11)
                .setKeyBoradType(2)
                .setPostiveClick(new TxDialog.OnDialogPostiveClick() {
                    @Override
                    public void postiveClick(String phone, TxDialog txDialog) {
                        if (phone.equals("")) {
                            ToastUtil.toastShort(R.string.input_phone_number);
                        } else {
                            if (phone.length() != 11) ToastUtil.toastShort(R.string.input_correct_phone_number);
                            else {
                                txNewHomeFragPresenter.bindPhone(phone);
                                txDialog.dismiss();
                            }
                        }
                    }
                });
        if ( null != txDialog && !txDialog.isShowing()){
            txDialog.show();
        }

    }

    public void setBindPhoneStatus(int bindPhoneStatus) {
        this.bindPhoneStatus = bindPhoneStatus;
    }

    public void refreshBindDevicesLayout(boolean isShow) {
        // true shows the bound layout and hides the unbound one; login type 3 also hides the add
        // and change controls and the WeChat banner. false shows the unbound layout and hides the
        // banner and watch settings.
        if (isShow) { // Status = true
            if (loginType == 3) {
                if (null != ivAddOrChangeBaby) ivAddOrChangeBaby.setVisibility(View.GONE);
                if (null != llAddWatch)llAddWatch.setVisibility(View.GONE);
                if (null != llWatchSetting) llWatchSetting.setVisibility(View.GONE);
                if (null!= rlWxNotification) rlWxNotification.setVisibility(View.GONE);
            } else {
                if (null != llWatchSetting) llWatchSetting.setVisibility(View.GONE);
            }
            if (null != rlUnBindView) rlUnBindView.setVisibility(View.GONE);
            if (null != llBindView) llBindView.setVisibility(View.VISIBLE);
        } else {
            if (null != rlUnBindView) rlUnBindView.setVisibility(View.VISIBLE);
            if (null != llBindView) llBindView.setVisibility(View.GONE);
            if (null != llWatchSetting) llWatchSetting.setVisibility(View.GONE);
            if (null != rlWxNotification) rlWxNotification.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy");
        super.onDestroy();
        if (bannerAd != null)
            bannerAd.stopAutoPlay();
        EventBus.getDefault().unregister(this);
    }

    public void unbindSelectDeviceInfo(){
        // Drops the selection when its row has been deleted, so the next updateDevices falls back
        // to the first bound device.
        if (null != currentDeviceInfo && !checkDeviceExists(currentDeviceInfo)) {
            currentDeviceInfo = null;
        }
    }

    /**
     * 刷新位置信息
     */
    public void refreshLocationMessage() {
        // Same request as getLastLocation; the answer comes back through setLastLocationSuccess or
        // setLastLocationFailed.
        txNewHomeFragPresenter.requestLastLocation(actvity);
    }

    @Override
    public void OnBannerClick(int position) {
        // The item is read from bannerAdLists at the clicked position. Only a URL matching an
        // optional http or https scheme, then "://" and non-space characters, is counted through
        // the presenter and opened in AdWebActivity with its title. A URL starting with the scheme
        // and "://" matches; one without "://" is ignored.
        SlideShowResponse.SlideshowBean slideshow = bannerAdLists.get(position);
        LogUtil.d("SlideshowBean", slideshow.toString());
        if (slideshow == null) {
            return;
        }
        if (slideshow.getUrl() == null) {
            return;
        }
        if (Pattern.compile("^((https|http|)?:\\/\\/)[^\\s]+").matcher(slideshow.getUrl()).matches()) {
            txNewHomeFragPresenter.calcBannerClick(slideshow.getId());
            Intent intent = new Intent(actvity, AdWebActivity.class);
            intent.putExtra("adUrl", slideshow.getUrl());
            intent.putExtra("adTitle", slideshow.getTitle());
            actvity.startActivity(intent);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-empty returned phone is saved to the device.
        if (resultCode == Activity.RESULT_OK && requestCode == BIND_DEVICE_PHONE_REQUEST) {
            if (data != null) {
                String phone = data.getStringExtra("child_phone");
                if (phone != null && !phone.equals("")) {
                    currentDeviceInfo.setPhone(phone);
                    // insertOrReplace writes the whole current record, and the cache is updated so
                    // doCall's dialled number matches.
                    greenDaoManager.getNewSession().getDeviceInfoDao().insertOrReplace(currentDeviceInfo);
                    dataCache.updateDevice(currentDeviceInfo);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDeviceByEvent(ChangeBindDeviceEvent event) {
        // Redraws the header from the cached device only when the event reports a change.
        if (event.isChange()) {
            refreshCurrentDevice(dataCache.getDevice());
        }
    }

    public void refreshCurrentDevice(DeviceInfo deviceInfo) {
        // Same avatar, name and IMEI drawing as refreshCurrentDeviceStatus for a given device,
        // with a lowercase "imei:" label and no battery update.
        if (null != ivHeader && !TextUtils.isEmpty(deviceInfo.getImage())) {
            picasso.load(deviceInfo.getImage()).placeholder(deviceInfo.getSex().equals("0") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy)
                    .error(deviceInfo.getSex().equals("0") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy).fit().into(ivHeader);
        } else {
            ivHeader.setImageResource(deviceInfo.getSex().equals("0") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy);
        }
        if (null != tvNickName) {
            tvNickName.setText(deviceInfo.getName());
        }
        if (null != tvDeviceImei) {
            tvDeviceImei.setText("imei:" + deviceInfo.getImei());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefLocationTimeEvent(RefLocationTimeEvent event) {
        // Refreshes the location only when the event concerns the selected device.
        if (event.imei.equals(currentDeviceInfo.getImei())) {
            refreshLocationMessage();
        }
        Log.e("TxNewHomeFragment","Tx onRefLocationTimeEvent");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceNowLocation(MqttEvent event) {
        // Only "deviceNowLocation" events for the selected IMEI trigger a refresh; any exception
        // during the check is caught and printed.
        try {
            if (!"deviceNowLocation".equals(event.getType()))
                return;
            // 比较 imei是否相同
            if ((event.getImei()).equals(currentDeviceInfo.getImei())) {
               refreshLocationMessage();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only result code 1000 is handled: a formatted address is shown, and a missing one shows
        // the unknown-location text; any other code leaves the address unchanged.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                RegeocodeAddress address = result.getRegeocodeAddress();
                address.getCity();
                String addressName = address.getFormatAddress();
                tvLastAddress.setText(addressName);
            } else {
                tvLastAddress.setText(R.string.unknown_location_click_to_locate);
            }
        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    /**
     * Queries the stored readings; the answers reach showLastTemperature and showLastHeart, which
     * stop any running countdown.
     */
    public void getLastTempNow() {
        txNewHomeFragPresenter.queryLastTemperature(CMDS.CMD_QUERY_TEMPERATURE);
    }

    public void getLastHeartNow() {
        txNewHomeFragPresenter.queryLastHeart(CMDS.CMD_QUERY_HEART);
    }

    @Override
    public void countDownHeartTick(long millisUntilFinished) {
        // Integer division turns milliseconds into whole seconds for the label; 45 800 ms shows
        // 45.
        long sec = millisUntilFinished / 1000;
        LogUtil.d("countHearttime", sec + " s");
        if (null != tvBtnHeart) {
            tvBtnHeart.setText(String.format(getString(R.string.fmt_measure), sec));
        }
    }

    @Override
    public void countDownHeartFinish() {
        // Deletes the heart record only once its deadline has passed, then restores the last
        // reading if all the views are still bound.
        DeviceHeartRecord record = greenDaoManager.getNewSession().getDeviceHeartRecordDao().load(dataCache.getDevice().getImei());
        if (null != record) {
            long fTime = record.getTimeOutMillions();
            if (fTime <= System.currentTimeMillis()) {
                greenDaoManager.getNewSession().getDeviceHeartRecordDao().delete(record);
            }
        }
        if (null == btnCalcHeart || null == tvBtnHeart || null == tvHeartValue || null == tvHeartReportTime) {
            return;
        }
        setHeartUI(lastHeart, lastHeartTime);
    }

    /**
     * Tick actions blank the value, hide the time and show the seconds left from
     * "millisUntilFinished" (default 0). Finish actions delete the current IMEI's record whenever
     * one exists, then restore the saved reading if the views are bound.
     */
    class HeartBroadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                String action = intent.getAction();
                if (action.equals(Constants.ACTION_TICKING_HEART)) {
                    long millisUntilFinished = intent.getLongExtra("millisUntilFinished", 0);
                    if (null != tvBtnHeart) {
                        tvHeartValue.setText("——");
                    }
                    tvHeartReportTime.setVisibility(View.GONE);
                    tvBtnHeart.setText(String.format(getString(R.string.fmt_measure), millisUntilFinished / 1000));
                } else if (action.equals(Constants.ACTION_FINISH_HEART)) {
                    DeviceHeartRecord record = greenDaoManager.getNewSession().getDeviceHeartRecordDao().load(dataCache.getDevice().getImei());
                    if (null != record) {
                        long fTime = record.getTimeOutMillions();
                        if (fTime <= System.currentTimeMillis()) {
                            greenDaoManager.getNewSession().getDeviceHeartRecordDao().deleteByKey(dataCache.getDevice().getImei());
                        }else {
                            greenDaoManager.getNewSession().getDeviceHeartRecordDao().deleteByKey(dataCache.getDevice().getImei());
                        }
                    }
                    if (null == btnCalcHeart || null == tvBtnHeart || null == tvHeartValue || null == tvHeartReportTime) {
                        return;
                    }
                    setHeartUI(lastHeart, lastHeartTime);
                }else if (action.equals(Constants.ACTION_TICKING_TEMP)) {
                    long millisUntilFinished = intent.getLongExtra("millisUntilFinished", 0);
                    if (null != tvTempValue) {
                        tvTempValue.setText("——");
                    }
                    tvTempReportTime.setVisibility(View.GONE);
                    tvBtnTemp.setText(String.format(getString(R.string.fmt_measure), millisUntilFinished / 1000));
                } else if (action.equals(Constants.ACTION_FINISH_TEMP)) {
                    DeviceTemperatureRecord record = greenDaoManager.getNewSession().getDeviceTemperatureRecordDao().load(dataCache.getDevice().getImei());
                    if (null != record) {
                        long fTime = record.getTimeOutMillions();
                        if (fTime <= System.currentTimeMillis()) {
                            greenDaoManager.getNewSession().getDeviceTemperatureRecordDao().deleteByKey(dataCache.getDevice().getImei());
                        }else {
                            greenDaoManager.getNewSession().getDeviceTemperatureRecordDao().deleteByKey(dataCache.getDevice().getImei());
                        }
                    }
                    if (null == btnCalcTemp || null == tvBtnTemp || null == tvTempValue || null ==tvTempReportTime) {
                        return;
                    }
                    setTempUI(lastTemp, lastTempTime);
                }
            }
        }
    }
}
