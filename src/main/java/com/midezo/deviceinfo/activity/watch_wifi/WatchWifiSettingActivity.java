/*
 * Edits the Wi-Fi name and password that a watch should use. onCreate injects the presenter, sets
 * a save button on the title bar and a filter on the password field, then asks the presenter for
 * the current values. Those values arrive in showWifiMsg and are kept in wifiName and wifiPassword
 * as the baseline that back() compares against. The save button validates the fields and calls
 * presenter.save, and setWiFiSuccess closes the screen. The hint icon asks for location permission
 * and opens NearWifiActivity, whose chosen name fills the name field.
 */
package com.midezo.deviceinfo.activity.watch_wifi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.timing_shutdown.ChooseTimeDialog;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.AddVoiceRemindUtils;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.filter.ChineseInputFiler;
import com.lk.baselibrary.managers.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

//手表wifi 设置
public class WatchWifiSettingActivity extends BasePresenterActivity<WatchWifiSettingPresenter> implements WatchWifiSettingContract.IView, TitlebarView.BtnClickListener {
    @BindView(R.id.et_wifi_id)
    EditText etWifiName;
    @BindView(R.id.et_wifi_password)
    EditText etWifiPassword;
    @BindView(R.id.iv_show_wifi_passworld)
    ImageView ivWifiPassword;
    /**
     * Baseline values, set by showWifiMsg and overwritten by rightClick before it validates.
     * back() treats the fields as unchanged when they match these.
     */
    String wifiName = "";
    String wifiPassword = "";

