/*
 * Screen for editing a device's avatar, name and phone number. On creation it builds a
 * DeviceDataComponent to receive its presenter, sets up the three key-value rows, and asks the
 * presenter to fill them through setData; from then on the presenter reads and writes the rows
 * through the IView methods. Clicking a row either focuses an editor or opens an avatar source
 * chooser, and camera or album results return through onActivityResult to the presenter. Both the
 * save button and the back key route through the presenter, which decides whether to save, ask, or
 * leave.
 */
package com.midezo.deviceinfo.activity.device_data;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.AvatarUtil;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.LogUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class DeviceDataActivity extends BasePresenterActivity<DeviceDataPresenter> implements DeviceDataContract.IView, KeyValueView.OnValueClickListener, TitlebarView.BtnClickListener {
    @BindView(R.id.device_data_kvv_alert_head)
    KeyValueView kvvAlertHead;
    @BindView(R.id.device_data_kvv_alert_name)
    KeyValueView kvvAlterName;
    @BindView(R.id.device_data_kvv_alert_phone_number)
    KeyValueView kvvAlterPhoneNumber;
    /**
     * Created in onCreate after injection. Camera, album and result handling all use it, so it
     * must exist before any row can be clicked.
     */
    private AvatarUtil mAvatarUtil;
    /**
     * String form of the last cropped avatar URI received in onActivityResult. It stays null until
     * a crop returns a URI.
     */
    String head_uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_data);

        // Injection must come before mPresenter.setData below, because mPresenter is only set by
        // this inject call.
        DaggerDeviceDataComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);

        initView();

        mAvatarUtil=new AvatarUtil(this);

        mPresenter.setData();

        LogUtil.i("DeviceDataActivity","onCreate");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("DeviceDataActivity","onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.i("DeviceDataActivity","onDestroy");
    }

    /**
     * The name and phone rows show their editable field and hide the plain text value, so typing
     * goes into the edit text. The phone field takes number input only.
     */
    private void initView() {
        titlebarView.setRightBtnText(true, R.string.device_data_save);
        titlebarView.setTitleBarClickListener(this);
        kvvAlertHead.setOnValueClickListener(this);
        kvvAlterName.setOnValueClickListener(this);
        kvvAlterPhoneNumber.setOnValueClickListener(this);
        kvvAlterPhoneNumber.setHint(getString(R.string.never_set));

        kvvAlterName.setEtValueVisible(View.VISIBLE);
        kvvAlterName.setTvValueVisible(View.INVISIBLE);
        kvvAlterName.setHint(getString(R.string.device_data_name_hint));
        kvvAlterPhoneNumber.setEtValueVisible(View.VISIBLE);
        kvvAlterPhoneNumber.setTvValueVisible(View.INVISIBLE);
        kvvAlterPhoneNumber.getEtView().setInputType(InputType.TYPE_CLASS_NUMBER);
        //限制输入的手机号
        UIUtils.etInputLimited(kvvAlterPhoneNumber.getEtView(),11,null);
    }

    @Override
    public int getTitleText() {
        return R.string.title_device_data;
    }

    @Override
    public void leftClick() {

    }

    /**
     * Dispatches on the clicked row's id. The name and phone rows move focus into their editor and
     * open the soft keyboard, while the avatar row opens a source chooser. The cast assumes the
     * row's context is an Activity.
     */
    @Override
    public void onValueClick(KeyValueView keyValueView) {
        if (keyValueView.getId() == R.id.device_data_kvv_alert_name){
            kvvAlterName.setEtValueFocus(true);
            UIUtils.showSoftKeyBoard((Activity) keyValueView.getContext());
        } else if (keyValueView.getId() == R.id.device_data_kvv_alert_head){
            new MaterialDialog.Builder(this)
                    .items(R.array.photo_choose)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            // Position 0 opens the camera and position 1 the album, following the
                            // order of the photo_choose array. Any other position does nothing.
                            switch (position) {
                                case 0:
                                    getPhotoFromCamera();
                                    break;
                                case 1:
                                    getPhotoFromAlbum();
                                    break;
                            }
                        }
                    }).show();
        } else if (keyValueView.getId() == R.id.device_data_kvv_alert_phone_number){
            kvvAlterPhoneNumber.setEtValueFocus(true);
            UIUtils.showSoftKeyBoard((Activity) keyValueView.getContext());
        }
    }

    private void getPhotoFromCamera(){
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single Boolean for the whole request, which is true only when both
        // camera and storage write permissions are granted.
        rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            // On refusal the camera is not opened; instead a dialog shows the
                            // camera permission message with the app name formatted into it.
                            RxPermissionUtils.showInfoDialog(DeviceDataActivity.this, String.format(getString(R.string.permission_msg_camera), getResources().getString(R.string.app_name2)), null);
                        }else if (granted){
                            mAvatarUtil.Camera();
                        }
                    }
                });
    }

    private void getPhotoFromAlbum(){
        mAvatarUtil.Album();
    }

    @Override
    public void setHead(Bitmap bitmap) {
        kvvAlertHead.setValueRightDrawable(bitmap);
    }

    @Override
    public void setPhoneNumber(String str) {
        kvvAlterPhoneNumber.setValue(str);
    }

    @Override
    public Bitmap getAvator() {
        return null;
    }

    @Override
    public String getName() {
        return kvvAlterName.getValue();
    }

    @Override
    public void setName(String name) {
        kvvAlterName.setValue(name);
    }

    @Override
    public String getPhone() {
        return kvvAlterPhoneNumber.getValue();
    }

    /**
     * Reads the "imei" string extra from the launching intent. The value is null if the caller did
     * not supply one.
     */
    @Override
    public String getExtraData() {
        return getIntent().getStringExtra("imei");
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The first callback saves through the presenter, and the second closes the screen without
     * saving.
     */
    @Override
    public void showIsSaveDialog() {
        DialogUtils.showNormalDialog(this, R.string.notify_title, R.string.device_msg_is_save_change,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.save();
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishSelf();
                    }
                });
    }

    /**
     * Save button handler: it hides the keyboard and then hands saving to the presenter.
     */
    @Override
    public void rightClick() {
        UIUtils.hideSoftKeyBoard( this);
        mPresenter.save();
    }

    /**
     * The avatar helper uses the request and result codes to decide whether this result is its
     * crop output. Only a non-null URI is stored and passed to the presenter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = mAvatarUtil.resultWithCropper2(requestCode,resultCode,data);
        if (uri!=null){
            head_uri = String.valueOf(uri);
            mPresenter.setHead(uri);
        }
    }

    /**
     * The activity closes only when the presenter returns true; otherwise the back press is
     * consumed and the presenter handles the unsaved data.
     */
    @Override
    public void onBackPressed() {
        UIUtils.hideSoftKeyBoard(this);
        if (mPresenter.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
