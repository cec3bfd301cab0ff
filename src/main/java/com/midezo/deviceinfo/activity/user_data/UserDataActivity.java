package com.midezo.deviceinfo.activity.user_data;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;

import com.afollestad.materialdialogs.DialogAction;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.customview.TxDialog;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.bind_wx.BindWxMessageActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.UnBindWxEvent;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

/**
 * The account's profile (name, phone, head), its WeChat binding (bind through WeChat sign-in, or
 * show and unbind the bound one) and leaving the watch's group. The extra "contact" shows another
 * member instead; "bind_wx" starts binding WeChat at once.
 */
public class UserDataActivity extends BasePresenterActivity<UserDataPresenter> implements UserDataContract.IView {

    private static final int PICK_HEAD = 11;
    @Inject
    DataCache cache;
    @Inject
    GreenDaoManager greenDaoManager;
    KeyValueView kvvAlterAvator;
    KeyValueView kvvAlterName;
    KeyValueView kvvAlterPhoneNumber;
    Button btnQuickKick;
    KeyValueView kvBindWxNick;
    LinearLayout llHead;
    RoundedImageView rivImgHeader;
    LinearLayout llChangePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data);
        DaggerUserDataComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        titlebarView.setRightBtnText(true, R.string.save_course);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                onBackPressed();
            }

            @Override
            public void rightClick() {
                mPresenter.save();
            }
        });
        kvvAlterName.setValue(cache.getUser().getName());
        kvvAlterPhoneNumber.setValue(cache.getUser().getPhone());
        kvBindWxNick.setValue(cache.getUser().getWxName());
        kvvAlterName.setOnValueClickListener(v -> edit(kvvAlterName, R.string.user_data_name));
        kvvAlterPhoneNumber.setOnValueClickListener(v -> edit(kvvAlterPhoneNumber, R.string.user_data_phone));
        kvBindWxNick.setOnValueClickListener(v -> weChat());
        btnQuickKick.setOnClickListener(v -> mPresenter.deleteContact());
        EventBus.getDefault().register(this);
        mPresenter.onStart();
        mPresenter.getUserInfo();
        if (getIntent().getBooleanExtra("bind_wx", false)) {
            weChat();
        }
    }

    @Override
    public int getTitleText() {
        return R.string.user_data_title;
    }

    private void edit(KeyValueView field, @StringRes int title) {
        if (!field.isClickable()) {
            return;
        }
        new TxDialog(this).setType(101).setTitle(getString(title)).setEdContent(field.getValue())
                .setPostiveClick((content, dialog) -> {
                    field.setValue(content.trim());
                    dialog.dismiss();
                }).show();
    }

    /** A bound WeChat is shown (and can be unbound); otherwise WeChat sign-in binds one. */
    private void weChat() {
        if (cache.getUser().getWxStatus() == 1) {
            startActivity(new Intent(this, BindWxMessageActivity.class).putExtra("wxNick", cache.getUser().getWxName()));
        } else {
            startActivity(new Intent().setClassName(getPackageName(), getPackageName() + ".wxapi.WXEntryActivity"));
        }
    }

    /** WeChat sign-in answered with the WeChat user to bind. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatUser(WxUserinfoResponse user) {
        mPresenter.bindWx(user);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnbind(UnBindWxEvent event) {
        if (event.isUnbind()) {
            unBindWxSuccess();
        }
    }

    void changeHeader() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_HEAD);
    }

    void changePassword() {
        startActivity(new Intent().setClassName(getPackageName(), "com.dorrelix.mine.function.fogetpassword.ForgetPasswordActivity"));
    }

    /** The picked picture is copied to a file, which the presenter compresses and uploads on save. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_HEAD || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File head = new File(getCacheDir(), "head.jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(head)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            ToastUtil.showShortToast(R.string.user_data_head_fail);
            return;
        }
        mPresenter.setHead(Uri.fromFile(head));
    }

    @Override
    public void onBackPressed() {
        if (mPresenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public String getPhone() {
        return kvvAlterPhoneNumber.getValue();
    }

    @Override
    public String getName() {
        return kvvAlterName.getValue();
    }

    @Override
    public Parcelable getContact() {
        return getIntent().getParcelableExtra("contact");
    }

    @Override
    public Bitmap getAvator() {
        return null;
    }

    @Override
    public void unBindWxSuccess() {
        kvBindWxNick.setValue("");
        mPresenter.getUserInfo();
    }

    /** Called off the main thread. */
    @Override
    public void bindWxSuccess() {
        runOnUiThread(() -> {
            ToastUtil.showShortToast(R.string.wechat_bind_success);
            mPresenter.getUserInfo();
        });
    }

    @Override
    public void bindWxFail() {
        runOnUiThread(() -> ToastUtil.showShortToast(R.string.wechat_bind_fail));
    }

    @Override
    public void bindWxFail(String msg) {
        runOnUiThread(() -> ToastUtil.showShortToast(msg));
    }

    @Override
    public void setHead(Uri uri) {
    }

    @Override
    public void setHead(Bitmap bitmap) {
        rivImgHeader.setImageBitmap(bitmap);
    }

    @Override
    public void showDeleteDialog(int type) {
        DialogUtils.showNormalDialog(this, R.string.str_tint, R.string.user_data_delete_description, (dialog, which) -> {
            if (type == 1) {
                mPresenter.deleteOthers();
            } else {
                mPresenter.deleteWhiteContact();
            }
        }, null);
    }

    @Override
    public void jump2First() {
        startActivity(new Intent().setClassName(getPackageName(), getPackageName() + ".activities.main.MainActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /** The server's profile: read into the stored user by the presenter, shown here. */
    @Override
    public void getUserInfoSuccess(UserInfoResponse response) {
        if (response.getData() != null) {
            kvvAlterName.setValue(response.getData().getName());
            kvvAlterPhoneNumber.setValue(response.getData().getPhone());
            if (response.getData().getImage() != null && !response.getData().getImage().isEmpty()) {
                Picasso.with(this).load(response.getData().getImage()).into(rivImgHeader);
            }
        }
        kvBindWxNick.setValue(response.getWx_status() == 1 ? response.getWx_name() : "");
        cache.setUser(greenDaoManager.getNewSession().getUserInfoDao().load(cache.getUser().getOpenid()));
    }

    @Override
    public void hideSaveBtn() {
        titlebarView.setBtnRightVisible(false);
    }

    @Override
    public void hideBottomBtn() {
        btnQuickKick.setVisibility(View.GONE);
    }

    @Override
    public void setKvvEnable(boolean enable) {
        kvvAlterName.setClickable(enable);
        kvvAlterPhoneNumber.setClickable(enable);
        llHead.setEnabled(enable);
    }

    @Override
    public void setButtonText(int textres) {
        btnQuickKick.setText(textres);
    }

    /** Leaving the group; the admin's leaving dissolves it. */
    @Override
    public void showQuickGroupDialog(@StringRes int messageres, boolean quick) {
        DialogUtils.showNormalDialog(this, R.string.str_tint, messageres, (dialog, which) -> {
            if (which == DialogAction.POSITIVE && cache.getUser().getIsAdmin()) {
                mPresenter.dissolveGroup();
            } else if (which == DialogAction.POSITIVE) {
                mPresenter.quickGroup();
            }
        }, null);
    }

    @Override
    public void showIsSaveDialog() {
        DialogUtils.showNormalDialog(this, R.string.str_tint, R.string.user_data_save_description,
                (dialog, which) -> mPresenter.save(), (dialog, which) -> {
                    mPresenter.setTypeChange(0);
                    finish();
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
