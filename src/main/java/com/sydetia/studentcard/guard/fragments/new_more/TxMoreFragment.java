/*
 * Shows the device "more" page: a four-column grid of feature tiles, toggle rows for rejecting
 * stranger calls, GPS and the dial switch, labels for location mode and volume, and buttons for
 * remote shutdown and unbinding. Dagger injects the presenter, database manager and device cache
 * in onCreate. onViewCreated and onResume both reload the stored device row whose IMEI matches the
 * cached device and rebuild the tiles from that row's capability flags. Clicks go to the
 * presenter, and the IView setters redraw toggles and update the in-memory row. Tile keys open
 * feature activities, and the location-mode screen reports back through a result launcher.
 */
package com.sydetia.studentcard.guard.fragments.new_more;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sydetia.studentcard.guard.R;
import com.sydetia.studentcard.guard.activities.main.MainActivity;
import com.sydetia.studentcard.guard.adapters.WatchRecyManagerAdapter;
import com.sydetia.studentcard.guard.base.WatchType;
import com.sydetia.studentcard.guard.customview.GridDecoration;
import com.sydetia.studentcard.guard.devicefunctions.DeviceFunctionAdapter;
import com.sydetia.studentcard.guard.devicefunctions.FunctionBean;
import com.sydetia.studentcard.guard.fragments.more.base.BasePresenterFragment;
import com.sydetia.studentcard.guard.fragments.more.base.MyBaseModule;
import com.midezo.deviceinfo.activity.check_traffic.CheckTrafficActivity;
import com.midezo.deviceinfo.activity.contact.DeviceContactActivity;
import com.midezo.deviceinfo.activity.contact.HomeContactActivity;
import com.midezo.deviceinfo.activity.contact.WhiteContactsActivity;
import com.midezo.deviceinfo.activity.equipment_data.AddWatchActivity;
import com.midezo.deviceinfo.activity.locationmode.LocationModeActivity;
import com.midezo.deviceinfo.activity.love_reward.LoveRewardActivity;
import com.midezo.deviceinfo.activity.moc_pacerborad.MocBoradContract;
import com.midezo.deviceinfo.activity.monitor_watch.MonitorActivity;
import com.midezo.deviceinfo.activity.no_disturb.NoDisturbActivity;
import com.midezo.deviceinfo.activity.sos_number.SosNumberActivity;
import com.midezo.deviceinfo.activity.step.StepActivity;
import com.midezo.deviceinfo.activity.student_course.CourseActivity;
import com.midezo.deviceinfo.activity.student_data.StudentDataActivity;
import com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity;
import com.midezo.deviceinfo.activity.timing_shutdown.TimeShutDownActivity;
import com.midezo.deviceinfo.activity.topup_center.TopUpActivity;
import com.midezo.deviceinfo.activity.video_call.VideoCallActivity;
import com.midezo.deviceinfo.activity.voice_remind.VoiceRemindActivity;
import com.midezo.deviceinfo.activity.watch_wifi.WatchWifiSettingActivity;
import com.midezo.deviceinfo.bean.LocationMode;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.baselibrary.utils.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view and as the single listener for the buttons, the toggle rows, both
 * KeyValueViews and the grid tiles, so each handler switches on a view id or a tile key.
 */
