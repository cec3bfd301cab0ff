/*
 * Runs the login entry screen. On creation it drops the cached user, the MQTT connection and the
 * stored user and device rows, so every later path starts signed out. The user can log in with
 * phone and password through the presenter, by SMS, through the login-type dialog, or through
 * WeChat, and each path first requires the agreement checkbox to be ticked. The WeChat path is
 * driven by EventBus: a SendAuth.Resp triggers a code-for-token request and then a user-info
 * request, and the parsed WxUserinfoResponse is posted back and handed to the presenter in
 * openWxLogin. A FinishActivityEvent closes the screen, and the activity stays registered on
 * EventBus from the end of onCreate until onDestroy.
 */
package com.sydetia.studentcard.guard.wxapi;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydetia.studentcard.guard.login_sms.LoginSmsActivity;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.midezo.adddevice.R;
import com.midezo.adddevice.R2;
import com.midezo.adddevice.activity.register.RegisterActivity;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.midezo.adddevice.dialog.ChooseLoginDialog;
import com.midezo.adddevice.rxretrofit.response.WXLoginResponse;
import com.midezo.deviceinfo.bean.NowBindEvent;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.customview.MyClickSpan;
import com.lk.baselibrary.customview.TimerbuttonLayout;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the dialog's listener, so presenter results and login-type
 * choices both come back to this activity.
 */
public class ChooseLoginActivity extends BasePresenterActivity<WXEntryPresenter> implements WXEntryContract.IView, ChooseLoginDialog.ChooseLoginListener {
    @BindView(R2.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R2.id.btn_login_phone)
    LinearLayout btnLoginPhone;
    @BindView(R2.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R2.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R2.id.tv_login)
    TextView tvLogin;
    @Inject
    GreenDaoManager greenDaoManager;
    private KProgressHUD kProgressHUD;
    @Inject
    DataCache dataCache;
    /**
     * Tracks whether the password is shown; it starts false, so the first tap on the eye icon
     * reveals it.
     */
    private boolean psdIsShow;
    /**
     * Double-back-to-exit flag: set on the first back press and cleared by a 2000 ms timer, so
     * only a second press inside that window leaves.
     */
    private boolean mIsExit = false;
    @BindView(R2.id.tv_user_book)
    TextView tvUserBook;
    @BindView(R2.id.tv_agree_with_privacy)
    TextView tvAgreeWithPrivacy;
    private SpHelper spHelper;
    /**
     * Copied from the launching intent's "loginOffLine" extra; when true, init also clears the
     * cached device, not just the user.
     */
    private boolean loginOffLine;
    private ChooseLoginDialog chooseLoginDialog;
    Bundle bundle;
    /**
     * Filled in onCreate from the application's manifest meta-data.
     */
    private String channel = "";
    @BindView(R2.id.btn_login_wechat)
    TimerbuttonLayout btnLoginWeChat;
    @BindView(R2.id.yingsi_login_checkbox)
    CheckBox yingsiLoginCheckbox;
    private IWXAPI iwxapi;
@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setNotitlbar();
        //沉浸式, 状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        //沉浸式,透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_wxenpty);
        // 获取百度渠道
        ApplicationInfo appInfo = null;
        try {
        appInfo = context.getPackageManager()
        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
        }
        channel = appInfo.metaData.getString("BaiduMobAd_CHANNEL");
        //状态栏透明
        StatusBarUtil.setTransparent(this,true);
        getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Views are bound only after setContentView, and Dagger injects dataCache and
        // greenDaoManager before init runs, because init uses both at once.
        ButterKnife.bind(this);
        DaggerWXEnptyComponent.builder()
        .appComponent(MyApplication.getAppComponent())
        .activityModule(new ActivityModule(this,this))
        .baseModule(new BaseModule())
        .build().inject(this);
        // spHelper must exist before any WxUserinfoResponse event arrives, since openWxLogin reads
        // the openid and access token from it.
        spHelper = SpHelper.init(this);
        init();
        setLogo();
        setAgreeText();
        // Registration comes last, so no event handler can run before the views, injected fields
        // and dialog are ready.
        EventBus.getDefault().register(this);
        }

