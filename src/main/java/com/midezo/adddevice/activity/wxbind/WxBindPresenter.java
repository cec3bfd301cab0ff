/*
 * Presenter for the WeChat account-binding screen: smsCaptcha requests a verification code, and
 * getWxUserInfo posts the phone, password, code and WeChat profile to the login endpoint. A
 * successful login then chains further requests in a fixed order. The openid and token are saved,
 * checkUserInfo fetches the user profile, and checkDeviceCount fetches related devices.
 * checkDeviceCount then writes the user and the devices to the local database, sets the has_bind
 * preference and puts the user into DataCache before MQTT is initialised. Each request is tied to
 * the activity lifecycle through RxHelper, and results reach the IView callbacks on the main
 * thread.
 */
package com.midezo.adddevice.activity.wxbind;

import android.util.Log;

import com.midezo.adddevice.base.BaseConsumer;
import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.LoginResponse;
import com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.adddevice.utils.ToastUtil;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.LoginUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class WxBindPresenter extends RxBasePresenter<WxBindContract.IView, ActivityEvent> implements WxBindContract.IPresenter {

    private JokeNetApi mNetApi;
    private DaoSession mDaoSession;
    /**
     * Login type written to LoginUtils and to each stored UserInfo; fixed to 2 in the constructor.
     */
    private int type;
    private DataCache dataCache;



    /**
     * Overwritten with the status of each successful login response.
     */
    private int status = 1;
    private SpHelper mSpHelper;


    @Inject
    public WxBindPresenter(IBaseView view, LifecycleProvider<ActivityEvent> provider, JokeNetApi netApi, DaoSession mDaoSession, DataCache cache, SpHelper spHelper, RxHelper<ActivityEvent> rxHelper) {
        super(view, provider, rxHelper);
        this.mNetApi = netApi;
        this.mDaoSession = mDaoSession;
        this.dataCache = cache;
        this.mSpHelper = spHelper;
        type = 2;
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void smsCaptcha(String phone) {
        // The request runs on an io thread and its result arrives on the main thread, so the view
        // callbacks may touch widgets directly. On failure the base handling runs first, then
        // smsFailure.
        mRxHelper.getFlowable(mNetApi.smsCaptcha(phone), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.smsSuccess();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        mView.smsFailure();
                    }

                });
    }
    /**
     * 微信绑定账号
     */
    public void getWxUserInfo(String phone, String password, String code, WxUserInfo wxUserInfo) {
        // Builds the form sent to loginWechat. The profile fields come from wxUserInfo, while
        // code, password and phone come from the user's input.
        Map<String, String> params = new HashMap<>();
        params.put("city", wxUserInfo.getCity());
        params.put("country", wxUserInfo.getCountry());
        params.put("code", code);
        params.put("headimgurl", wxUserInfo.getHeadimgurl());
        params.put("nickname", wxUserInfo.getNickname());
        params.put("openid",wxUserInfo.getOpenid());
        params.put("password", password);
        params.put("phone", phone);
        params.put("province", wxUserInfo.getProvince());
        params.put("sex", wxUserInfo.getSex());
        params.put("unionid", wxUserInfo.getUnionid());

        mRxHelper.getFlowable(mNetApi.loginWechat(createBody(params)), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<LoginResponse>() {

                    @Override
                    public void onSuccess(LoginResponse response) {
                        // On success the openid and access token are saved to SpHelper before
                        // checkUserInfo, which needs the same token to fetch the profile. The view
                        // hears nothing yet; wxbindSuccess comes only after the device query
                        // succeeds.
                        status = response.getStatus();
                        LoginUtils.get().setLoginType(type);
                        mSpHelper.putString("openid",response.getData().getOpenid());
                        mSpHelper.putString("accesstoken",response.getData().getAccessToken());
                        checkUserInfo(response.getData().getOpenid(),response.getData().getAccessToken());
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onFailure(LoginResponse response) {
                        // A rejected login tells the view and shows the server's message as a
                        // short toast.
                        super.onFailure(response);
                        mView.wxbindFailure();
                        ToastUtil.showShortToast(response.getMsg());
                    }
                    @Override
                    public void onWxUnbind(LoginResponse response) {
                    }
                });
    }

    /**
     * 检测用户信息
     *
     * @param openId
     * @param accessToken
     */
    private void checkUserInfo(final String openId, final String accessToken) {
        // Fetches the profile for the new access token on a new thread. Success hands the profile,
        // with the openid and token, to checkDeviceCount; failure ends the flow with
        // wxbindFailure.
        mRxHelper.getFlowable(mNetApi.getUserInfo(accessToken), mLifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse userInfoResponse) {
                        checkDeviceCount(userInfoResponse, openId, accessToken);
                    }

                    @Override
                    public void onFailure(UserInfoResponse response) {
                        super.onFailure(response);
                        mView.wxbindFailure();
                    }
                });
    }

    /**
     * 查询关联设备，并将用户信息和设备信息写入数据库
     *
     * @param userInfoResponse
     * @param openId
     * @param accessToken
     */
    private void checkDeviceCount(final UserInfoResponse userInfoResponse, final String openId, final String accessToken) {
        // The subscribe and the first observeOn both use io threads, so the doOnNext database work
        // runs off the main thread. The second observeOn then moves the subscriber's callbacks to
        // the main thread.
        mRxHelper.getFlowable(mNetApi.queryRelatedDevice(accessToken), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<RelatedDeviceResponse>() {
                    @Override
                    public void onAccept(RelatedDeviceResponse deviceResponse) {
                        //将用户信息写入数据库
                        UserInfo user = new UserInfo();
                        user.setOpenid(openId);
                        user.setAccessToken(accessToken);
                        user.setLoginType(type);
                        user.setName(userInfoResponse.getData().getName());
                        user.setPhone(userInfoResponse.getData().getPhone());
                        user.setAvator(userInfoResponse.getData().getImage());
                        user.setWxName(userInfoResponse.getWx_name() == null ? "" : userInfoResponse.getWx_name());
                        user.setWxStatus(userInfoResponse.getWx_status());
                        user.setStatus(userInfoResponse.getStatus());
                        user.setAccountStatus(userInfoResponse.getAccountStatus());

                        // The user is stored first and only then given a role, so a second write
                        // with update records isAdmin. When no device matches either role, isAdmin
                        // is not set and has_bind becomes false.
                        mDaoSession.getUserInfoDao().insertOrReplaceInTx(user);
                        Log.e("TAG","=========用户信息入库==========="+user);
                        // isAdmin is checked before isMember, so a device list holding both
                        // identities counts as admin. Example: identities ["1","2"] give isAdmin
                        // true, so the user is stored with isAdmin true and has_bind true.
                        if (isAdmin(deviceResponse)) {
                            mSpHelper.putBoolean("has_bind", true);
                            user.setIsAdmin(true);
                            mDaoSession.getUserInfoDao().update(user);
                        } else if (isMember(deviceResponse)) {
                            mSpHelper.putBoolean("has_bind", true);
                            user.setIsAdmin(false);
                            mDaoSession.getUserInfoDao().update(user);
                        } else {
                            mSpHelper.putBoolean("has_bind", false);
                            LogUtil.d("spHelper", "loginSpHelper:" + mSpHelper.getBoolean("has_bind", false));
                        }

                        // DataCache receives the user object after its role is settled, so later
                        // readers of the cache see the final isAdmin value.
                        dataCache.setUser(user);
                        //将设备信息写入数据库
                        insertDeviceInfoToDAO(openId, deviceResponse);


                        // Runs last so that the cache passed to the MQTT setup already holds this
                        // user.
                        MqttConfig.getInstance().init(dataCache);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<RelatedDeviceResponse>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponse response) {
                        mView.wxbindSuccess();
                    }

                    @Override
                    public void onFailure(RelatedDeviceResponse response) {
                        super.onFailure(response);
                        mView.wxbindFailure();
                    }
                });
    }

    /**
     * 判断设备中是否有我管理的设备
     *
     * @param response
     * @return
     */
    private boolean isAdmin(RelatedDeviceResponse response) {
        // Null data counts as having no such device; otherwise the scan stops at the first device
        // whose identity equals "2".
        if (response.getData() == null) {
            return false;
        } else {
            for (DeviceInfo deviceInfo : response.getData()) {
                if ("2".equals(deviceInfo.getIdentity())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否管理我的设备
     *
     * @param response
     * @return
     */
    private boolean isMember(RelatedDeviceResponse response) {
        // Same scan as isAdmin, but it matches identity "1"; null data gives false.
        if (response.getData() == null) {
            return false;
        } else {
            for (DeviceInfo deviceInfo : response.getData()) {
                if ("1".equals(deviceInfo.getIdentity())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 将所有我相关的设备信息保存到数据库中
     *
     * @param openId
     * @param response
     */
    private void insertDeviceInfoToDAO(String openId, RelatedDeviceResponse response) {
        // With null data nothing is written. Otherwise each device is inserted or replaced in
        // turn, so a device already stored under the same key is overwritten.
        if (response.getData() == null) {
            return;
        }
        for (DeviceInfo deviceInfo : response.getData()) {
            mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
        }
    }




    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