public class TxMoreFragment extends BasePresenterFragment<TxMorePresenter> implements TxMoreContract.IView, MocBoradContract.IPrestener,
        View.OnClickListener,
        KeyValueView.OnValueClickListener, WatchRecyManagerAdapter.OnFunctionItemClickListener {
    /**
     * ButterKnife fills this from R.id.rv_setting, and onViewCreated needs it already bound
     * because it sets the grid's layout manager and adapter on it.
     */
    @BindView(R.id.rv_setting)
    RecyclerView rvMoreFunction;
    private FilletButton filletButton;
    private FilletButton btnRest;
    private KeyValueView keyVLocation;
    private KeyValueView keyVoiceControl;
    /**
     * Confirmation dialog built in onActivityCreated; its sure callback dials the phone number of
     * the cached device through the presenter.
     */
    private SimpleDialog dialog;
    private RelativeLayout rvRefuseCall, rvGpsSwitch, rvDialSwitch;
    private ImageView ivRefuseType, ivGpsSwitch, ivDialWaitch;
    /**
     * Holds the "loading data" spinner so that hideProgress can dismiss it later.
     */
    private MaterialDialog mProgress;
    //关机等待progress
    private MaterialDialog circleProgress;
    /**
     * Host activity saved in onAttach and used as the context for intents, dialogs, the adapter
     * and finishSelf.
     */
    private Activity activity;
    @Inject
    GreenDaoManager greenDaoManager;

    /**
     * First stored row whose IMEI matches the cached device. A query with no result leaves the
     * previous value in place, so this can stay null or go stale. Toggle decisions in onClick read
     * it.
     */
    private DeviceInfo selectDeviceInfo;
    ArrayList<DeviceInfo> deviceInfos = null;
    @Inject
    DataCache cache;
    /**
     * Tile list shown in the grid; it is replaced by the result of checkModelVersion and handed to
     * the adapter through refresh.
     */
    private List<FunctionBean> manaerEntities = new ArrayList<>();
    private WatchRecyManagerAdapter watchRecyManagerAdapter;
    private WatchType watchType = WatchType.WITH_OUT_VIDEOCALL;
    private View line4, line5;
    /**
     * Last mode delivered by setLocationMode(LocationMode). The result launcher needs it, so a
     * location-mode result that arrives before the first query answer is ignored.
     */
    private LocationMode mLocationMode;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stores the activity before onCreate, so every later callback can use it.
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Dag对于TxMoreFragment的依赖注入
        DaggerTxMoreCompoment.builder()
                .appComponent(MyApplication.getAppComponent())
                .myBaseModule(new MyBaseModule())
                .txMoreModule(new TxMoreModule(this, this))
                .build().inject(this);

        // AndroidX only allows registration before the fragment is started, so this is done in
        // onCreate. On RESULT_OK the label is redrawn from the cached device's interval, not from
        // selectDeviceInfo. That happens only when a mode is known and the interval is non-empty.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (cache.getDevice() != null && !TextUtils.isEmpty(cache.getDevice().getPositioningInterval()) && mLocationMode != null) {
                    setLocationMode(mLocationMode, cache.getDevice().getPositioningInterval());
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The dialog's sure callback checks the loaded row for a phone number but dials the cached
        // device's number. cancel dismisses only when its type argument is 1 and leaves the dialog
        // open for any other value.
        dialog = new SimpleDialog(getActivity());
        dialog.setmCallback(new SimpleDialog.Callback() {
            @Override
            public void sure() {
                if (!TextUtils.isEmpty(selectDeviceInfo.getPhone())) {
                    mPresenter.call(getActivity(), cache.getDevice().getPhone());
                }
            }

            @Override
            public void cancel(int type) {
                if (type == 1) {
                    dialog.dismiss();
                }
            }

        });

    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to container, because the fragment framework adds the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_more_service, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Finds every control and attaches this fragment as listener before loading device data,
        // so the toggles respond as soon as they are drawn.
        super.onViewCreated(view, savedInstanceState);
        //解绑设备
        filletButton = view.findViewById(R.id.device_msg_btn_unbind_device);
        btnRest = view.findViewById(R.id.btn_reset);

        keyVLocation = view.findViewById(R.id.device_msg_kvv_location_mode);
        keyVoiceControl = view.findViewById(R.id.device_msg_kvv_voice_setting);
        rvRefuseCall = view.findViewById(R.id.ll_refuse_call_watch);
        rvGpsSwitch = view.findViewById(R.id.ll_gps_watch);
        rvDialSwitch = view.findViewById(R.id.ll_refuse_dial_switch);

        ivRefuseType = view.findViewById(R.id.device_msg_kvv_reject_call);
        ivGpsSwitch = view.findViewById(R.id.device_cb_gps_switch);
        ivDialWaitch = view.findViewById(R.id.device_msg_kvv_dial_switch);
        line4 = view.findViewById(R.id.line4);
        line5 = view.findViewById(R.id.line5);


        filletButton.setOnClickListener(this);
        btnRest.setOnClickListener(this);
        rvRefuseCall.setOnClickListener(this);
        rvGpsSwitch.setOnClickListener(this);
        rvDialSwitch.setOnClickListener(this);

        keyVLocation.setOnValueClickListener(this);
        keyVoiceControl.setOnValueClickListener(this);
        // Fresh list and adapter for each view creation; the grid has 4 columns with 1-unit
        // line_color separators.
        manaerEntities = new ArrayList<>();
        watchRecyManagerAdapter = new WatchRecyManagerAdapter(activity, manaerEntities);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        rvMoreFunction.setLayoutManager(gridLayoutManager);
        rvMoreFunction.setAdapter(watchRecyManagerAdapter);
        GridDecoration gridDecoration = new GridDecoration(activity, R.color.line_color, 1);
        rvMoreFunction.addItemDecoration(gridDecoration);
        watchRecyManagerAdapter.setOnFunctionItemClickListener(this);
        // Runs only when a device is cached. The tiles come from the first matching row. For
        // example, getDial "1" with getDialSwitch "0" shows the dial row and both divider lines
        // with the off icon, and any getDial other than "1" hides all three.
        if (cache.getDevice() != null) {
            List<DeviceInfo> deviceInfos = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().where(DeviceInfoDao.Properties.Imei.eq(cache.getDevice().getImei())).list();
            if (deviceInfos != null && deviceInfos.size() != 0) {
                selectDeviceInfo = deviceInfos.get(0);
            }
            if (selectDeviceInfo != null) {
                this.manaerEntities = checkModelVersion(selectDeviceInfo);
                if (watchRecyManagerAdapter != null) {
                    watchRecyManagerAdapter.refresh(this.manaerEntities);
                }
                if ("1".equals(selectDeviceInfo.getDial())) {
                    line4.setVisibility(View.VISIBLE);
                    line5.setVisibility(View.VISIBLE);
                    rvDialSwitch.setVisibility(View.VISIBLE);
                    if ("1".equals(selectDeviceInfo.getDialSwitch())) {
                        ivDialWaitch.setImageResource(R.mipmap.ic_toggle_on);
                    } else {
                        ivDialWaitch.setImageResource(R.mipmap.ic_toggle_off);
                    }
                } else {
                    line4.setVisibility(View.GONE);
                    line5.setVisibility(View.GONE);
                    rvDialSwitch.setVisibility(View.GONE);
                }


            }
        }
        // Asked on every view creation, even with no cached device; the answer arrives through
        // setLocationMode(LocationMode), which fills the location label.
        mPresenter.queryLocationMode();
    }

    public static TxMoreFragment newInstance() {
        return new TxMoreFragment();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids not listed are ignored.
        switch (v.getId()) {
            case R.id.device_msg_btn_unbind_device:
                // Despite the button's id, this path confirms and then sends a remote shutdown.
                shutDownRemoteDevice();

                break;

            case R.id.btn_reset:
                // The reset button leads to the unbind dialog, not to resetWatch.
                showDeleteWarningDialog();
                break;
            case R.id.ll_refuse_call_watch:
                if (selectDeviceInfo != null) {
                    // Only the exact value "0" asks for confirmation before turning rejection on.
                    // Any other value, including null, sends 0 at once without a dialog.
                    if ("0".equals(selectDeviceInfo.getRejectStrange())) {//开启拒接
                        showRefuseDialog();
                    } else {
                        mPresenter.setRejectStrangerCall(0);
                    }
                }
                break;
            case R.id.ll_gps_watch:
                // GPS state is read from the presenter rather than from the row: 0 requests 1, and
                // any other value requests 0.
                if (mPresenter.getGpsOnOff() == 0) {
                    mPresenter.setGpsSwitch(1);
                } else {
                    mPresenter.setGpsSwitch(0);
                }

                break;
            case R.id.ll_refuse_dial_switch:
                // The decision uses getDialSwitch, the same field setDialSwitch writes. If no device
                // row is loaded, the request always asks for 1.
                if (selectDeviceInfo != null && "1".equals(selectDeviceInfo.getDialSwitch())) {
                    // Sends the opposite of the stored value; setDialSwitch then writes the new
                    // value back, so the next tap flips it again.
                    mPresenter.setDialSwitch(0);
                } else {
                    mPresenter.setDialSwitch(1);
                }
                break;
        }
    }


    private void showVolumeSingleChoiceDialog() {
        // Shows the dialog only when the presenter has device info. The preselected index is
        // volume minus one, so volume 3 highlights the item at index 2. The chosen item's text is
        // parsed as an integer, so every entry of R.array.volume_grade must be a plain number or
        // Integer.valueOf throws.
        if (mPresenter != null && mPresenter.getJuHuoDeviceInfo() != null) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.device_msg_voice_setting)
                    .items(R.array.volume_grade)
                    .itemsCallbackSingleChoice(mPresenter.getJuHuoDeviceInfo().getOpSettingVolume() - 1,
                            new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    mPresenter.setVolumeSetting(Integer.valueOf(text.toString()));
                                    dialog.dismiss();
                                    return false;
                                }
                            })
                    .show();
        }
    }

    /**
     * 远程关机
     */
    public void shutDownRemoteDevice() {

        // The dialog closes before the presenter call, and the shutdown spinner comes later
        // through showShuttingDownDialog. The null second callback means cancelling only closes
        // the dialog.
        DialogUtils.showNormalDialog(getActivity(), R.string.device_msg_remote_shutdown, R.string.remote_shutdown_tip, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                mPresenter.shutDownRemoteDevice();
            }
        }, null);

    }

    private void resetWatch() {
        // Confirms, then asks the presenter to reset the watch with the current activity and
        // closes the dialog.
        DialogUtils.showNormalDialog(getActivity(), R.string.device_msg_reset, R.string.device_msg_is_remote_reset, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                mPresenter.resetWatch(getActivity());
                dialog.dismiss();
            }
        }, null);

    }

    @Override
    public void onValueClick(KeyValueView keyValueView) {
        // Routes taps on the two KeyValueViews by id; other ids are ignored.
        switch (keyValueView.getId()) {
            case R.id.device_msg_kvv_location_mode:
                jumpToLocationMode();
                break;
            case R.id.device_msg_kvv_voice_setting:
                showVolumeSingleChoiceDialog();
                break;
        }
    }

    private void jumpToLocationMode() {
        // Starts the screen through the launcher, not startActivity, so an OK result can relabel
        // the location row.
        Intent intent = new Intent(getActivity(), LocationModeActivity.class);
        launcher.launch(intent);
    }

    /**
     * 设置拒接陌生来电
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setRejectStrangerCall(int rejectStranger) {
        // Does nothing before the icon view exists. A value of 1 shows the on icon and anything
        // else shows off. The value is stored as "1" or "0" in the loaded row, which the next
        // onClick decision reads.
        if (ivRefuseType != null) {
            if (rejectStranger == 1) {
                ivRefuseType.setImageResource(R.mipmap.ic_toggle_on);
            } else {
                ivRefuseType.setImageResource(R.mipmap.ic_toggle_off);

            }
            selectDeviceInfo.setRejectStrange(rejectStranger + "");
        }

    }

    @Override
    public void setGpsSwitch(int GpsSwitch) {

        // Changes only the icon, because the presenter's getGpsOnOff holds the GPS state that
        // onClick reads.
        if (ivGpsSwitch != null) {
            if (GpsSwitch == 1) {
                ivGpsSwitch.setImageResource(R.mipmap.ic_toggle_on);
            } else {
                ivGpsSwitch.setImageResource(R.mipmap.ic_toggle_off);
            }
        }

    }

    @Override
    public void setDialSwitch(int dialSwitch) {

        // Writes the value into both the loaded row and the cached device, so onClick's next
        // choice and other screens using the cache agree, and then redraws the icon if the view
        // exists.
        if (selectDeviceInfo != null) {
            selectDeviceInfo.setDialSwitch(dialSwitch + "");
        }
        if (cache.getDevice() != null) {
            cache.getDevice().setDialSwitch(dialSwitch + "");
        }


        if (ivDialWaitch != null) {
            if (dialSwitch == 1) {
                ivDialWaitch.setImageResource(R.mipmap.ic_toggle_on);
            } else {
                ivDialWaitch.setImageResource(R.mipmap.ic_toggle_off);
            }
        }

    }

    @Override
    public void setVolume(int volume) {
        if (keyVoiceControl != null) {
            // Shows the volume as plain digits in the voice row.
            keyVoiceControl.setValue(volume + "");
        }
    }

    @Override
    public void setBtnVisible(int visible) {
    }

    @Override
    public void setKvvCodeVisible(int visible) {
    }

    @Override
    public void setName(String name) {
    }

    @Override
    public void finishSelf() {
        // Finishes the whole host activity, not just this fragment.
        activity.finish();
    }

    @Override
    public void setLocationMode(LocationMode mLocationMode) {
        // The mode is kept even when the label cannot be drawn yet, so a later launcher result can
        // still use it.
        this.mLocationMode = mLocationMode;

        String positioningInterval = selectDeviceInfo != null ? selectDeviceInfo.getPositioningInterval() : null;
        // Returns without change when no row is loaded, its interval is empty, or the view is
        // gone.
        if (TextUtils.isEmpty(positioningInterval) || keyVLocation == null) {
            return;
        }
        // The stored interval must be a decimal integer string, or parseInt throws. If it is "300"
        // and getPositioningTwoInterva returns 300, the label becomes mode_saving. A value that
        // matches none of the three falls back to mode_simple.
        int mPositioningInterval = Integer.parseInt(positioningInterval);
        if (mPositioningInterval == mLocationMode.getPositioningOneInterva()) {
            //极简模式
            keyVLocation.setValue(R.string.mode_simple);
        } else if (mPositioningInterval == mLocationMode.getPositioningTwoInterva()) {
            //省电模式
            keyVLocation.setValue(R.string.mode_saving);
        } else if (mPositioningInterval == mLocationMode.getPositioningThreeInterva()) {
            //持续模式
            keyVLocation.setValue(R.string.mode_high);
        } else {
            keyVLocation.setValue(R.string.mode_simple);
        }

    }

    @Override
    public void showLoadingProgress() {
        // Each call overwrites mProgress, so hideProgress only dismisses the most recent spinner.
        mProgress = DialogUtils.showCircleProgress(getActivity(), R.string.device_msg_loading_data);
    }


    @Override
    public void showShortToast(String message) {

    }

    @Override
    public void showLongToast(String message) {

    }

    @Override
    public void hideProgress() {
        // Both spinners are closed and their references cleared, so calling this twice, or before
        // any spinner was shown, does nothing.
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
            this.mProgress = null;
        }
        if (circleProgress != null && circleProgress.isShowing()) {
            circleProgress.dismiss();
            this.circleProgress = null;
        }

    }

    @Override
    public void Go2First() {
        //登录类型为3时回到登录选择页
        int sp = PreferenceManager.getDefaultSharedPreferences(context).getInt("LOGIN_TYPE", -1);
        // LOGIN_TYPE comes from the default shared preferences, with -1 when missing. Type 3 opens
        // the login choice screen in this app's package in a fresh task and finishes the host. Any
        // other type opens MainActivity and leaves the host running.
        if (sp == 3) {
            Intent intent = new Intent();
            intent.setClassName(ApkUtils.getAppInfo(activity).getPkName(), "com.sydetia.studentcard.guard.wxapi.ChooseLoginActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivity(intent);
            finishSelf();
        } else {
            startActivity(new Intent(activity, MainActivity.class));
        }

    }

    @Override
    public void showLoading(int loading) {

    }

    @Override
    public void showShuttingDownDialog() {
        // Uses circleProgress, separate from mProgress, so hideProgress can close either one.
        circleProgress = DialogUtils.showCircleProgress(getActivity(), R.string.device_msg_delete_device_ing);
    }

    @Override
    public void dismissLoadingDialog() {
    }

    @Override
    public void dismissLoadingDialog(boolean result) {

    }

    @Override
    public void jump2activity(Intent intent) {
    }

    @Override
    public void jump2activity(Class c) {
    }

    @Override
    public void jump2activityWithData(String key, Parcelable parcelable, Class activity) {
    }

    @Override
    public void queryMocBoradData(String from, String to, String keyWords, String ownerType, String identity, int page, int pagerSize) {

    }

    @Override
    public void jumpContract() {
        Jump2Activity(DeviceContactActivity.class);
    }

    @Override
    public void jumpMonitor() {
        Jump2Activity(MonitorActivity.class);
    }

    @Override
    public void jumpAlarm() {
        Jump2Activity(VoiceRemindActivity.class);
    }

    @Override
    public void jumpClassDisable() {
        Jump2Activity(NoDisturbActivity.class);
    }

    @Override
    public void jumpPhoto() {
        //远程拍照
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        // The receiving screen reads the "fromMore" flag to tell that it was opened from this
        // page.
        intent.putExtra("fromMore", true);
        startActivity(intent);

    }

    @Override
    public void jumpSOs() {
        Jump2Activity(SosNumberActivity.class);
    }

    @Override
    public void jumpStep() {
        Jump2Activity(StepActivity.class);
    }

    /*视频通话*/
    @Override
    public void jumpVideoCall() {
        // Needs a cached device, since its IMEI is read without a null check.
        Intent intent = new Intent(activity, VideoCallActivity.class);
        intent.putExtra("imei", cache.getDevice().getImei());
        startActivity(intent);
    }

    @Override
    public void jumpWatchData() {
        J2Setting();
    }

    @Override
    public void jumpCheckTraffic() {

        // The extra key here is "formMore", not the "fromMore" used in jumpPhoto, so the receiving
        // screen has to read this exact spelling.
        Intent intent = new Intent(activity, CheckTrafficActivity.class);
        intent.putExtra("formMore", true);
        startActivity(intent);
    }

    @Override
    public void jumpLoveReWard() {

        Jump2Activity(LoveRewardActivity.class);
    }

    @Override
    public void jumpTopupCenter() {
        Jump2Activity(TopUpActivity.class);
    }

    @Override
    public void jumpTimeShutDown() {
        Jump2Activity(TimeShutDownActivity.class);
    }

    @Override
    public void jumpWatchWifi() {
        Jump2Activity(WatchWifiSettingActivity.class);
    }

    private void J2Setting() {
        // Like jumpVideoCall, this needs a cached device to supply the IMEI.
        Intent intent = new Intent(activity, AddWatchActivity.class);
        intent.putExtra("imei", cache.getDevice().getImei());
        intent.putExtra("BIND_WATCH", false);//设置我不是走绑定流程
        startActivity(intent);
    }

    private void doFindDevice() {
        // Reached only after the user confirms the FIND_DEVICE dialog; the presenter is passed 1.
        mPresenter.findDevice(1);
    }

    @Override
    public void showSuccessFind() {
        // Posts the toast to the UI thread, so this callback may be invoked from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toastShort(R.string.find_device_cmd_have_sended);
            }
        });

    }

    /**
     * First refreshes the cache from the local row so the identity shown is current. If no device
     * is cached, no dialog is shown.
     */
    public void showDeleteWarningDialog() {
        List<DeviceInfo> deviceInfos = new ArrayList<>();
        if (cache != null && cache.getDevice() != null) {
            deviceInfos = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().where(DeviceInfoDao.Properties.Imei.eq(cache.getDevice().getImei())).list();
        }

        if (deviceInfos != null && deviceInfos.size() != 0) {
            DeviceInfo selectDeviceInfo = deviceInfos.get(0);
            cache.updateDevice(selectDeviceInfo);
        }
        if (cache == null || cache.getDevice() == null) {
            return;
        }
        String identity = cache.getDevice().getIdentity();
        if (identity == null) {
            identity = "";
        }
        // Picks the warning text in this order: LOGIN_TYPE 3 gets a fixed text, identity "2" gets
        // release_device_tip, and every other identity gets device_smg_final_device. A missing
        // identity was already turned into "" above, so equals cannot fail on null.
        int sp = PreferenceManager.getDefaultSharedPreferences(activity).getInt("LOGIN_TYPE", -1);
        String alartMassge = "";
        if (sp == 3) {
            alartMassge = "解除绑定后，设备将被恢复出厂设置，确认解除绑定吗？";

        } else {
            if (identity.equals("2")) {
                alartMassge = getResources().getString(R.string.release_device_tip);
            } else {
                alartMassge = getResources().getString(R.string.device_smg_final_device);
            }
        }
        DialogUtils.showNormalDialog(activity, R.string.device_msg_delete_device, alartMassge,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Confirming starts the delete through the presenter with the host
                        // activity; cancelling does nothing.
                        mPresenter.deleteDevice(activity);
                        showLoading(R.string.device_msg_delete_device_ing);
                    }
                }, null);
    }

    public void showRefuseDialog() {

        // Only the confirm button turns rejection on; dismissing the dialog leaves the setting
        // unchanged.
        DialogUtils.showNormalDialog(activity, R.string.refuse_call, R.string.refuse_call_tip,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.setRejectStrangerCall(1);
                    }
                }, null);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Repeats the row reload and tile rebuild from onViewCreated, but leaves the dial row
        // alone, so tiles match capability changes made on screens opened from here.
        if (cache.getDevice() != null) {
            List<DeviceInfo> deviceInfos = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().where(DeviceInfoDao.Properties.Imei.eq(cache.getDevice().getImei())).list();
            if (deviceInfos != null && deviceInfos.size() != 0) {
                selectDeviceInfo = deviceInfos.get(0);
            }
            if (selectDeviceInfo != null) {
                this.manaerEntities = checkModelVersion(selectDeviceInfo);
                if (watchRecyManagerAdapter != null) {
                    watchRecyManagerAdapter.refresh(manaerEntities);
                }
            }
        }
    }


    /*处理定位模式的返回*/
    public void setLocationMode(LocationMode mLocationMode, String positioningInterval) {
        // Gets the interval from the caller, so it works even when selectDeviceInfo is null. It
        // uses the same match and fallback rules as setLocationMode(LocationMode), and a
        // non-numeric interval makes parseInt throw.
        if (keyVLocation == null) {
            return;
        }
        int mPositioningInterval = Integer.parseInt(positioningInterval);
        if (mPositioningInterval == mLocationMode.getPositioningOneInterva()) {
            //极简模式
            keyVLocation.setValue(R.string.mode_simple);
        } else if (mPositioningInterval == mLocationMode.getPositioningTwoInterva()) {
            //省电模式
            keyVLocation.setValue(R.string.mode_saving);
        } else if (mPositioningInterval == mLocationMode.getPositioningThreeInterva()) {
            //持续模式
            keyVLocation.setValue(R.string.mode_high);
        } else {
            keyVLocation.setValue(R.string.mode_simple);
        }
    }


    //活动回调
    ActivityResultLauncher<Intent> launcher;


    /**
     * Turns the row's string flags into on/off integers. A flag counts as on only when it equals
     * "1", so null or any other value leaves it at its default. The default is 1 for numberJuHao
     * and watchData and 0 for the others. Only the whitelist, lookup, SOS, step recorder, alarm
     * clock and class-disable flags plus device type can change a value.
     */
    private List<FunctionBean> checkModelVersion(DeviceInfo deviceInfo) {

        deviceInfo.getModel();
        Log.d("device", deviceInfo.toString());
        int monitor = 0;
        int sos = 0;
        int location = 0;
        int step = 0;
        int call = 0;
        int numberJuHao = 1;
        int videoCall = 0;
        int takePicture = 0;
        int watchData = 1;
        int homeContact = 0;
        int checkTrafficFlow = 0;
        int loveReward = 0;
        int hospital_deviceType = 0;
        int juhao_deviceType = 0;
        int group_studentSchedule = 0;
        int whiteList = 0;
        int topupCenterOpen = 0;
        //添加闹钟
        int alarmClock = 0;
        //无打扰模式设置
        int noDisturb = 0;
        int sOsSettingTab = 0;


        // Checks for null before comparing, because getDeviceType is compared as an object and
        // unboxing null would throw. Only type 2 turns the hospital flag on.
        if (deviceInfo.getDeviceType() != null && deviceInfo.getDeviceType() == 2) {
            hospital_deviceType = 1;
        }


        if ("1".equals(deviceInfo.getWhiteList())) {
            //白名单
            whiteList = 1;
        }


        if ("1".equals(deviceInfo.getLookupFun())) {
            //远程监听
            monitor = 1;
        }
        if ("1".equals(deviceInfo.getSosPhone())) {
            //SOS设置
            sOsSettingTab = 1;
        }
        if ("1".equals(deviceInfo.getStepRecorder())) {
            //计步
            step = 1;
        }


        if ("1".equals(deviceInfo.getWatchAlarmClock())) {
            //闹钟
            alarmClock = 1;
        }
        //无打扰模式
        if ("1".equals(deviceInfo.getClassDisable())) {
            noDisturb = 1;
        }


        // Arguments are positional, so their order must match getDeviceConfigList's parameter list
        // exactly.
        return DeviceFunctionAdapter.getDeviceConfigList(location, sos, monitor, step, call, numberJuHao, videoCall, takePicture, watchData, hospital_deviceType, whiteList, homeContact, alarmClock, noDisturb, sOsSettingTab);
    }

    @Override
    public void onDestroy() {
        // Unregisters this fragment from the default EventBus when it is destroyed.
        super.onDestroy();
        //注销eventBus
        EventBus.getDefault().unregister(this);
    }

    //选择回调
    @Override
    public void onFunctionItemClick(String key) {
        // Keys must match the adapter's strings exactly, and an unknown key does nothing.
        // FIND_DEVICE is the only tile that asks for confirmation before acting; the rest open
        // their screen at once.
        switch (key) {

            case "PHONE_BOOK"://亲属通讯录
                jumpContract();
                break;
            case "HOME_PHONE_BOOK"://家庭通讯录
                jumpHomeContract();
                break;
            case "MONITOR_WATCH"://远程监听
                jumpMonitor();
                break;
            case "ALARM"://闹钟
                jumpAlarm();
                break;
            case "NO_DISIBLE"://上课禁用
                jumpClassDisable();
                break;
            case "REMOTE_PHOTO"://远程拍照
                jumpPhoto();
                break;
            case "SOS"://SOS号码设置
                jumpSOs();
                break;
            case "VIDEO_CALL"://视频通话
                jumpVideoCall();
                break;
            case "WATACH_DATA":
                jumpWatchData();
                break;
            case "TRAFFIC_FLOW":
                jumpCheckTraffic();
                break;
            case "LOVE_REWARD":
                jumpLoveReWard();
                break;
            case "FIND_DEVICE":
                // A null second callback means cancelling just closes the dialog without sending a
                // command.
                DialogUtils.showNormalDialog(activity, R.string.find_device, R.string.find_device_tip, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        doFindDevice();
                    }
                }, null);
                break;
            case "STEP":
                jumpStep();
                break;
            case "FUN_RECHARGE":
                jumpTopupCenter();
                break;
            case "FUN_TIME_SHUT"://定时关机
                jumpTimeShutDown();
                break;
            case "FUN_WATCH_WIFI"://wifi设置
                jumpWatchWifi();
                break;
            case "FUN_WHITE_CONTACT"://手表白名单
                jumpWhiteContact();
                break;

            case "FUN_STUDENT_INFO"://学生信息
                // The student info and schedule tiles open their screens directly, with no extras.
                Jump2Activity(StudentDataActivity.class);
                break;
            case "FUN_STUDENT_SCHEDULE"://课程表
                Jump2Activity(CourseActivity.class);
                break;
        }
    }

    private void jumpWhiteContact() {
        Jump2Activity(WhiteContactsActivity.class);
    }

    private void jumpHomeContract() {
        Jump2Activity(HomeContactActivity.class);
    }
}