private void setLogo(){
        ivLoginLogo.setImageResource(R.mipmap.icon_logo);
        }

@Override
protected void onStart() {
        super.onStart();
        LogUtil.e("Choose", "onStart--------->");
        }

/**
 * Resets session state whenever this screen opens. The MQTT link is closed and the cached user is
 * cleared, and the cached device is dropped only for an offline login.
 */
private void init() {
        MqttConfig.getInstance().disconet();
        dataCache.setUser(null);
        loginOffLine = getIntent().getBooleanExtra("loginOffLine", false);
        if (loginOffLine) {
        dataCache.setDevice(null);
        }
        // The tables are deleted on a plain background thread to keep database I/O off the main
        // thread. Nothing waits for it, so the deletes run alongside the rest of onCreate.
        new Thread(new Runnable() {
@Override
public void run() {
        greenDaoManager.getSession().getUserInfoDao().deleteAll();
        greenDaoManager.getSession().getDeviceInfoDao().deleteAll();
        }
        }).start();

        // The dialog reports choices to onLoginTypeClick because this activity registers itself as
        // its listener.
        chooseLoginDialog = new ChooseLoginDialog(this);
        chooseLoginDialog.setChooseLoginListener(this);
        }

/**
 * Styles two four-character phrases in the agreement text and makes them clickable. Each span
 * starts at the phrase's indexOf position and ends four characters later. For example, a phrase
 * found at index 7 gets the range 7 to 11, with the end excluded.
 */
