/*
 * Drives sign-in for the login screen. A WeChat authorization, an IMEI-and-password login or a
 * phone-and-password login each end in the same chain: fetch the user's profile, query the devices
 * linked to the account, store both in the local database and cache, and open the main activity.
 * Each entry point first writes the shared type field (2, 3 or 4). Later steps read it to tag the
 * stored user and to choose which success callback the view gets. Requests go through mRxHelper
 * bound to the activity lifecycle provider, openid and access token are written to SpHelper at
 * each stage, and the final navigation runs on the Android main thread.
 */
package com.sydetia.studentcard.guard.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.sydetia.studentcard.guard.wxapi.FinishActivityEvent;
import com.midezo.adddevice.base.BaseConsumer;
import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.LoginResponse;
import com.midezo.adddevice.rxretrofit.response.RegistResponse;
import com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.adddevice.rxretrofit.response.WXLoginResponse;
import com.midezo.adddevice.utils.ToastUtil;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.LoginUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:    登陆以及三方获取信息
 */
final class LoginPresenter extends RxBasePresenter<LoginContract.IView, ActivityEvent> implements LoginContract.IPresenter {

    /**
     * Created on the first wxLogin call and null until then, which makes onNewIntent ignore WeChat
     * reply intents.
     */
    private IWXAPI mWXAPI;
    /**
     * Login kind written by the entry points: 2 in wxLogin, 3 in imeiLogin, 4 in loginAccounts. It
     * is read later, asynchronously, by checkDeviceCount and jump2MainActivityWithClearTask, so it
     * holds the value from whichever entry point ran last.
     */
    private int type;
    /**
     * Receives the stored user at the end of checkDeviceCount and is then passed to MqttConfig.
     */
    private DataCache cache;
    private SharedPreferences sharedPreferences;
    private JokeNetApi mNetApi;
    private DaoSession mDaoSession;
    private SpHelper mSpHelper;

