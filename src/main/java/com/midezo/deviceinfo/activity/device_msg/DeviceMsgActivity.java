package com.midezo.deviceinfo.activity.device_msg;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.device_data.DeviceDataActivity;
import com.midezo.deviceinfo.activity.show_code.ShowCodeActivity;
import com.midezo.deviceinfo.activity.sos_number.SosNumberActivity;
import com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * The watch's settings hub: its avatar, name, number and battery, and the volume, stranger-call,
 * positioning-mode settings and the remote commands (listen, photo, power off, reset, unbind or
 * dissolve the family group). Opened for the watch of the "imei" extra.
 */
public class DeviceMsgActivity extends BasePresenterActivity<DeviceMsgPresenter> implements DeviceMsgContract.IView, KeyValueView.OnValueClickListener {

    RelativeLayout rlMoreMsg;
    RoundedImageView rivHead;
    TextView tvDeviceName;
    TextView tvDeviceNumber;
    KeyValueView kvvTakePhoto;
    KeyValueView kvvMonitorEquipment;
    KeyValueView kvvSosNumberSetting;
    KeyValueView kvvVoiceSetting;
    KeyValueView kvvLocationMode;
    KeyValueView kvvRemoteShutdown;
    KeyValueView kvvCode;
    ImageView kvvRejectCall;
    KeyValueView kvvReset;
    /** The battery level. */
    View pl;

