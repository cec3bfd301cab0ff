package com.midezo.deviceinfo.activity.user_data;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.bind_wx.BindWxMessageActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.UnBindWxEvent;
import com.midezo.deviceinfo.rxbus.RxBus;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.midezo.deviceinfo.utils.AvatarUtil;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.PopupWindowUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A family member's details: the user's own (name, phone, avatar, WeChat, leaving the group) or,
 * for the "contact" extra, another member's (the admin may remove them) or a white-list
 * contact's (which may be deleted).
 */
public class UserDataActivity extends BasePresenterActivity<UserDataPresenter> implements UserDataContract.IView, TitlebarView.BtnClickListener {

    KeyValueView kvvAlterAvator;
    KeyValueView kvvAlterName;
    KeyValueView kvvAlterPhoneNumber;
    Button btnQuickKick;
    KeyValueView kvBindWxNick;
    LinearLayout llHead;
    RoundedImageView rivImgHeader;
    LinearLayout llChangePassword;

    @Inject
    DataCache cache;
    @Inject
    GreenDaoManager greenDaoManager;

    private AvatarUtil avatarUtil;
    private Uri head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data);
        // Must run before anything below uses cache, greenDaoManager or mPresenter.
        DaggerUserDataComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        avatarUtil = new AvatarUtil(this);
        // The presenter hands over the member shown (code 1) and then the loaded avatar.
        RxBus.with(this).setEvent(1).setLifecycleEvent(ActivityEvent.DESTROY).onNext(events -> {
            Object content = events.getContent();
            if (content instanceof ChatGroupContactInfo) {
                kvvAlterName.setValue(((ChatGroupContactInfo) content).getName());
                kvvAlterPhoneNumber.setValue(((ChatGroupContactInfo) content).getPhone());
            } else if (content instanceof Drawable) {
                rivImgHeader.setImageDrawable((Drawable) content);
            }
        }).create();
        // Name and phone are shown as editable fields, with the read-only text hidden.
        kvvAlterName.setEtValueVisible(View.VISIBLE);
        kvvAlterName.setTvValueVisible(View.INVISIBLE);
        kvvAlterPhoneNumber.setEtValueVisible(View.VISIBLE);
        kvvAlterPhoneNumber.setTvValueVisible(View.INVISIBLE);
        titlebarView.setRightBtnText(true, R.string.device_data_save);
        titlebarView.setTitleBarClickListener(this);
        btnQuickKick.setOnClickListener(v -> mPresenter.deleteContact());
        kvBindWxNick.setOnValueClickListener(v -> weChat());
        // Registered before the bind_wx check, so the WeChat user that the sign-in answers with
        // can arrive. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Opening with "bind_wx" true starts the WeChat flow at once.
        if (getIntent().getBooleanExtra("bind_wx", false)) {
            weChat();
        }
    }

    /** A bound WeChat is shown (and can be unbound there); otherwise WeChat sign-in binds one. */
    private void weChat() {
        // The stored row, which the presenter refreshes from the server.
        UserInfo user = greenDaoManager.getNewSession().getUserInfoDao().load(cache.getUser().getOpenid());
        // A wxStatus of 1 counts as bound. Any other value starts the sign-in.
        if (user.getWxStatus() == 1) {
            startActivity(new Intent(this, BindWxMessageActivity.class).putExtra("wxNick", user.getWxName()));
        } else {
            // Opened by class name, so the app's package must hold wxapi.WXEntryActivity.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the user's own data reloads after returning from the WeChat
        // screens. A contact's data comes instead from the presenter through the bus.
        if (getContact() == null) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public int getTitleText() {
        return R.string.user_data_title;
    }

    void changeHeader() {
        new PopupWindowUtils(this, type -> {
            // A type of 1 opens the camera. Every other type opens the album.
            if (type == 1) {
                avatarUtil.Camera();
            } else {
                avatarUtil.Album();
            }
        }).showPopWin(R.layout.activity_user_data);
    }

    void changePassword() {
        Intent intent = new Intent();
        // Opened by class name in the app's package, with "changePassword" true selecting the
        // change mode.
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.dorrelix.mine.function.fogetpassword.ForgetPasswordActivity");
        intent.putExtra("changePassword", true);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = avatarUtil.resultWithCropper2(requestCode, resultCode, data);
        // Only a cropped image that came back is passed to the presenter.
        if (uri != null) {
            mPresenter.setHead(uri);
        }
    }

    @Override
    public void leftClick() {
        // The presenter decides whether the screen may close. The title bar's back button and the
        // system back follow the same rule.
        if (mPresenter.onBackPressed()) {
            finish();
        }
    }

    @Override
    public void rightClick() {
        mPresenter.save();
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
        // Always null, so the avatar is never taken from this view.
        return null;
    }

    @Override
    public void unBindWxSuccess() {
        kvBindWxNick.setValue("");
    }

    @Override
    public void bindWxSuccess() {
        // The presenter answers off the main thread.
        runOnUiThread(() -> {
            ToastUtil.showShortToast(R.string.user_data_bind_wx_success);
            mPresenter.getUserInfo();
        });
    }

    @Override
    public void bindWxFail() {
        runOnUiThread(() -> ToastUtil.showShortToast(R.string.user_data_bind_wx_fail));
    }

    @Override
    public void bindWxFail(String msg) {
        runOnUiThread(() -> ToastUtil.showShortToast(msg));
    }

    @Override
    public void setHead(Uri uri) {
        // Only stored here. Nothing on screen changes.
        head = uri;
    }

    @Override
    public void setHead(Bitmap bitmap) {
        rivImgHeader.setImageBitmap(bitmap);
    }

    /** 1: remove a member from the group; 2: delete a white-list contact. */
    @Override
    public void showDeleteDialog(int type) {
        DialogUtils.showNormalDialog(this, R.string.notify_title,
                type == 1 ? R.string.user_data_kick_out_ask : R.string.user_data_delete_contact_ask,
                (dialog, which) -> {
                    if (type == 1) {
                        mPresenter.deleteOthers();
                    } else {
                        mPresenter.deleteWhiteContact();
                    }
                }, null);
    }

    /** Back to the start: the login choice for a watch-IMEI login (LOGIN_TYPE 3), else the main tabs. */
    @Override
    public void jump2First() {
        // With no stored LOGIN_TYPE the default of -1 leads to the main tabs.
        boolean imeiLogin = PreferenceManager.getDefaultSharedPreferences(this).getInt("LOGIN_TYPE", -1) == 3;
        Intent intent = new Intent();
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), imeiLogin
                ? "com.sydetia.studentcard.guard.wxapi.ChooseLoginActivity"
                : "com.sydetia.studentcard.guard.activities.main.MainActivity");
        // Clears the task, so back cannot return to this screen or to the group the user left.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void getUserInfoSuccess(UserInfoResponse userInfoResponse) {
        if (userInfoResponse.getData() != null) {
            kvvAlterName.setValue(userInfoResponse.getData().getName());
            kvvAlterPhoneNumber.setValue(userInfoResponse.getData().getPhone());
        }
        // Set even when data is null, so a missing WeChat name also clears the field.
        kvBindWxNick.setValue(userInfoResponse.getWx_name());
    }

    @Override
    public void hideSaveBtn() {
        titlebarView.setRightBtn(false);
    }

    @Override
    public void hideBottomBtn() {
        btnQuickKick.setVisibility(View.GONE);
    }

    @Override
    public void setKvvEnable(boolean enable) {
        kvvAlterName.setEnabled(enable);
        kvvAlterPhoneNumber.setEnabled(enable);
        // llHead is the avatar row, which is locked together with the fields.
        llHead.setEnabled(enable);
    }

    @Override
    public void setButtonText(int textres) {
        btnQuickKick.setText(textres);
    }

    /** Leaving the group; its admin (quick false) dissolves it instead. */
    @Override
    public void showQuickGroupDialog(int messageres, boolean quick) {
        // Read from the cache when the dialog opens. The confirm action follows this flag, not the
        // quick argument.
        boolean admin = cache.getUser().getIsAdmin();
        DialogUtils.showNormalDialog(this, R.string.notify_title, admin ? R.string.user_data_dissolve_ask : messageres,
                (dialog, which) -> {
                    if (admin) {
                        mPresenter.dissolveGroup();
                    } else {
                        mPresenter.quickGroup();
                    }
                }, null);
    }

    @Override
    public void showIsSaveDialog() {
        // Confirming saves. Declining closes the screen without saving.
        DialogUtils.showNormalDialog(this, R.string.notify_title, R.string.device_msg_is_save_change,
                (dialog, which) -> mPresenter.save(), (dialog, which) -> finish());
    }
}