    /**
     * Built through dependency injection; the WeChat API handle is not created here but in
     * wxLogin.
     */
    @Inject
    LoginPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityEventLifecycleProvider,
                   RxHelper<ActivityEvent> rxHelper, JokeNetApi netApi, DaoSession daoSession, SpHelper spHelper, DataCache cache) {
        super(view, activityEventLifecycleProvider, rxHelper);
        this.cache = cache;
        mNetApi = netApi;
        mDaoSession = daoSession;
        this.mSpHelper = spHelper;
    }

    @Override
    public void wxLogin() {
        // The handle is kept in mWXAPI so onNewIntent can later pass WeChat's reply intent to it.
        mWXAPI = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WX_APP_ID");
        mWXAPI.registerApp("YOUR_WX_APP_ID");
        type = 2;
        SendAuth.Req req = new SendAuth.Req();
        // Requests the snsapi_userinfo scope; the code WeChat returns is what getWxInfo expects as
        // its argument.
        req.scope = "snsapi_userinfo";
        req.state = "wx_login_ypb";
        mWXAPI.sendReq(req);
    }

    @Override
    public void qqLogin(Activity activity) {

    }

    /**
     * 把微信回调的intent交给微信API处理
     *
     * @param intent
     */
    @Override
    public void onNewIntent(Intent intent, IWXAPIEventHandler handler) {
        // Without a prior wxLogin there is no handle, so the intent is dropped and the handler is
        // never called.
        if (mWXAPI == null) return;
        mWXAPI.handleIntent(intent, handler);

    }

    /**
     * 使用微信返回的code换取openid和accesstoken
     *
     * @param code wx返回结果code
     */
    @Override
    public void getWxInfo(String code) {
        // Exchanges the code for an openid and access token. Both subscribeOn and observeOn are
        // io, so onSuccess and the next request start off the main thread.
        mRxHelper.getFlowable(mNetApi.getWechatToken("YOUR_WX_APP_SECRET",
                "YOUR_WX_APP_ID", code), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<WXLoginResponse>() {

                    @Override
                    public void onSuccess(WXLoginResponse response) {
                        // Records login type 2 in LoginUtils, matching the value wxLogin already
                        // put in the type field.
                        LoginUtils.get().setLoginType(2);
                        String openId = response.getOpenid();
                        String accessToken = response.getAccess_token();
                        // The WeChat values are stored first and then overwritten by the ones the
                        // server returns in getUserInfo.
                        mSpHelper.putString("openid", openId);
                        mSpHelper.putString("accesstoken", accessToken);
                        getUserInfo(openId, accessToken, 2);
                    }
                });
    }

    /**
     * Registers the WeChat openid and token with the server under the given login type and
     * platform "android". The openid and token from the server response, not the WeChat ones, are
     * what checkUserInfo uses next.
     */
    private void getUserInfo(String openId, String accessToken, int loginType) {
        mRxHelper.getFlowable(mNetApi.registAccounts(openId, accessToken, loginType, "android"), mLifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<RegistResponse>() {

                    @Override
                    public void onSuccess(RegistResponse response) {
                        mSpHelper.putString("openid", response.getOpenid());
                        mSpHelper.putString("accesstoken", response.getAccesstoken());
                        checkUserInfo(response.getOpenid(), response.getAccesstoken());
                    }
                });
    }

    @Override
    public void imeiLogin(String imei, String password) {
        // type is set before validation, so it becomes 3 even when an empty field stops the login
        // here.
        type = 3;
        if (TextUtils.isEmpty(imei)) {
            ToastUtil.showShortToast(com.midezo.adddevice.R.string.account_hint);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast(com.midezo.adddevice.R.string.password_hint);
        } else {
            // Login type 3 is sent to the server and, on success, also recorded in LoginUtils.
            mRxHelper.getFlowable(mNetApi.registImeiAccounts(imei, password, 3, "android"), mLifecycleProvider)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<RegistResponse>() {
                        @Override
                        public void onSuccess(RegistResponse response) {
                            LoginUtils.get().setLoginType(type);
                            mSpHelper.putString("openid", response.getOpenid());
                            mSpHelper.putString("accesstoken", response.getAccesstoken());
                            checkUserInfo(response.getOpenid(), response.getAccesstoken());
                        }

                        @Override
                        public void onFailure(RegistResponse response) {
                            // A 403 response shows the server's own message. Any other failure, or
                            // a null response, falls back to ResponseSubscriber's default
                            // handling.
                            if (response != null && response.getCode() == 403) {
                                ToastUtil.showShortToast(response.getMsg());
                            } else {
                                super.onFailure(response);
                            }
                        }
                    });
        }
    }

    /**
     * Phone-and-password login. An empty phone or password shows a toast and sends nothing;
     * otherwise both go into a map that createBody turns into the request body.
     */
    public void loginAccounts(String mAccount, String mPassword,String mCode) {
        // As in imeiLogin, type changes to 4 even if validation fails below.
        type = 4;
        if (TextUtils.isEmpty(mAccount)) {
            ToastUtil.showShortToast("请输入手机号码");
        } else if (TextUtils.isEmpty(mPassword)) {
            ToastUtil.showShortToast(com.midezo.adddevice.R.string.password_hint);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", mAccount);
            map.put("password", mPassword);
            mRxHelper.getFlowable(mNetApi.accountsLogin(createBody(map)), mLifecycleProvider)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<LoginResponse>() {

                        @Override
                        public void onSuccess(LoginResponse response) {
                            LoginUtils.get().setLoginType(type);
                            mSpHelper.putString("openid", response.getData().getOpenid());
                            mSpHelper.putString("accesstoken", response.getData().getAccessToken());
                            // The view is told of the account login before the profile and device
                            // requests run, so this fires even if those later steps fail.
                            mView.accountsLoginSuccess();
                            checkUserInfo(response.getData().getOpenid(), response.getData().getAccessToken());
                        }

                        @Override
                        public void onFailure(LoginResponse response) {
                            if (response != null && response.getCode() == 403) {
                                ToastUtil.showShortToast(response.getMsg());
                            } else {
                                super.onFailure(response);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
            // Runs right after subscribing, on the calling thread, before any response arrives.
            mView.disFbEnable();
        }
    }

    /**
     * Fetches the profile with the access token; openId is only passed through to
     * checkDeviceCount. Results are observed on io, so the next request and the database writes in
     * checkDeviceCount start off the main thread.
     */
    private void checkUserInfo(String openId, final String accessToken) {
        mRxHelper.getFlowable(mNetApi.getUserInfo(accessToken), mLifecycleProvider).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<UserInfoResponse>() {

                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        checkDeviceCount(response, openId, accessToken);
                    }
                });
    }

    /**
     * Queries the devices linked to the token. The doOnNext step runs on io before the subscriber
     * sees the response: it builds a UserInfo from the profile, writes it, sets has_bind and the
     * admin flag from the device identities, fills the cache and saves each device. Only after
     * that does observeOn switch to the main thread for navigation.
     */
    private void checkDeviceCount(final UserInfoResponse userInfoResponse, final String openId, final String accessToken) {
        mRxHelper.getFlowable(mNetApi.queryRelatedDevice(accessToken), mLifecycleProvider).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<RelatedDeviceResponse>() {
                    @Override
                    public void onAccept(RelatedDeviceResponse response) {
                        UserInfo info = new UserInfo();
                        info.setOpenid(openId);
                        info.setAccessToken(accessToken);
                        info.setLoginType(type);
                        info.setName(userInfoResponse.getData().getName());
                        info.setPhone(userInfoResponse.getData().getPhone());
                        info.setAvator(userInfoResponse.getData().getImage());
                        // A missing WeChat name is stored as an empty string rather than null.
                        info.setWxName(userInfoResponse.getWx_name() == null ? "" : userInfoResponse.getWx_name());
                        info.setWxStatus(userInfoResponse.getWx_status());
                        info.setStatus(userInfoResponse.getStatus());
                        info.setAccountStatus(userInfoResponse.getAccountStatus());
                        // The row is written before the role check, and the update calls below
                        // change that same row. If neither role is found, isAdmin keeps the new
                        // UserInfo's default.
                        mDaoSession.getUserInfoDao().insertOrReplaceInTx(info);
                        Log.e("TAG", "=========用户信息入库===========" + info);
                        // Admin is checked first, so a list with identities "1" and "2" counts as
                        // admin: has_bind is true and isAdmin is true. An empty or null device
                        // list reaches the else branch and sets has_bind to false.
                        if (isAdmin(response)) {
                            mSpHelper.putBoolean("has_bind", true);
                            info.setIsAdmin(true);
                            mDaoSession.getUserInfoDao().update(info);
                        } else if (isMember(response)) {
                            mSpHelper.putBoolean("has_bind", true);
                            info.setIsAdmin(false);
                            mDaoSession.getUserInfoDao().update(info);
                        } else {
                            mSpHelper.putBoolean("has_bind", false);
                            LogUtil.d("spHelper", "loginSpHelper:" + mSpHelper.getBoolean("has_bind", false));
                        }

                        // Set before the MqttConfig init below, so the cache passed to it already
                        // holds this user.
                        cache.setUser(info);

                        insertDeviceInfoToDAO(openId, response);
                        MqttConfig.getInstance().init(cache);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<RelatedDeviceResponse>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponse response) {
                        // Runs on the main thread once doOnNext has stored the user and devices.
                        jump2MainActivityWithClearTask();
                        mView.finishAndRemove();
                    }
                });
    }

    /**
     * True when any linked device reports identity "2"; a null list gives false.
     */
    private boolean isAdmin(RelatedDeviceResponse response) {
        if (response.getData() != null) {
            for (DeviceInfo deviceInfo : response.getData()) {
                if ("2".equals(deviceInfo.getIdentity())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same scan as isAdmin, but for identity "1".
     */
    private boolean isMember(RelatedDeviceResponse response) {
        if (response.getData() != null) {
            for (DeviceInfo deviceInfo : response.getData()) {
                if ("1".equals(deviceInfo.getIdentity())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Null data writes nothing. Each device is insert-or-replace, so a device already stored under
     * the same key is overwritten.
     */
    private void insertDeviceInfoToDAO(String openId, RelatedDeviceResponse response) {
        if (response.getData() == null) return;
        for (DeviceInfo info : response.getData()) {
            mDaoSession.getDeviceInfoDao().insertOrReplace(info);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * The view's imeiLoginSuccess runs for types 3 and 4 only, not for WeChat type 2. The target
     * class name is built from the app's package name; for example, package a.b gives
     * a.b.activities.main.MainActivity.
     */
    private void jump2MainActivityWithClearTask() {
        if (type == 3 || type == 4)
            mView.imeiLoginSuccess();
        Intent intent = new Intent();
        intent.setClassName(ApkUtils.getAppInfo(mView.getContext()).getPkName(),
                ApkUtils.getAppInfo(mView.getContext()).getPkName() + ".activities.main.MainActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivityWithClearTask(intent);
        // Posted after the intent is handed to the view, so listeners of FinishActivityEvent close
        // once the main activity has been requested.
        EventBus.getDefault().post(FinishActivityEvent.SINGLETON);
    }

    /**
     * Passes the intent to the view unchanged; unlike the Class overload, it adds no task flags.
     */
    private void startActivityWithClearTask(Intent intent) {
        mView.jump2activity(intent);
    }

    private void startActivityWithClearTask(Class<?> clazz) {
        Intent intent = new Intent(mView.getContext(), clazz);
        // NEW_TASK with CLEAR_TASK starts the target as the root of a fresh task, removing the
        // activities already in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mView.jump2activity(intent);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
