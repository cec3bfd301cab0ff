/*
 * Drives sign-in for the WeChat entry screen, either through WeChat authorization or by phone and
 * password, and ends on the main screen. WeChat sign-in starts in wxLogin and returns through
 * onNewIntent. The authorization code given to getWxInfo is exchanged for a token, then a WeChat
 * profile, then a server login in getWxUserInfo. Both login paths meet in checkUserInfo and
 * checkDeviceCount, which store the user and their devices and then open the main activity with a
 * cleared task. The type field is shared state: the entry method sets it, and checkDeviceCount and
 * jump2MainActivityWithClearTask read it later.
 */
package com.sydetia.studentcard.guard.wxapi;

import android.content.Intent;
import android.util.Log;

import com.midezo.adddevice.activity.wxbind.WxBindActivity;
import com.midezo.adddevice.activity.wxbind.WxUserInfo;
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
import com.lk.baselibrary.bean.WxUserinfoResponse;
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

final class WXEntryPresenter extends RxBasePresenter<WXEntryContract.IView, ActivityEvent> implements WXEntryContract.IPresenter {

    private JokeNetApi mNetApi;
    private DaoSession mDaoSession;
    /**
     * Created only in wxLogin; until then onNewIntent ignores incoming intents.
     */
    private IWXAPI mWXAPI;
    /**
     * Login kind for the current attempt: 2 after wxLogin, 4 after loginAccounts. It is copied
     * into the stored UserInfo and tested in jump2MainActivityWithClearTask, so it must already be
     * set when those later callbacks run.
     */
    private int type;
    private SpHelper mSpHelper;
    /**
     * Holds the status field of the last successful WeChat server login; starts at 1.
     */
    private int status = 1;
    private int bindWx = 0;
    private UserInfo userInfo;
    /**
     * Receives the finished UserInfo in checkDeviceCount, just before MQTT setup is initialised
     * from it.
     */
    private DataCache dataCache;

    @Inject
    WXEntryPresenter(IBaseView baseView, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper,
                     JokeNetApi jokeNetApi, DaoSession daoSession, SpHelper spHelper, DataCache dataCache) {
        super(baseView, lifecycleProvider, rxHelper);
        this.dataCache = dataCache;
        mNetApi = jokeNetApi;
        mDaoSession = daoSession;
        mSpHelper = spHelper;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void wxLogin(int bindWx, UserInfo userInfo) {
        // The flag and the caller's user are kept in fields because this call returns nothing;
        // WeChat's reply comes back later through onNewIntent.
        this.userInfo = userInfo;
        this.bindWx = bindWx;
        //获取IWXAPI接口
        mWXAPI = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WECHAT_APP_ID");

        //将应用注册到微信
        mWXAPI.registerApp("YOUR_WECHAT_APP_ID");

        // Marks this attempt as a WeChat login before the request leaves, so later steps read 2
        // rather than a value left by an earlier phone login.
        type = 2;
        //发送登录请求
        SendAuth.Req req = new SendAuth.Req();
        //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        req.scope = "snsapi_userinfo";
        //用于保持请求和回调的状态，授权请求或原样带回
        req.state = "wx_login_ypb";
        //请求微信登录
        mWXAPI.sendReq(req);
    }

    @Override
    public void onNewIntent(Intent intent, IWXAPIEventHandler eventHandler) {
        // Intents that arrive before wxLogin has created the API are dropped without calling the
        // handler.
        if (mWXAPI == null) return;
        //处理回调
        mWXAPI.handleIntent(intent, eventHandler);
    }

    @Override
    public void getWxInfo(String code) {
        // Exchanges the authorization code for an access token and open id using the app id and
        // secret. On success the login type becomes 2 and both values go into SpHelper before the
        // profile request, because getWxUserData later reads them back from there.
        mRxHelper.getFlowable(mNetApi.getWechatToken("YOUR_WECHAT_APP_SECRET", "YOUR_WECHAT_APP_ID", code), mLifecycleProvider).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<WXLoginResponse>() {
            @Override
            public void onSuccess(WXLoginResponse baseResponse) {
                LoginUtils.get().setLoginType(2);
                String open_id = baseResponse.getOpenid();
                String access_token = baseResponse.getAccess_token();
                mSpHelper.putString("openid", open_id);
                mSpHelper.putString("accesstoken", access_token);
                getWxUserData(baseResponse);
            }
        });
    }