private void setAgreeText() {

        if (tvAgreeWithPrivacy != null) {
        String content = tvAgreeWithPrivacy.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.ThemeOrange2));
        ForegroundColorSpan redSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.ThemeOrange2));

        // Opens the web activity by class name inside this app's own package, passing WEBTYPE 3
        // and marking the launch as coming from login.
        MyClickSpan myClickSpan = new MyClickSpan(context,new MyClickSpan.OnMySpanClickListener() {
@Override
public void onMySpanClick() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(ApkUtils.getAppInfo(context).getPkName(),"com.dorrelix.mine.function.web.WebActivity"));
        intent.putExtra("isFromLogin",true);
        intent.putExtra("WEBTYPE", 3);
        context.startActivity(intent);
        }
        });
        // Does the same as the first span but passes WEBTYPE 5, so the two phrases open different
        // pages in the same web activity.
        MyClickSpan myClickSpan2 = new MyClickSpan(context,new MyClickSpan.OnMySpanClickListener() {
@Override
public void onMySpanClick() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(ApkUtils.getAppInfo(context).getPkName(),"com.dorrelix.mine.function.web.WebActivity"));
        intent.putExtra("isFromLogin",true);
        intent.putExtra("WEBTYPE", 5);
        context.startActivity(intent);
        }
        });
        int startIndex1 = content.indexOf("用户协议");
        int startIndex2 = content.indexOf("隐私政策");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a phrase from taking on
        // its colour or click span.
        spannableStringBuilder.setSpan(redSpan, startIndex1, startIndex1 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(redSpan2, startIndex2, startIndex2 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(myClickSpan, startIndex1, startIndex1 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(myClickSpan2, startIndex2, startIndex2 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView never sends touches to the click spans, so the
        // phrases would not respond.
        tvAgreeWithPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreeWithPrivacy.setText(spannableStringBuilder);
        // A transparent highlight colour hides the background flash a TextView normally draws
        // while a clickable span is pressed.
        tvAgreeWithPrivacy.setHighlightColor(Color.TRANSPARENT);
        }
        }

        @OnClick({R2.id.btn_login_wechat,R2.id.btn_login_phone, R2.id.tv_login_wechat})
public void loginType(View view) {
        // The WeChat button and the WeChat text share one handler. When the agreement box is
        // ticked, it opens WXEntryActivity and then calls disButton on the timer button.
        if (view.getId() == R.id.btn_login_wechat || view.getId() == R.id.tv_login_wechat) {
        if (yingsiLoginCheckbox.isChecked()){
        startActivity(new Intent(ChooseLoginActivity.this, WXEntryActivity.class));
        btnLoginWeChat.disButton();
        } else {
        showShortToast("请点击勾选同意用户协议和隐私政策");
        }
        }

        }

/**
 * Opens SMS login only when the agreement box is ticked; otherwise it shows the same agreement
 * toast as the other login paths.
 */
@OnClick({R2.id.tv_login_phone})
public void smsLogin(View view) {
        if (yingsiLoginCheckbox.isChecked()){
        Intent intent = new Intent(this, LoginSmsActivity.class);
        startActivity(intent);
        } else {
        showShortToast("请点击勾选同意用户协议和隐私政策");
        }
        }



/**
 * Hops to the UI thread, so callers on network or presenter threads can show toasts safely.
 */
@Override
public void showShortToast(final String msg) {
        runOnUiThread(new Runnable() {
@Override
public void run() {
        ToastUtil.toastShort(msg);
        }
        });
        }

@Override
public void jump2activity(Intent intent) {
        startActivity(intent);
        }

/**
 * On success only the button is re-enabled, because the next screen is expected to take over.
 */
@Override
public void accountsLoginSuccess() {
        tvLogin.setEnabled(true);
        }

/**
 * Undoes every change login() made to the button (enabled state, label and background), so the
 * user can try again.
 */
@Override
public void accountsLoginFailure() {
        tvLogin.setEnabled(true);
        tvLogin.setText("登录");
        tvLogin.setBackgroundResource(R.mipmap.button_login);
        }

@OnClick(R2.id.iv_show_password)
public void showPassword(ImageView iv) {
        // The flag is flipped before the branch, so the icon and input type always match the new
        // state.
        psdIsShow = !psdIsShow;
        if (psdIsShow) {
        iv.setImageResource(R.mipmap.icon_password_show);
        //显示密码
        etLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
        iv.setImageResource(R.mipmap.icon_password_hide);
        //隐藏密码
        etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        }

/**
 * Starts registration for a result with request code 667.
 */
@OnClick(R2.id.tv_register)
public void register() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivityForResult(intent, 667);
        }

@OnClick(R2.id.tv_forgot_pwd)
public void forgotPwd() {
        Intent intent = new Intent();
        // Forgot-password is launched by class name within this app's own package instead of by a
        // class reference.
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(),"com.dorrelix.mine.function.fogetpassword.ForgetPasswordActivity");
        startActivity(intent);
        }

/**
 * Checks in a fixed order: phone, then password, then the agreement box, stopping at the first
 * failure with its own toast. Only after all three pass is the button disabled and relabelled,
 * which blocks duplicate submissions until the presenter calls accountsLoginSuccess or
 * accountsLoginFailure. The third argument passed to the presenter is the fixed string "86".
 */
@OnClick(R2.id.tv_login)
public void login(TextView btn) {
        String phone = etLoginPhone.getText().toString();
        String password = etLoginPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
        ToastUtil.toastShort(R.string.phone_hint);
        return;
        }
        if (TextUtils.isEmpty(password)) {
        ToastUtil.toastShort(R.string.password_hint);
        return;
        }
        if (!yingsiLoginCheckbox.isChecked()){
        ToastUtil.toastShort("请点击勾选同意用户协议和隐私政策");
        return;
        }
        tvLogin.setEnabled(false);
        tvLogin.setBackgroundResource(R.mipmap.button_login_null);
        tvLogin.setText("登录中");
        mPresenter.loginAccounts(phone, password, "86");
        }

/**
 * The login-type dialog opens only when the agreement box is ticked; the null check guards against
 * a tap arriving before init has created the dialog.
 */
@OnClick(R2.id.tv_user_book)
public void userBook() {
        if (yingsiLoginCheckbox.isChecked()){
        if (chooseLoginDialog != null)
        chooseLoginDialog.show();
        } else {
        showShortToast("请点击勾选同意用户协议和隐私政策");
        }
        }

