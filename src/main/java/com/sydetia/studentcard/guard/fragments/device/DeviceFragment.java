/*
 * Shows and controls the device currently held in the shared DataCache. The screen has a header
 * with avatar, name, IMEI and grade/class, plus battery and online status, toggle rows, the
 * location mode, and two four-column grids of feature tiles that open other screens. Dagger
 * injects the dependencies in onCreate, and the fragment is handed to DeviceModule as both view
 * and presenter contract. Commands go to mPresenter, and results come back through the view
 * callbacks such as setLastLocationSuccess, setLocationMode and setRejectStrangerCall. Device
 * state is shared through the cache, the local GreenDao database and SpHelper. The EventBus
 * subscription lives from onViewCreated to onDestroyView.
 */
package com.sydetia.studentcard.guard.fragments.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sydetia.studentcard.guard.R;
import com.sydetia.studentcard.guard.activities.main.MainActivity;
import com.sydetia.studentcard.guard.adapters.WatchRecyManagerAdapter;
import com.sydetia.studentcard.guard.devicefunctions.DeviceFunctionAdapter;
import com.sydetia.studentcard.guard.devicefunctions.FunctionBean;
import com.sydetia.studentcard.guard.fragments.more.base.BasePresenterFragment;
import com.sydetia.studentcard.guard.fragments.more.base.MyBaseModule;
import com.dorrelix.location.customview.MocTypePopupWindowNew;
import com.midezo.deviceinfo.activity.check_traffic.CheckTrafficActivity;
import com.midezo.deviceinfo.activity.contact.DeviceContactActivity;
import com.midezo.deviceinfo.activity.contact.HomeContactActivity;
import com.midezo.deviceinfo.activity.contact.WhiteContactsActivity;
import com.midezo.deviceinfo.activity.equipment_data.AddWatchActivity;
import com.midezo.deviceinfo.activity.locationmode.LocationModeActivity;
import com.midezo.deviceinfo.activity.love_reward.LoveRewardActivity;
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
import com.midezo.deviceinfo.member_manager.MemberManagerActivity;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.bean.ChangeUnBindEvent;
import com.lk.baselibrary.bean.DeviceLastLocation;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.chatlibrary.activities.chat.ChatActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceFragment extends BasePresenterFragment<DevicePresenter> implements DeviceContract.IView, DeviceContract.IPresenter, MocTypePopupWindowNew.OnItemClickListener, KeyValueView.OnValueClickListener {

    /**
     * Filled by inject(this) in onCreate, so every injected field is null before that call.
     */
    @Inject
    Picasso picasso;
    @Inject
    DataCache cache;
    @Inject
    GreenDaoManager greenDaoManager;

    @BindView(R.id.iv_child_header)
    CircleImageView childHeader;
    @BindView(R.id.iv_device_status)
    ImageView ivDeviceStatus;
    @BindView(R.id.iv_remain_battery)
    ImageView ivDeviceBattery;
    @BindView(R.id.device_msg_kvv_dial_switch)
    ImageView ivDialSwitch;
    @BindView(R.id.device_msg_kvv_reject_call)
    ImageView ivRefuseCallWatch;
    @BindView(R.id.tv_nickname)
    TextView childNick;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.device_msg_btn_unbind_device)
    TextView filletButton;
    @BindView(R.id.btn_reset)
    FilletButton btnRest;
    @BindView(R.id.device_msg_kvv_location_mode)
    KeyValueView kvvLocationMode;
    @BindView(R.id.nsv_bind)
    NestedScrollView nsvBindView;
    @BindView(R.id.rl_unbind)
    RelativeLayout rlUnbindView;
    @BindView(R.id.tv_device_title)
    TextView mTvDeviceTitle;
    @BindView(R.id.tv_device_imei)
    TextView mTvImei;
    @BindView(R.id.tv_class_disable)
    BGABadgeTextView tvClassDisable;
    @BindView(R.id.tv_member_manager)
    BGABadgeTextView tvMemberManager;


    @BindView(R.id.tv_remain_battery)
    TextView tvDeviceBattery;
    @BindView(R.id.tv_device_status)
    TextView tvDeviceStatus;
    @BindView(R.id.tv_special_fun_title)
    TextView tvSpecialFunTitle;


    @BindView(R.id.rl_dial_switch)
    RelativeLayout rlDialSwitch;
    @BindView(R.id.rl_light_switch)
    RelativeLayout rlLightSwitch;
    @BindView(R.id.iv_light_sensor)
    ImageView ivLightSensor;
    @BindView(R.id.rl_refuse_call_watch)
    RelativeLayout rlRefuseCallWatch;
    @BindView(R.id.line_light_switch)
    View lineLightSwitch;
    @BindView(R.id.line_refuse_call_watch)
    View lineRefuseCallWatch;
    @BindView(R.id.line_location_mode)
    View lineLocationMode;

    @BindView(R.id.rv_common_function)
    RecyclerView rvCommonFunction;
    @BindView(R.id.rv_special_function)
    RecyclerView rvSpecialFunction;

    @BindView(R.id.ll_common_fun_view)
    LinearLayout llCommonFunView;
    @BindView(R.id.ll_special_fun_view)
    LinearLayout llSpecialFunView;

    @BindView(R.id.tv_phone_book)
    TextView tvPhoneBook;
    @BindView(R.id.tv_alarm)
    TextView tvAlarm;

    /**
     * Created in onViewCreated and used by onItemClick to persist the chosen device's IMEI under
     * "default_imei".
     */
    private SpHelper sp;
    // 弹出窗口逻辑处理控制
    private int showWindowFlag = 0;

    /**
     * Adapter for the common-function grid, while watchAdapter serves the special grid. Both stay
     * null until onViewCreated, and initDeviceInfo checks that before refreshing them.
     */
    WatchRecyManagerAdapter watchRecyManagerAdapter;
    /**
     * Reloaded from the database on each header tap and reordered so the current device comes
     * first. onItemClick indexes into this exact list, so its order must match what the popup
     * shows.
     */
    private List<DeviceInfo> bindDevicesInfo;
    private MocTypePopupWindowNew mocTypePopupWindow;

    /**
     * Reassigned once in onViewCreated, then refilled in place with clear and addAll. This keeps
     * the list object handed to each adapter constructor the same one that notifyDataSetChanged
     * refers to.
     */
    List<FunctionBean> commonFunctionList = new ArrayList<>();
    List<FunctionBean> specialFunctionList = new ArrayList<>();
    WatchRecyManagerAdapter watchAdapter;

    /**
     * Last mode delivered by the presenter, kept so the LocationModeActivity result can redraw the
     * row without a new query.
     */
    private LocationMode mLocationMode;
    /**
     * Registered in onCreate because registerForActivityResult has to be called before the
     * fragment is created. onValueClick launches through it.
     */
    private ActivityResultLauncher<Intent> launcher;

    /**
     * Arguments are an empty Bundle, so the fragment reads all of its state from the injected
     * cache instead.
     */
    public static DeviceFragment newInstance() {
        DeviceFragment fragment = new DeviceFragment();
        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DeviceModule receives this fragment twice because the class implements both
        // DeviceContract.IView and DeviceContract.IPresenter.
        DaggerDeviceComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .myBaseModule(new MyBaseModule())
                .deviceModule(new DeviceModule(this, this))
                .build().inject(this);

        // 注册 Activity 结果回调
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only an OK result is handled, and only when the cache holds a device with a
                    // non-empty positioning interval. If no mode has been received yet,
                    // mLocationMode is null and the row is left unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (cache.getDevice() == null) {
                            return ;
                        } else {
                             // An empty interval has to stop here because the two-argument
                             // setLocationMode parses it with Integer.parseInt, which throws
                             // NumberFormatException on "".
                             if (TextUtils.isEmpty(cache.getDevice().getPositioningInterval())) {
                                 return;
                            }
                        }
                        if (mLocationMode != null) {
                            setLocationMode(mLocationMode, cache.getDevice().getPositioningInterval());
                        }
                    }});
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_device, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView, so the @Subscribe handlers only fire while the
        // views exist.
        EventBus.getDefault().register(this);
        sp = SpHelper.init(activity);
        // Runs before either adapter exists, so its grid-refresh branches are skipped here. The
        // grids are filled directly below instead, and the section visibility is not changed on
        // this first pass.
        initDeviceInfo();
        kvvLocationMode.setOnValueClickListener(this);

        // 常用功能
        commonFunctionList = DeviceFunctionAdapter.getDeviceCommonFunList(cache.getDevice());
        watchRecyManagerAdapter = new WatchRecyManagerAdapter(activity,commonFunctionList);
        // Four tiles per row, and the special grid below uses the same span.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,4);
        rvCommonFunction.setLayoutManager(gridLayoutManager);
        rvCommonFunction.setAdapter(watchRecyManagerAdapter);
        // Both grids share functionItemClickListener, which is a field initialised at declaration
        // and therefore already set when this runs.
        watchRecyManagerAdapter.setOnFunctionItemClickListener(functionItemClickListener);

        // 专属功能
        specialFunctionList = DeviceFunctionAdapter.getDeviceSpecialFunList(cache.getDevice());
        GridLayoutManager gridLayoutManagerS = new GridLayoutManager(activity,4);
        watchAdapter = new WatchRecyManagerAdapter(activity,specialFunctionList);
        rvSpecialFunction.setLayoutManager(gridLayoutManagerS);
        rvSpecialFunction.setAdapter(watchAdapter);
        watchAdapter.setOnFunctionItemClickListener(functionItemClickListener);
    }

    private void initDeviceInfo() {
        // Calls cache.getDevice() without a null check, so the cache must hold a device. When that
        // device has no IMEI the method returns, leaving the previously shown values in place.
        if (cache.getDevice().getImei() == null) {
            return;
        }
        int defHead;
        // A sex value of "0" selects the girl avatar and any other value selects the boy avatar.
        // The choice serves as the fallback picture below.
        if (cache.getDevice().getSex().equals("0")) {
            defHead = R.drawable.icon_head_girl;
        } else {
            defHead = R.drawable.icon_head_boy;
        }
        // The remote image is loaded only when the URL is non-empty and does not end in
        // "default.jpg". The chosen drawable is the placeholder and the error image, and fit()
        // scales the picture to the view's size.
        if (!TextUtils.isEmpty(cache.getDevice().getImage()) && !cache.getDevice().getImage().endsWith("default.jpg")) {
            picasso.load(cache.getDevice().getImage()).placeholder(defHead).error(defHead).fit().into(childHeader);
        } else {
            childHeader.setImageResource(defHead);
        }

        mTvDeviceTitle.setText(cache.getDevice().getName());
        mTvImei.setText("IMEI:" + cache.getDevice().getImei());
        childNick.setText(cache.getDevice().getName());

        // 如果是试用设备，年级班级不显示
        if (!"1".equals(cache.getDevice().getVirtualFlag())) {
            //年级
            mTvGrade.setText(cache.getDevice().getGradeName());
            //班级
            mTvClass.setText(cache.getDevice().getClassName());
        } else {
            // Trial devices (virtualFlag "1") get blanked fields, so grade and class from a
            // previously selected device do not stay on screen.
            mTvGrade.setText("");
            mTvClass.setText("");
        }

        // On later calls (device switch, bind events) the function lists are rebuilt for the
        // current device. A section is hidden when it comes back empty; for example, a device with
        // no special functions hides both llSpecialFunView and tvSpecialFunTitle.
        if (watchRecyManagerAdapter != null) {
            commonFunctionList.clear();
            commonFunctionList.addAll(DeviceFunctionAdapter.getDeviceCommonFunList(cache.getDevice()));
            llCommonFunView.setVisibility(commonFunctionList.isEmpty() ? View.GONE:View.VISIBLE);
            watchRecyManagerAdapter.notifyDataSetChanged();
        }
        if (watchAdapter != null) {
            specialFunctionList.clear();
            specialFunctionList.addAll(DeviceFunctionAdapter.getDeviceSpecialFunList(cache.getDevice()));
            llSpecialFunView.setVisibility(specialFunctionList.isEmpty() ? View.GONE:View.VISIBLE);
            tvSpecialFunTitle.setVisibility(specialFunctionList.isEmpty() ? View.GONE:View.VISIBLE);
            watchAdapter.notifyDataSetChanged();
        }

    }

    //设置未处理请求的数量
    public void setAuditCount(int count) {
        // Returns when the badge view is not bound.
        if (tvMemberManager == null) return;
        tvMemberManager.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        // A count of 5 shows "5", 150 shows "99+", and 0 or any negative value hides the badge.
        if (0 < count && count <= 99) {
            tvMemberManager.showTextBadge(Integer.toString(count));
        } else if (count > 99) {
            tvMemberManager.showTextBadge("99+");
        } else if (count <= 0) {
            tvMemberManager.hiddenBadge();
        }
    }

    public void setChatNumber(int ChatChannelCnt) {
    }

    @OnClick(R.id.device_msg_btn_unbind_device)
    public void unbindDevice() {
        //查询数据库
        List<DeviceInfo> devices = new ArrayList<>();
        if (cache != null && cache.getDevice() != null) {
            // Looks up the device by IMEI in the local database so the cache holds the stored copy
            // before the dialog reads its identity.
            devices = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().where(DeviceInfoDao.Properties.Imei.eq(cache.getDevice().getImei())).list();
        }
        //若数据库与cache对应不上重置
        if (devices == null || devices.size() == 0) {

        } else {
            // When several rows match, the first one is used. When none match, the cache keeps its
            // current object.
            cache.updateDevice(devices.get(0));
        }
        // A null identity is treated as "" so equals cannot throw. Only the exact value "admin"
        // gets the release_device_tip message.
        String str = cache.getDevice().getIdentity();
        String msg = "";
        if (str == null) {
            msg = "";
        } else {
            msg = str;
        }
        boolean admin = msg.equals("admin");
        String content;
        // LOGIN_TYPE comes from the default shared preferences, with -1 when absent. Type 3 always
        // gets the fixed factory-reset warning, whatever the identity.
        int type = PreferenceManager.getDefaultSharedPreferences(activity).getInt("LOGIN_TYPE", -1);
        line:
        {
            if (type == 3) {
                content = "解除绑定后，设备将被恢复出厂设置，确认解除绑定吗？";
            } else {
                content = admin ? getResources().getString(R.string.release_device_tip) : getResources().getString(R.string.device_smg_final_device);
            }
        }
        // Confirming asks the presenter to delete the device and then calls showLoading.
        // Cancelling has no callback and does nothing.
        DialogUtils.showNormalDialog(activity, R.string.device_msg_delete_device, content, (dialog, which) -> {
            mPresenter.deleteDevice(activity);
            showLoading(R.string.device_msg_delete_device_ing);
        }, null);
    }
    @OnClick(R.id.btn_reset)
    public void resetDevice() {
        // The remote shutdown command is sent only after the dialog is confirmed.
        DialogUtils.showShutdownDialog(getActivity(), dialog -> mPresenter.shutDownRemoteDevice());
    }
    @OnClick(R.id.tv_alarm)
    public void jumpToVoiceRemind() {
        Jump2Activity(VoiceRemindActivity.class);
    }
    @OnClick(R.id.tv_phone_book)
    public void jumpToPhoneBook() {
        Jump2Activity(DeviceContactActivity.class);
    }

    @OnClick(R.id.tv_class_disable)
    public void jumpToClassDisable() {
        Jump2Activity(NoDisturbActivity.class);
    }

    @OnClick(R.id.iv_remain_battery)
    public void jumpToDeviceData() {
        // The battery icon opens the same screen as the WATACH_DATA tile.
        jumpWatchData();
    }

    @OnClick(R.id.rl_dial_switch)
    public void switchDial() {
    }
    /**
     * 切换设备
     */
    @OnClick(R.id.iv_child_header)
    public void switchWatch(View view) {
        // Reads every stored device through a fresh session, so devices bound since the last tap
        // are included.
        bindDevicesInfo = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().loadAll();
        currentDeviceInfo = cache.getDevice();

        // The flag makes each tap alternate. At 0 it builds and shows a new popup and sets the
        // flag to 1; at 1 it dismisses the popup, drops the reference and resets the flag to 0.
        if (showWindowFlag == 0) {

            // Reordering happens only when there is a current device and at least one stored
            // device.
            if (currentDeviceInfo != null && !bindDevicesInfo.isEmpty()) {
                // 将当前设备放置到第一个
                setCurrentDeviceTop();
            }
            // The popup gets the reordered list, and its click positions come back through
            // onItemClick, which registers here via setListener.
            mocTypePopupWindow = new MocTypePopupWindowNew(activity, view, bindDevicesInfo);
            mocTypePopupWindow.refresh(bindDevicesInfo);
            mocTypePopupWindow.showPositionNew();
            mocTypePopupWindow.setListener(this);
            showWindowFlag = 1;
        } else {
            mocTypePopupWindow.dismiss();
            mocTypePopupWindow = null;
            showWindowFlag = 0;
        }
    }

    @Override
    public void onValueClick(KeyValueView kvv) {
        // Only the location-mode row is handled. It starts LocationModeActivity through launcher
        // so the result reaches the callback registered in onCreate.
        switch (kvv.getId()) {
            case R.id.device_msg_kvv_location_mode:
                Intent intent=new Intent(getActivity(), LocationModeActivity.class);
                launcher.launch(intent);
                break;
        }
    }

    @OnClick(R.id.rl_refuse_call_watch)
    public void switchRefuseCallWatch() {
        // When the flag is "0", turning it on first needs the user's confirmation in
        // showRefuseDialog. Any other value is switched off at once with 0. The icon is not
        // changed here; setRejectStrangerCall(int) updates it.
        if (cache.getDevice().getImei() == null) {
            return;
        }
        if ("0".equals(cache.getDevice().getRejectStrange())) {
            showRefuseDialog();
        } else {
            mPresenter.setRejectStrangerCall(0);
        }
    }

    @OnClick(R.id.rl_light_switch)
    public void switchLightSensor() {
        if (cache.getDevice().getImei() == null) {
            return;
        }
        // Same pattern as the stranger-call switch: "0" asks for confirmation before sending 1,
        // and any other value sends 0 directly. setLightSensor(int) updates the icon.
        if ("0".equals(cache.getDevice().getLightSensor())) {
            showLightSensorDialog();
        } else {
            mPresenter.setLightSensor(0);
        }
    }

    @OnClick(R.id.tv_member_manager)
    public void jump2MemberManager() {
        startActivity(new Intent(getActivity(), MemberManagerActivity.class));
    }

    public void showRefuseDialog() {
        DialogUtils.showNormalDialog(activity, R.string.refuse_call, R.string.refuse_call_tip, (dialog, which) -> mPresenter.setRejectStrangerCall(1), null);
    }

    public void showLightSensorDialog() {
        DialogUtils.showNormalDialog(activity, "光感开关", "开启光感开关,将会记录设备的课外活动记录", (dialog, which) -> mPresenter.setLightSensor(1), null);
    }

    private DeviceInfo currentDeviceInfo;

    @Override
    public void onItemClick(int position) {
        // The position refers to bindDevicesInfo after setCurrentDeviceTop, so index 0 is the
        // device that was current when the popup opened.
        DeviceInfo info = bindDevicesInfo.get(position);
        cache.setDevice(info);
        // The chosen IMEI is persisted under "default_imei" in SpHelper in addition to being
        // stored in the cache.
        sp.putString("default_imei", info.getImei());
        cache.updateDevice(info);
        currentDeviceInfo = cache.getDevice();
        // Redraws the header and switches for the new device, then asks for its last location and
        // location mode. The answers arrive through setLastLocationSuccess/Failed and
        // setLocationMode. The next two lines cast the host to MainActivity, so this fragment must
        // be hosted by it.
        setSupportFunUi();
        mPresenter.requestLastLocation();
        mPresenter.queryLocationMode();
        ((MainActivity) getActivity()).getChatGroupMembers();
        ((MainActivity) getActivity()).setChangeDevices();
        Log.e("TAG", "Dev fmg currDevice:"+info.getImei());

    }

    private void setSupportFunUi() {
        // Each switch icon is drawn from the cached device: "1" shows button_on, and any other
        // value shows button_off. The views must be bound and the device must have an IMEI.
        if (ivRefuseCallWatch != null && cache.getDevice() != null && cache.getDevice().getImei() != null) {
            ivRefuseCallWatch.setImageResource("1".equals(cache.getDevice().getRejectStrange()) ? R.drawable.button_on : R.drawable.button_off);
        }
        if (ivLightSensor != null && cache.getDevice() != null && cache.getDevice().getImei() != null) {
            ivLightSensor.setImageResource("1".equals(cache.getDevice().getLightSensor()) ? R.drawable.button_on : R.drawable.button_off);
        }
        initDeviceInfo();
    }

    // 将当前设备放置到第一个
    private void setCurrentDeviceTop() {
        // Builds a new list with the cached current device at index 0. For example, stored [A, B,
        // C] with B current becomes [B, A, C]. If no stored entry shares its IMEI, nothing is
        // removed and the cached device is simply put in front.
        List<DeviceInfo> deviceInfoList = new ArrayList<>();
        deviceInfoList.add(0, currentDeviceInfo);
        for (DeviceInfo d : bindDevicesInfo) {
            if (d.getImei().equals(currentDeviceInfo.getImei())) {
                // The loop breaks right after remove, because continuing a for-each loop over an
                // ArrayList after a removal throws ConcurrentModificationException.
                bindDevicesInfo.remove(d);
                break;
            }
        }
        // deviceInfoList always holds the current device at this point, so this effectively tests
        // whether any other devices remain. addAll at index 1 places them after it in their loaded
        // order.
        if (!deviceInfoList.isEmpty() && bindDevicesInfo.size() != 0) {
            deviceInfoList.addAll(1, bindDevicesInfo);
        }
        bindDevicesInfo = deviceInfoList;
    }

    final void doFindDevice() {
        // Called from the FIND_DEVICE tile once its confirmation dialog is accepted.
        mPresenter.findDevice(1);
    }

    private void jumpHomeContractNew(){
        Intent intent = new Intent(context, HomeContactActivity.class);
        intent.putExtra("new_qqh", true);
        context.startActivity(intent);
    }

    public void jumpCheckTraffic(){
        Intent intent = new Intent(activity,CheckTrafficActivity.class);
        intent.putExtra("formMore",true);
        startActivity(intent);
    }

    public void jumpWatchData() {
        Intent intent = new Intent(activity,AddWatchActivity.class);
        // Opens AddWatchActivity for the current device's IMEI with BIND_WATCH set to false.
        intent.putExtra("imei",cache.getDevice().getImei());
        intent.putExtra("BIND_WATCH",false);
        startActivity(intent);
    }

    public void jumpVideoCall(){
        Intent intent = new Intent(activity,VideoCallActivity.class);
        intent.putExtra("imei",cache.getDevice().getImei());
        startActivity(intent);
    }

    public void jumpPhoto(){
        Intent intent = new Intent(activity,TakePhotoActivity.class);
        intent.putExtra("fromMore",true);
        startActivity(intent);
    }

    @Override
    public void showSuccessFind() {
        // Wrapped in runOnUiThread, so the presenter may call this from a background thread.
        activity.runOnUiThread(() -> Toast.makeText(activity, "查找设备指令已下发", Toast.LENGTH_LONG).show());
    }

    @Override
    public void setLastLocationSuccess(DeviceLastLocation deviceLocation) {
        // An online status of "0" shows the unconnected icon and "离线". Any other value, including
        // null, shows connected and "在线".
        setBattery(deviceLocation.getBattery());
        ivDeviceStatus.setImageResource("0".equals(deviceLocation.getOnlineStatus()) ? R.drawable.icon_device_unconnected : R.drawable.icon_device_connected);
        tvDeviceStatus.setText("0".equals(deviceLocation.getOnlineStatus()) ? "离线" : "在线");
    }

    @Override
    public void setLastLocationFailed() {
        // A failed lookup is shown as offline rather than leaving the previous status on screen.
        ivDeviceStatus.setImageResource(R.drawable.icon_device_unconnected);
        tvDeviceStatus.setText("离线");
    }

    @Override
    public void setDialSwitch(int onOff) {
        // Returns when the view is not bound, so a result that arrives without the layout does
        // nothing.
        if (ivDialSwitch == null) {
            return;
        }
        ivDialSwitch.setImageResource(onOff == 1 ? R.drawable.button_on : R.drawable.button_off);
    }

    @Override
    public void setRejectStrangerCall(int onOff) {
        if (ivRefuseCallWatch == null) {
            return;
        }
        ivRefuseCallWatch.setImageResource(onOff == 1 ? R.drawable.button_on : R.drawable.button_off);
    }

    @Override
    public void setLocationMode(LocationMode locationMode) {
        // The mode is stored even when the interval is empty, so a later LocationModeActivity
        // result can still render it.
        mLocationMode=locationMode;
        // 未设置定位间隔时无法解析，跳过显示
        if (TextUtils.isEmpty(cache.getDevice().getPositioningInterval())) {
            return;
        }
        setLocationMode(locationMode, cache.getDevice().getPositioningInterval());
    }

    @Override
    public void setLightSensor(int onOff) {
        if (ivLightSensor == null) {
            return;
        }
        ivLightSensor.setImageResource(onOff == 1 ? R.drawable.button_on : R.drawable.button_off);
    }

    public void setLocationMode(LocationMode locationMode, String positioningInterval) {
        if (kvvLocationMode == null) {
            return;
        }
        // The device's interval is compared with the mode's three intervals in order, and the
        // first match wins. For example, with "300" and a two-interval of 300 (the one-interval
        // being different), the row shows mode_saving. An interval that matches none of the three
        // falls back to mode_simple.
        int intRequest = Integer.parseInt(positioningInterval);
        if (intRequest == locationMode.getPositioningOneInterva().intValue()) {
            kvvLocationMode.setValue(R.string.mode_simple);
        } else if (intRequest == locationMode.getPositioningTwoInterva().intValue()) {
            kvvLocationMode.setValue(R.string.mode_saving);
        } else if (intRequest == locationMode.getPositioningThreeInterva().intValue()) {
            kvvLocationMode.setValue(R.string.mode_high);
        } else {
            kvvLocationMode.setValue(R.string.mode_simple);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pager can call this before the fragment is attached, and the isAdded check keeps the
        // presenter from being used too early.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isAdded()) {
            return;
        }
        // Each time the page becomes visible with a device in the cache, the switches and header
        // are redrawn and location and mode are requested again.
        if (isVisibleToUser) {
            if (cache.getDevice() == null) {
                return;
            }
            setSupportFunUi();
            mPresenter.requestLastLocation();
            mPresenter.queryLocationMode();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeBindDeviceEvent(ChangeBindDeviceEvent event) {
        // Only redraws when the event reports an actual change.
        if (event.isChange()) {
            setSupportFunUi();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeUnBindEvent(ChangeUnBindEvent event) {
        // The bound/unbound layout is re-evaluated for every unbind event. The device-specific
        // views are redrawn only when isUnBind() is true.
        switchBindView();
        if (event.isUnBind()) {
            setSupportFunUi();
        }
    }

    //重新绑定设备,切换绑定和解绑后的主界面
    public void switchBindView() {
        // If the local database holds any device, the bound scroll view is shown. An empty or null
        // result shows the unbind layout instead.
        List<DeviceInfo> deviceInfo = greenDaoManager.getSession().getDeviceInfoDao().loadAll();
        if (deviceInfo != null && !deviceInfo.isEmpty()) {
            rlUnbindView.setVisibility(View.GONE);
            nsvBindView.setVisibility(View.VISIBLE);
        } else {
            rlUnbindView.setVisibility(View.VISIBLE);
            nsvBindView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(int message) { }

    @Override
    public void dismissLoadingDialog() { }
    @Override
    public void dismissLoadingDialog(boolean b) { }

    @Override
    public void finishSelf() { }

    @Override
    public void jump2activity(Intent intent) { }

    @Override
    public void jump2activityWithData(String key, Parcelable obj, Class activity) { }

    @Override
    public void jump2activity(Class activity) {
    }

    @Override
    public void showShortToast(String text) { }

    @Override
    public void showLongToast(String text) { }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onViewCreated, so events stop reaching the fragment once
        // its views are gone.
        EventBus.getDefault().unregister(this);
    }



    public void setBattery(int battery) {
        // The text shows the raw value, e.g. "85%". It is set even when the icon view is missing.
        if (tvDeviceBattery != null) tvDeviceBattery.setText(battery + "%");
        if (ivDeviceBattery == null) return;
        // Each icon covers a band of ten with the upper bound included. 91–99 gives icon 9, 85
        // gives icon 8, and exactly 90 gives icon 8 because the test is ">". 100 or more gives
        // icon 10, 1–20 gives icon 1, and 0 or below gives icon 0.
        if (battery >= 100) {
            ivDeviceBattery.setImageResource(R.drawable.icon_battery_10);
        } else if (battery > 90) {
            ivDeviceBattery.setImageResource(R.drawable.icon_battery_9);
        } else if (battery > 80) {
            ivDeviceBattery.setImageResource(R.drawable.icon_battery_8);
        } else if (battery > 70) {
            ivDeviceBattery.setImageResource(R.drawable.icon_battery_7);
        } else if (battery > 60) {
            ivDeviceBattery.setImageResource(R.drawable.icon_battery_6);
        } else if (battery > 50) {
            ivDeviceBattery.setImageResource(R.drawable.icon_battery_5);
        } else if (battery > 40) {
            ivDeviceBattery.setImageResource(R.drawable.icon_battery_4);
        } else if (battery > 30) {
            ivDeviceBattery.setImageResource(R.drawable.icon_battery_3);
        } else if (battery > 20) {
            ivDeviceBattery.setImageResource(R.drawable.icon_battery_2);
        } else if (battery > 0) {
            ivDeviceBattery.setImageResource(R.drawable.icon_battery_1);
        } else {
            ivDeviceBattery.setImageResource(R.drawable.icon_battery_0);
        }
    }

    // 点击选择功能事件处理
    final  WatchRecyManagerAdapter.OnFunctionItemClickListener functionItemClickListener = new WatchRecyManagerAdapter.OnFunctionItemClickListener(){
        @Override
        public void onFunctionItemClick(String functionName) {
            switch (functionName){
                case "PHONE_BOOK":
                    Jump2Activity(DeviceContactActivity.class);
                    break;
                case "MONITOR_WATCH":
                    Jump2Activity(MonitorActivity.class);
                    break;
                case "ALARM":
                    Jump2Activity(VoiceRemindActivity.class);
                    break;
                case "NO_DISIBLE":
                    Jump2Activity(NoDisturbActivity.class);
                    break;
                case "REMOTE_PHOTO":
                    jumpPhoto();
                    break;
                case "SOS":
                    Jump2Activity(SosNumberActivity.class);
                    break;
                case "VIDEO_CALL":
                    jumpVideoCall();
                    break;
                case "WATACH_DATA":
                    jumpWatchData();
                    break;
                case "TRAFFIC_FLOW":
                    jumpCheckTraffic();
                    break;
                case "LOVE_REWARD":
                    Jump2Activity(LoveRewardActivity.class);
                    break;
                case "FIND_DEVICE":
                    // This tile asks for confirmation before the command is sent through
                    // doFindDevice. The other tiles open their screen directly.
                    DialogUtils.showNormalDialog(activity, R.string.find_device, R.string.find_device_tip, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            doFindDevice();
                        }
                    }, null);
                    break;
                case "STEP":
                    Jump2Activity(StepActivity.class);
                    break;
                case "FUN_RECHARGE":
                    Jump2Activity(TopUpActivity.class);
                    break;
                case "FUN_TIME_SHUT":
                    Jump2Activity(TimeShutDownActivity.class);
                    break;
                case "FUN_WATCH_WIFI":
                    Jump2Activity(WatchWifiSettingActivity.class);
                    break;
                case "FUN_WHITE_CONTACT":
                    Jump2Activity(WhiteContactsActivity.class);
                    break;
                case "FUN_STUDENT_INFO":
                    Jump2Activity(StudentDataActivity.class);
                    break;
                case "FUN_STUDENT_SCHEDULE":
                    Jump2Activity(CourseActivity.class);
                    break;
                case "FUN_NEW_QQH":
                    Jump2Activity(HomeContactActivity.class);
                    break;
                // Opens ChatActivity from the chat library without any extras, unlike the
                // IMEI-carrying jumps above.
                case "FUN_MICRO_CHAT":
                    Jump2Activity(ChatActivity.class);
                    break;
                default:
                    break;
            }
        }
    };
}