    private boolean isShowPassword = false;
    AddVoiceRemindUtils utils;
    boolean hasUpdate = false;
    private ChooseTimeDialog mChooseTimeDialog;
    private TimePicker mTimePicker;
    /**
     * Request code for NearWifiActivity; onActivityResult checks for the same value, 18.
     */
    private int GET_WIFI = 18;
    private boolean isAddorEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_wifi);
        // Must run before initView and queryWatchWifi, since the latter uses mPresenter. The order
        // of builder calls does not matter.
        DaggerWatchWifiSettingComponent.builder().activityModule(new ActivityModule(this, this)).appComponent(MyApplication.getAppComponent()).baseModule(new BaseModule()).build().inject(this);
        initView();
        // The answer comes back asynchronously through showWifiMsg.
        mPresenter.queryWatchWifi();
    }

    private void initView() {
        titlebarView.setRightBtnText(true, R.string.add_voice_remind_save);
        titlebarView.setTitleBarClickListener(this);
        titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        // setFilters replaces any filters the layout declared on this field, such as a maximum
        // length.
        InputFilter[] filters = {new ChineseInputFiler(etWifiPassword)};
        etWifiPassword.setFilters(filters);
    }


    /**
     * Serves two icons. The eye icon switches the password between visible and hidden. Showing
     * uses the visible-password variation without the text class bits; hiding restores class text
     * with the password variation. setSelection keeps the cursor at the end after the input type
     * changes.
     */
    @OnClick({R.id.iv_show_wifi_passworld, R.id.iv_show_wifi_hint})
    @SuppressLint("CheckResult")
    public void passwordShowAble(View view) {
        if (view.getId() == R.id.iv_show_wifi_passworld) {
            if (!isShowPassword) {
                ivWifiPassword.setImageResource(R.drawable.icon_password_show);
                etWifiPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                etWifiPassword.setSelection(etWifiPassword.getText().toString().length());
                isShowPassword = true;
            } else {
                ivWifiPassword.setImageResource(R.drawable.icon_password_hidden);
                etWifiPassword.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                etWifiPassword.setSelection(etWifiPassword.getText().toString().length());
                isShowPassword = false;
            }
        } else if (view.getId() == R.id.iv_show_wifi_hint){
            // Scan results need location permission on Android. The request emits true only when
            // both permissions are granted. Denial shows an explanation dialog; a grant opens the
            // picker, whose result returns through onActivityResult.
            RxPermissions rxPermission = new RxPermissions(this);
            rxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (!aBoolean){
                        RxPermissionUtils.showInfoDialog(WatchWifiSettingActivity.this,getString(R.string.permission_msg_wifi),null);
                    }else if (aBoolean) {
                        Intent intent = new Intent(WatchWifiSettingActivity.this, NearWifiActivity.class);
                        startActivityForResult(intent, GET_WIFI);
                    }
                }
            });
        }
    }

    @Override
    public int getTitleText() {
        return R.string.title_watch_wifi;
    }

    /**
     * An empty name closes the screen without asking. Fields that match the baseline also just
     * close it. Otherwise a dialog is shown. Its positive button saves through the presenter
     * without rightClick's password-length check, and the screen closes later in setWiFiSuccess.
     * Its negative button closes the screen and removes it from AppManager. For example, a
     * baseline of "Home" with the field changed to "Home2" triggers the prompt.
     */
    public void back() {
        String finalWifiName = etWifiName.getText().toString();
        String finalWifiPassword = etWifiPassword.getText().toString();
        if (finalWifiName == null || finalWifiName.equals("")) {
            finishSelf();
            return;
        }
        if (TextUtils.equals(finalWifiName, wifiName) && TextUtils.equals(finalWifiPassword, wifiPassword)) {
            finishSelf();
        } else {
            DialogUtils.showNormalDialog(this, R.string.notify_title, R.string.user_msg_is_save_change, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    if (finalWifiName != null&&!finalWifiName.equals("")) {
                        mPresenter.save(finalWifiName, finalWifiPassword);
                    } else {
                        finishSelf();
                    }
                }
            }, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    finishSelf();
                    AppManager.removeActivity(WatchWifiSettingActivity.this);
                }
            });
        }
    }

    /**
     * Left empty because the left button gets its own listener in initView, which calls back().
     */
    @Override
    public void leftClick() {
    }

    /**
     * Copies the fields into the baseline first, so a save that fails validation still makes
     * back() see no change. For example, a password of "abc" is rejected, while "" and "abcdefgh"
     * both pass.
     */
    @Override
    public void rightClick() {
        wifiName = etWifiName.getText().toString();
        wifiPassword = etWifiPassword.getText().toString();
        if (wifiName == null||wifiName.equals("")) {
            ToastUtil.showShortToast(R.string.input_wifi_name);
            return;
        }
        // an empty password is accepted, otherwise it needs at least 8 characters
        if (wifiPassword == null || (!wifiPassword.equals("") && wifiPassword.length() < 8)) {
            ToastUtil.showShortToast(R.string.input_correct_wifi_password);
            return;
        }
        mPresenter.save(wifiName, wifiPassword);
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    @Override
    public void queryWatchWifiListSuccess() {

    }

    @Override
    public void queryWatchWifiListFail() {

    }

    /**
     * The baseline takes the values even when they are null, but the fields are only set for
     * non-null values. If the password is null, the field keeps "", and TextUtils.equals("", null)
     * is false, so back() prompts whenever the name is non-empty.
     */
    @Override
    public void showWifiMsg(String wifiName, String wifiPassword) {
        this.wifiName = wifiName;
        this.wifiPassword = wifiPassword;
        if (wifiName != null) {
            etWifiName.setText(wifiName);
        }
        if (wifiPassword != null) {
            etWifiPassword.setText(wifiPassword);
        }
    }

    /**
     * Both save paths, the title-bar button and the back() dialog, end here once the presenter
     * reports success.
     */
    @Override
    public void setWiFiSuccess() {
        ToastUtil.showShortToast(R.string.device_wifi_set_success);
        this.finishSelf();
    }


    /**
     * Sends system back through the same unsaved-changes check. super is not called, so the
     * activity is not finished by default.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Acts only on RESULT_OK for GET_WIFI. It fills the name field and moves the cursor to its
     * end, leaving the password and the baseline untouched, so back() will then prompt if the name
     * differs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == GET_WIFI) {
            if (data == null) {
                return;
            }
            String wifiName = data.getStringExtra("wifi_name");
            if (etWifiName != null && wifiName != null) {

                etWifiName.setText(wifiName);
                etWifiName.setSelection(wifiName.length());
            }

        }
    }
}