@Subscribe(threadMode = ThreadMode.MAIN)
public void bindWxNow(NowBindEvent event){
        event.isBindWxNow();
        }

/**
 * Receives the user info that getWxUserInfo posts from an OkHttp thread. MAIN thread mode delivers
 * it on the UI thread, and it is passed to the presenter with the openid and access token read
 * from SpHelper (empty string if absent) and the fixed argument 2.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void openWxLogin(WxUserinfoResponse response) {
        mPresenter.getWxUserInfo(spHelper.getString("openid", ""), spHelper.getString("accesstoken", ""), 2, response);
        }


@Subscribe(threadMode = ThreadMode.MAIN)
public void finishActivity(FinishActivityEvent event) {
        // On a successful WeChat login the progress HUD stays up until this event. Dismissing it
        // before finish() stops the dialog's window from outliving the activity.
        KProgressHUD progressHUD = kProgressHUD;
        if (progressHUD != null) {
        progressHUD.dismiss();
        }
        finish();
        }

@Override
protected void onStop() {
        LogUtil.d("AppLife", "onStop--------->");
        super.onStop();
        }

@Override
protected void onDestroy() {
        // Pairs with the registration at the end of onCreate, so the destroyed activity no longer
        // receives events.
        EventBus.getDefault().unregister(this);
        LogUtil.d("AppLife", "onDestroy--------->");
        super.onDestroy();
        }

/**
 * The first press shows the exit toast and arms mIsExit. Observable.timer emits once on RxJava's
 * computation scheduler after 2000 ms and clears the flag. A second press inside that window runs
 * the default back handling and moves the task to the background.
 */
@SuppressLint("CheckResult")
@Override
public void onBackPressed() {
        if (mIsExit) {
        super.onBackPressed();
        moveTaskToBack(true);
        } else {
        showShortToast(getString(R.string.app_exit, getString(R.string.app_name2)));
        mIsExit = true;
        Observable.timer(2000, TimeUnit.MILLISECONDS)
        .subscribe(new Consumer<Long>() {
@Override
public void accept(Long aLong) throws Exception {
        mIsExit = false;
        }
        });
        }
        }

@Override
public void imeiLoginSuccess() {

        }

/**
 * Returns the activity itself, so the presenter's context is this screen.
 */
@Override
public Context getContext() {
        return this;
        }

/**
 * Type 101 opens the login activity with LOGIN_TYPE 4, and type 102 opens it with LOGIN_TYPE 3.
 * Both are launched by class name in this app's package. The dialog is dismissed after any type,
 * including unknown ones.
 */
@Override
public void onLoginTypeClick(int type) {
        switch (type) {
case 101:
        Intent intent = new Intent();
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(),"com.sydetia.studentcard.guard.login.LoginActivity");
        intent.putExtra("LOGIN_TYPE", 4);
        startActivity(intent);
        chooseLoginDialog.dismiss();
        break;
case 102:
        Intent intent1 = new Intent();
        intent1.setClassName(ApkUtils.getAppInfo(this).getPkName(),"com.sydetia.studentcard.guard.login.LoginActivity");
        intent1.putExtra("LOGIN_TYPE", 3);
        startActivity(intent1);
        break;
default:
        break;
        }
        if (chooseLoginDialog != null)
        chooseLoginDialog.dismiss();
        }

/**
 * Called on the UI thread with the WeChat authorization response; its code is what the token
 * request exchanges.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void onWeChatAuthResp(SendAuth.Resp resp) {
        getWxToken(resp.code);
        }

/**
 * Shows a cancellable spinner and then fills the token URL template by plain string replacement; a
 * null code becomes the text "null" through concatenation. The request runs asynchronously, so
 * both callbacks run on an OkHttp worker thread, not the UI thread. start is captured so the
 * response handler can log the elapsed time.
 */