    @Inject
    Picasso picasso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String imei = getIntent().getStringExtra("imei");
        DataCache cache = MyApplication.getAppComponent().getDataCache();
        // With no "imei" extra, or no stored row for it, the cache keeps whatever device it
        // already held.
        DeviceInfo device = imei == null ? null : GreenDaoManager.getInstance().getSession().getDeviceInfoDao().load(imei);
        if (device != null) {
            // The cache is updated before inject(), so anything built during injection that reads
            // the cache sees this watch.
            cache.setDevice(device);
        }
        setContentView(R.layout.activity_device_msg);
        // A new component per onCreate, so a recreated activity gets a new presenter.
        DaggerDeviceMsgComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        for (KeyValueView kvv : new KeyValueView[]{kvvTakePhoto, kvvMonitorEquipment, kvvSosNumberSetting,
                kvvVoiceSetting, kvvLocationMode, kvvRemoteShutdown, kvvCode, kvvReset}) {
            kvv.setOnValueClickListener(this);
        }
        kvvRejectCall.setOnClickListener(v -> {
            JuHuoDeviceInfo info = mPresenter.getJuHuoDeviceInfo();
            if (info != null) {
                // Any value other than 1 counts as off, so the toggle sends 1 for it.
                mPresenter.setRejectStrangerCall(info.getOpRejectStrangeCall() == 1 ? 0 : 1);
            }
        });
    }

    @Override
    public int getTitleText() {
        return R.string.device_msg_title;
    }

    void click(View view) {
        if (view.getId() == R.id.device_msg_rl_more_msg) {
            jump2activity(DeviceDataActivity.class);
        } else if (view.getId() == R.id.device_msg_btn_unbind_device) {
            mPresenter.unbindDevice();
        }
    }

    @Override
    public void onValueClick(KeyValueView view) {
        int id = view.getId();
        if (id == R.id.device_msg_take_photo) {
            // Reads the device from the shared cache, which onCreate set only if the "imei" row
            // was found.
            jump2activity(new Intent(this, TakePhotoActivity.class)
                    .putExtra("currentImei", MyApplication.getAppComponent().getDataCache().getDevice().getImei())
                    .putExtra("fromMore", true));
        } else if (id == R.id.device_msg_kvv_monitoring_equipment) {
            mPresenter.monitorDevice(MyApplication.getAppComponent().getDataCache().getUser().getPhone());
        } else if (id == R.id.device_msg_kvv_sos_number_setting) {
            jump2activity(SosNumberActivity.class);
        } else if (id == R.id.device_msg_kvv_code) {
            jump2activity(ShowCodeActivity.class);
        } else if (id == R.id.device_msg_kvv_voice_setting) {
            // which is zero-based and the sent level one-based: the third item (which = 2) sends
            // 3, and setVolume(3) shows levels[2].
            new MaterialDialog.Builder(this)
                    .title(R.string.device_msg_volume)
                    .items(R.array.device_msg_volume_levels)
                    .itemsCallback((dialog, itemView, which, text) -> mPresenter.setVolumeSetting(which + 1))
                    .show();
        } else if (id == R.id.device_msg_kvv_location_mode) {
            JuHuoDeviceInfo info = mPresenter.getJuHuoDeviceInfo();
            // Without the device details there are no mode labels to offer, so nothing opens.
            if (info == null) {
                return;
            }
            // Index i of intervals pairs with location_model(i+1), so the chosen label sends its
            // own interval.
            final int[] intervals = {info.getLocation_interval1(), info.getLocation_interval2(), info.getLocation_interval3()};
            new MaterialDialog.Builder(this)
                    .title(R.string.device_msg_location_mode)
                    .items(info.getLocation_model1(), info.getLocation_model2(), info.getLocation_model3())
                    .itemsCallback((dialog, itemView, which, text) -> mPresenter.setLocationMode(intervals[which]))
                    .show();
        } else if (id == R.id.device_msg_kvv_remote_shutdown) {
            // A null negative listener means cancelling only closes the dialog.
            DialogUtils.showNormalDialog(this, R.string.device_msg_remote_shutdown, R.string.device_msg_remote_shutdown_ask,
                    (dialog, which) -> mPresenter.shutDownRemoteDevice(), null);
        } else if (id == R.id.device_msg_kvv_reset) {
            DialogUtils.showNormalDialog(this, R.string.device_msg_reset, R.string.device_msg_reset_ask,
                    (dialog, which) -> mPresenter.resetWatch(), null);
        }
    }

    @Override
    public void setAvator(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            rivHead.setImageResource(R.drawable.ic_watch_head_default);
        } else {
            picasso.load(imagePath).placeholder(R.drawable.ic_watch_head_default).into(rivHead);
        }
    }

    @Override
    public void setName(String name) {
        tvDeviceName.setText(name);
    }

    @Override
    public void setDeviceNumber(String number) {
        tvDeviceNumber.setText(number);
    }

    /**
     * pl must be a TextView, or the cast throws ClassCastException.
     */
    @Override
    public void setVoltage(String voltage) {
        ((TextView) pl).setText(voltage);
    }

    @Override
    public void showDissolveDialog() {
        DialogUtils.showNormalDialog(this, R.string.device_msg_dissolve_group, R.string.device_msg_dissolve_group_ask,
                (dialog, which) -> mPresenter.dissolveGroup(), null);
    }

    @Override
    public void setLocationMode(int value) {
        JuHuoDeviceInfo info = mPresenter.getJuHuoDeviceInfo();
        String mode = value + getString(R.string.location_mode_unit);
        // The first matching interval wins when two are equal. An unmatched value, or missing
        // details, shows the number plus the unit, e.g. 30 gives "30" followed by
        // location_mode_unit.
        if (info != null && value == info.getLocation_interval1()) {
            mode = info.getLocation_model1();
        } else if (info != null && value == info.getLocation_interval2()) {
            mode = info.getLocation_model2();
        } else if (info != null && value == info.getLocation_interval3()) {
            mode = info.getLocation_model3();
        }
        kvvLocationMode.setValue(mode);
    }

    @Override
    public void setBtnVisible(int viseble) {
        kvvRemoteShutdown.setVisibility(viseble);
        kvvReset.setVisibility(viseble);
    }

    @Override
    public void setVolume(int value) {
        String[] levels = getResources().getStringArray(R.array.device_msg_volume_levels);
        // Values outside 1..levels.length show as the raw number instead of indexing out of range.
        kvvVoiceSetting.setValue(value >= 1 && value <= levels.length ? levels[value - 1] : String.valueOf(value));
    }

    @Override
    public void setRejectStrangerCall(int value) {
        kvvRejectCall.setImageResource(value == 1 ? R.mipmap.ic_toggle_on : R.mipmap.ic_toggle_off);
    }

    @Override
    public void showShuttingDownDialog() {
        showLoading(R.string.device_msg_reset_ing);
    }

    @Override
    public void showLoadingProgress() {
        showLoading(R.string.setting);
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showDeleteWarningDialog() {
        DialogUtils.showNormalDialog(this, R.string.device_msg_unbind, R.string.device_msg_unbind_ask,
                (dialog, which) -> {
                    // The loading dialog goes up before the request, so deleteDevice's callbacks
                    // are expected to hide it.
                    showLoading(R.string.setting);
                    mPresenter.deleteDevice();
                }, null);
    }

    @Override
    public void setKvvCodeVisible(int viseble) {
        kvvCode.setVisibility(viseble);
    }

    /**
     * Back to the start: the login choice for a watch-IMEI login (LOGIN_TYPE 3), else the main tabs.
     */
    @Override
    public void Go2First() {
        // An unset LOGIN_TYPE reads as -1, which takes the main-tabs branch.
        boolean imeiLogin = PreferenceManager.getDefaultSharedPreferences(this).getInt("LOGIN_TYPE", -1) == 3;
        Intent intent = new Intent();
        // The target class must exist in this app's package, or startActivity throws
        // ActivityNotFoundException.
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), imeiLogin
                ? "com.sydetia.studentcard.guard.wxapi.ChooseLoginActivity"
                : "com.sydetia.studentcard.guard.activities.main.MainActivity");
        // CLEAR_TASK needs NEW_TASK and removes every activity in the task, so back cannot return
        // here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