    /**
     * 获取微信用户信息
     */
    public void getWxUserData(WXLoginResponse WXToken) {
        // Fetches the WeChat profile for the token pair. The profile is broadcast on the default
        // EventBus first, then sent to the server login together with the openid and accesstoken
        // that getWxInfo just saved.
        mRxHelper.getFlowable(mNetApi.getWeChatUserInfo(WXToken.getAccess_token(), WXToken.getOpenid()), mLifecycleProvider).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<WxUserinfoResponse>() {
            @Override
            public void onSuccess(WxUserinfoResponse baseResponse) {
                //微信用户信息
                EventBus.getDefault().post(baseResponse);
                //微信用户信息服务登录
                getWxUserInfo(mSpHelper.getString("openid", ""), mSpHelper.getString("accesstoken", ""), 2, baseResponse);
            }
        });
    }

    /****************** 手机号登录 */
    public void loginAccounts(String phone, String password, String countryCode) {
        // Phone login marks type 4, which later makes jump2MainActivityWithClearTask call
        // imeiLoginSuccess on the view before launching the main screen.
        type = 4;

        // Raw map body with phone, password and a fixed device_type of android, turned into the
        // request body by createBody.
        Map mMap = new HashMap();
        mMap.put("phone", phone);
        mMap.put("password", password);
        mMap.put("device_type", "android");

        mRxHelper.getFlowable(mNetApi.accountsLogin(createBody(mMap)), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse baseResponse) {
                        // On success the server's openid and access token replace any stored pair.
                        // The view is told at once, and the profile and device checks continue
                        // afterwards.
                        LoginUtils.get().setLoginType(type);
                        mSpHelper.putString("openid", baseResponse.getData().getOpenid());
                        mSpHelper.putString("accesstoken", baseResponse.getData().getAccessToken());
                        mView.accountsLoginSuccess();

                        checkUserInfo(baseResponse.getData().getOpenid(), baseResponse.getData().getAccessToken());

                    }

                    @Override
                    public void onFailure(LoginResponse response) {
                        // A 403 code shows only the password tip and skips the base failure
                        // handling; any other failure, including a null response, goes to super.
                        // In both cases the view then gets accountsLoginFailure.
                        if (null != response && response.getCode() == 403 ) {
                            ToastUtil.showShortToast(com.midezo.adddevice.R.string.password_tip);
                        }else {
                            super.onFailure(response);
                        }
                        mView.accountsLoginFailure();
                    }
                });

    }

    /**
     * Loads the account profile with the access token and hands it to checkDeviceCount. Results
     * are delivered on an io thread, so checkDeviceCount starts its request off the main thread.
     */
    private void checkUserInfo(String open_id, String accessToken) {
        mRxHelper.getFlowable(mNetApi.getUserInfo(accessToken), mLifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse baseResponse) {
                        checkDeviceCount(baseResponse, open_id, accessToken);

                    }
                });
    }

    /**
     * Queries the devices linked to the token. Then doOnNext, on an io thread, builds and saves
     * the local user, sets has_bind, stores each device and starts MQTT. Only after switching to
     * the main thread is the main screen opened, so the view is touched only in that last step.
     */
    private void checkDeviceCount(UserInfoResponse userInfoResponse, String openId, String accessToken) {
        mRxHelper.getFlowable(mNetApi.queryRelatedDevice(accessToken), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<RelatedDeviceResponse>() {

                    @Override
                    public void onAccept(RelatedDeviceResponse relatedDeviceResponse) {
                        // A new UserInfo combines the open id and token from login with the
                        // profile fields; a missing WeChat name is saved as an empty string.
                        UserInfo userInfo = new UserInfo();
                        userInfo.setOpenid(openId);
                        userInfo.setAccessToken(accessToken);
                        userInfo.setLoginType(type);
                        userInfo.setName(userInfoResponse.getData().getName());
                        userInfo.setPhone(userInfoResponse.getData().getPhone());
                        userInfo.setAvator(userInfoResponse.getData().getImage());

                        userInfo.setWxName(userInfoResponse.getWx_name() == null ? "" : userInfoResponse.getWx_name());
                        userInfo.setWxStatus(userInfoResponse.getWx_status());
                        userInfo.setStatus(userInfoResponse.getStatus());
                        userInfo.setAccountStatus(userInfoResponse.getAccountStatus());

                        // The row is written before the role check, so the later update rewrites
                        // that same stored user with the isAdmin flag; with no admin or member
                        // device it stays as first inserted.
                        mDaoSession.getUserInfoDao().insertOrReplaceInTx(userInfo);
                        Log.e("TAG","=========用户信息入库==========="+userInfo);

                        // Admin wins over member. Identities "1" and "2" give isAdmin true and
                        // has_bind true; "1" alone gives isAdmin false and has_bind true. An empty
                        // or null list gives has_bind false and leaves isAdmin unset.
                        if (isAdmin(relatedDeviceResponse)) {
                            mSpHelper.putBoolean("has_bind", true);
                            userInfo.setIsAdmin(true);
                            mDaoSession.getUserInfoDao().update(userInfo);
                        } else if (isMember(relatedDeviceResponse)) {
                            mSpHelper.putBoolean("has_bind", true);
                            userInfo.setIsAdmin(false);
                            mDaoSession.getUserInfoDao().update(userInfo);
                        } else {
                            mSpHelper.putBoolean("has_bind", false);
                            LogUtil.d("spHelper", "loginSpHelper:" + mSpHelper.getBoolean("has_bind", false));
                        }

                        // The cache gets the user before MqttConfig is initialised from that same
                        // cache.
                        dataCache.setUser(userInfo);

                        insertDeviceInfoToDAO(openId, relatedDeviceResponse);
                        MqttConfig.getInstance().init(dataCache);
                    }




                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<RelatedDeviceResponse>() {


                    @Override
                    public void onSuccess(RelatedDeviceResponse relatedDeviceResponse) {
                        jump2MainActivityWithClearTask();
                        mView.finishAndRemove();
                    }
                });
    }

    /**
     * True when any linked device reports identity "2"; a null device list counts as not admin.
     */
    private boolean isAdmin(RelatedDeviceResponse devi) {
        if (devi.getData() == null) return false;
        for (DeviceInfo device : devi.getData()) {
            if ("2".equals(device.getIdentity())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as isAdmin, but for identity "1".
     */
    private boolean isMember(RelatedDeviceResponse devi) {
        if (devi.getData() == null) return false;
        for (DeviceInfo device : devi.getData()) {
            if ("1".equals(device.getIdentity())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves each linked device with insertOrReplace, so a device already stored under the same key
     * is overwritten; a null list saves nothing.
     */
    private void insertDeviceInfoToDAO(String openID, RelatedDeviceResponse relatedDeviceResponse) {
        if (relatedDeviceResponse.getData() == null) return;
        for (DeviceInfo device : relatedDeviceResponse.getData()) {
            mDaoSession.getDeviceInfoDao().insertOrReplace(device);
        }
    }

    /**
     * 跳转mainactvity，清空活动栈
     */
    private void jump2MainActivityWithClearTask() {
        // Only login types 3 and 4 tell the view imeiLoginSuccess; after a WeChat login, type 2,
        // this step is skipped.
        if (type == 3 || type == 4) {
            mView.imeiLoginSuccess();
        }
        Intent intent = new Intent();
        // The target is named by class string: package com.example.app, for example, resolves to
        // com.example.app.activities.main.MainActivity.
        intent.setClassName(ApkUtils.getAppInfo(mView.getContext()).getPkName(), ApkUtils.getAppInfo(mView.getContext()).getPkName() + ".activities.main.MainActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK with CLEAR_TASK starts the main screen as the root of a fresh task, dropping
        // the login screens beneath it. FinishActivityEvent is posted afterwards for screens
        // listening on EventBus.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityWithClearTask(intent);
        EventBus.getDefault().post(FinishActivityEvent.SINGLETON);
    }

    private void startActivityWithClearTask(Intent intent) {
        mView.jump2activity(intent);
    }

    private void startActivityWithClearTask(Class<?> cls) {
        Intent intent = new Intent(mView.getContext(), cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mView.jump2activity(intent);
    }

    @Override
    public void onStop() {

    }


    private void getUserInfo(String openId, String ak, int loginType) {
        mRxHelper.getFlowable(mNetApi.registAccounts(openId, ak, loginType,"android"), mLifecycleProvider).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<RegistResponse>() {
            @Override
            public void onSuccess(RegistResponse registResponse) {
            }
        });
    }

    /**
     * 微信用户信息
     */
    public void getWxUserInfo(String open_id, String accessToken, int loginType, WxUserinfoResponse baseResponse) {
        // The same eight WeChat profile fields fill two objects. The map becomes the loginWechat
        // request body, and WxUserInfo is kept for the bind screen in case the server reports the
        // WeChat account as unbound.
        Map mMap = new HashMap();
        mMap.put("city", baseResponse.getCity());
        mMap.put("country", baseResponse.getCountry());
        mMap.put("headimgurl", baseResponse.getHeadimgurl());
        mMap.put("nickname", baseResponse.getNickname());
        mMap.put("openid", baseResponse.getOpenid());
        mMap.put("province", baseResponse.getProvince());
        mMap.put("sex", baseResponse.getSex());
        mMap.put("unionid", baseResponse.getUnionid());
        //绑定微信接口
        WxUserInfo wxUserInfo = new WxUserInfo();
        wxUserInfo.setCity(baseResponse.getCity());
        wxUserInfo.setCountry(baseResponse.getCountry());
        wxUserInfo.setHeadimgurl(baseResponse.getHeadimgurl());
        wxUserInfo.setNickname(baseResponse.getNickname());
        wxUserInfo.setOpenid(baseResponse.getOpenid());
        wxUserInfo.setProvince(baseResponse.getProvince());
        wxUserInfo.setSex(baseResponse.getSex());
        wxUserInfo.setUnionid(baseResponse.getUnionid());

        mRxHelper.getFlowable(mNetApi.loginWechat(createBody(mMap)), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse baseResponse) {
                        // The log prints the pair still in SpHelper, which is the WeChat token
                        // pair. It is replaced just below by the server's openid and access token,
                        // which are used from here on.
                        status = baseResponse.getStatus();
                        LogUtil.d("OPEN_ID_ACCESSTOKEN", "OPEN_ID：" + mSpHelper.getString("openid", "")
                                + "ACCESS_TOKEN: " + mSpHelper.getString("accesstoken", ""));
                        LoginUtils.get().setLoginType(2);

                        mSpHelper.putString("openid", baseResponse.getData().getOpenid());
                        mSpHelper.putString("accesstoken", baseResponse.getData().getAccessToken());
                        // From here the flow matches the phone login: profile check, device check,
                        // then the main screen.
                        checkUserInfo(baseResponse.getData().getOpenid(), baseResponse.getData().getAccessToken());
                    }

                    @Override
                    public void onWxUnbind(LoginResponse response) {
                        // An unbound WeChat account leaves the login flow and opens WxBindActivity
                        // with the collected profile.
                        gotoWxBind(wxUserInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(LoginResponse response) {
                        // After the base failure handling, the server message is also shown as a
                        // toast.
                        super.onFailure(response);
                        ToastUtil.showShortToast(response.getMsg());
                    }
                });
    }

    /**
     * 微信登陆后:微信未绑定，跳转绑定页面
     */
    private void gotoWxBind(WxUserInfo wxUserInfo) {
        // Started from the view's context with no task flags, so the bind screen opens on top of
        // the current stack, carrying the profile under wx_user_info.
        Intent intent = new Intent(mView.getContext(), WxBindActivity.class);
        intent.putExtra("wx_user_info", wxUserInfo);
        mView.getContext().startActivity(intent);
    }

}