private void getWxToken(String code) {
        kProgressHUD = KProgressHUD.create(this)
        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        .setCancellable(true)
        .setAnimationSpeed(2)
        .setDimAmount(0.5f)
        .show();
        long start = System.currentTimeMillis();
        // 获取token
        OkHttpClient httpClient = new OkHttpClient();
        String tokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
        String urlString = tokenUrl.replace("APPID", "YOUR_WECHAT_APP_ID")
        .replace("SECRET", "YOUR_WECHAT_APP_SECRET")
        .replace("CODE", code + "");
        Request tokenRequest = new Request.Builder()
        .url(urlString)
        .get()
        .build();
        Call callToken = httpClient.newCall(tokenRequest);
        callToken.enqueue(new Callback() {
@Override
public void onFailure(Call call, IOException e) {
        // Failure goes through dismissWxLoading because this callback runs off the UI thread.
        dismissWxLoading(R.string.login_failed);
        }

@Override
public void onResponse(Call call, Response response) throws IOException {
        // 成功处理
        String responseStr = response.body().string();
        Gson gson = new Gson();
        // The parsed token response goes straight to the user-info step on the same worker thread.
        // Missing fields come back null from Gson and are checked there.
        WXLoginResponse responseEntity = gson.fromJson(responseStr, WXLoginResponse.class);
        getWxUserInfo(responseEntity);
        long end = System.currentTimeMillis();
        Log.e("TAG", "getWxToken = " + (end - start));
        }
        });
        }

/**
 * Wraps the HUD dismissal and toast in runOnUiThread so network callbacks can call it. The null
 * check covers the case where no HUD was created.
 */
private void dismissWxLoading(final int msg) {
        runOnUiThread(new Runnable() {
@Override
public void run() {
        if (kProgressHUD != null) {
        kProgressHUD.dismiss();
        }
        ToastUtil.toastShort(msg);
        }
        });
        }

/**
 * Second OAuth step. If the token response lacks an access token or openid (for example, an error
 * reply), it stops with the failure toast. Otherwise it requests the user profile with both
 * values.
 */
private void getWxUserInfo(final WXLoginResponse responseEntity) {
        long start = System.currentTimeMillis();
        OkHttpClient httpClient = new OkHttpClient();
        if (responseEntity.getAccess_token() == null || responseEntity.getOpenid() == null) {
        dismissWxLoading(R.string.login_failed);
        return;
        }
        String infoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";
        String urlString = infoUrl.replace("ACCESS_TOKEN", responseEntity.getAccess_token())
        .replace("OPENID", responseEntity.getOpenid());
        Request tokenRequest = new Request.Builder()
        .url(urlString)
        .get()
        .build();
        Call callToken = httpClient.newCall(tokenRequest);
        callToken.enqueue(new Callback() {
@Override
public void onFailure(Call call, IOException e) {
        dismissWxLoading(R.string.login_failed);
        }

@Override
public void onResponse(Call call, Response response) throws IOException {
        // 成功处理
        String responseStr = response.body().string();
        LogUtil.d("responseStr", responseStr);
        Gson gson = new Gson();
        WxUserinfoResponse infoResponseEntity = gson.fromJson(responseStr, WxUserinfoResponse.class);
        // Copies the access token from the first response onto the user info, so the subscriber
        // receives the profile and token together.
        infoResponseEntity.setLocalAccesstoken(responseEntity.getAccess_token());
        // Posting from this worker thread is fine because openWxLogin subscribes in MAIN mode. The
        // HUD is left showing here, to be dismissed when FinishActivityEvent arrives.
        EventBus.getDefault().post(infoResponseEntity);
        long end = System.currentTimeMillis();
        Log.e("TAG", "getWxUserInfo = " + (end - start));
        }
        });

        }

@Override
public void finishAndRemove() {

        }

@Override
public int getTitleText() {
        return 0;
        }

@Override
public void jump2activity(Class c) {

        }

@Override
public void jump2activityWithData(String s, Parcelable parcelable, Class c) {

        }

@Override
public void showLongToast(String s) {

        }

}
