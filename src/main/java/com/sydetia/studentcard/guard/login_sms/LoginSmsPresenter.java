/*
 * Drives SMS-code login for the view. smsCaptcha asks the server to send a code. smsLogin then
 * chains three requests (login, user profile and bound devices), and each starts only when the one
 * before it succeeds. Along the chain the presenter saves openid and accesstoken to SpHelper,
 * writes one UserInfo row and every returned DeviceInfo through the DaoSession, caches the user in
 * DataCache and initialises MqttConfig. It then reports loginSuccess or loginFailure to the view
 * on the main thread.
 */
package com.sydetia.studentcard.guard.login_sms;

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
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * mView, mRxHelper and mLifecycleProvider are used below but not declared in this class; they come
 * from the RxBasePresenter hierarchy. Every request is wrapped by mRxHelper.getFlowable together
 * with the lifecycle provider.
 */
public class LoginSmsPresenter extends RxBasePresenter<LoginSmsContract.IView, ActivityEvent>
        implements LoginSmsContract.IPresenter {

    private JokeNetApi mNetApi;
    private SpHelper mSpHelper;
    private DaoSession mDaoSession;
    private DataCache dataCache;

    @Inject
    public LoginSmsPresenter(IBaseView base,
                             LifecycleProvider<ActivityEvent> activityEventLifecycleProvider,
                             JokeNetApi netapi,
                             DaoSession daoSession,
                             DataCache cache,
                             SpHelper spHelper,
                             RxHelper<ActivityEvent> rxUtils) {
        super(base, activityEventLifecycleProvider, rxUtils);
        mNetApi = netapi;
        mDaoSession = daoSession;
        dataCache = cache;
        mSpHelper = spHelper;
        // checkDeviceCount copies type into UserInfo.setLoginType, so every user saved by this
        // presenter carries login type 2.
        type = 2;
    }


    /**
     * Nothing is started or stopped with the view here; each request is instead handed
     * mLifecycleProvider through getFlowable.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * The request runs on the io scheduler and its callbacks run on the main thread, so smsSuccess
     * and smsFailure may update the UI directly.
     */
    public void smsCaptcha(String phone) {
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
                        // The base failure handling runs before the view hears smsFailure.
                        super.onFailure(response);
                        mView.smsFailure();
                    }
                });
    }

    private int status = 1;
    private int type;

    /**
     * On success, openid and accesstoken go to SpHelper before checkUserInfo starts, so they stay
     * stored even if a later step fails. loginSuccess itself is sent only from checkDeviceCount.
     * On failure the server message is shown as a toast as well as loginFailure being called.
     */
    public void smsLogin(String phone, final String valida_token) {
        mRxHelper.getFlowable(mNetApi.loginSms(phone, valida_token), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        status = response.getStatus();
                        mSpHelper.putString("openid", response.getData().getOpenid());
                        mSpHelper.putString("accesstoken", response.getData().getAccessToken());
                        checkUserInfo(response.getData().getOpenid(), response.getData().getAccessToken());

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(LoginResponse response) {
                        super.onFailure(response);
                        mView.loginFailure();
                        ToastUtil.showShortToast(response.getMsg());
                    }

                    @Override
                    public void onWxUnbind(LoginResponse model) {

                    }
                });
    }

    /**
     * 检查用户信息，从服务器读取
     */
    private void checkUserInfo(final String openId, final String accessToken) {
        // Results are observed on io, not the main thread, because the next step only issues
        // another request and writes to the database. Only onSuccess is overridden, so a failed
        // profile request is left to the base ResponseSubscriber handling and this method makes no
        // view call.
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
     * 检查设备绑定数量
     */
    private void checkDeviceCount(final UserInfoResponse userInfoResponse, final String openId, final String accessToken) {

        // doOnNext runs on io before observeOn moves to the main thread. The database writes,
        // DataCache update and MQTT setup therefore happen off the UI thread and finish before the
        // subscriber receives the same response.
        mRxHelper.getFlowable(mNetApi.queryRelatedDevice(accessToken), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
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
                        // A null Wx_name is stored as an empty string, so the saved row never
                        // holds null there.
                        info.setWxName(userInfoResponse.getWx_name() == null ? "" : userInfoResponse.getWx_name());
                        info.setWxStatus(userInfoResponse.getWx_status());
                        info.setStatus(userInfoResponse.getStatus());
                        info.setAccountStatus(userInfoResponse.getAccountStatus());
                        // The row is inserted before the identity check so that the update calls
                        // below find an existing row to change.
                        mDaoSession.getUserInfoDao().insertOrReplaceInTx(info);
                        Log.e("TAG", "=========用户信息入库===========" + info);
                        // Admin is tested before member. Identities ["1", "2"] give has_bind true
                        // and isAdmin true, and ["1"] gives has_bind true and isAdmin false. An
                        // empty or null device list gives has_bind false with no update, so
                        // isAdmin stays as the new UserInfo had it.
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
                        // The user is cached and the devices are written before MqttConfig.init
                        // reads the DataCache.
                        dataCache.setUser(info);
                        insertDeviceInfoToDAO(openId, response);
                        MqttConfig.getInstance().init(dataCache);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<RelatedDeviceResponse>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponse response) {
                        mView.loginSuccess();
                    }

                    @Override
                    public void onFailure(RelatedDeviceResponse response) {
                        super.onFailure(response);
                        mView.loginFailure();
                    }
                });
    }

    /**
     * 判断是否是管理员
     */
    private boolean isAdmin(RelatedDeviceResponse response) {
        // Returns true when any device in the list has identity "2"; a null list gives false.
        if (response.getData() == null) return false;
        for (DeviceInfo info : response.getData()) {
            if ("2".equals(info.getIdentity())) return true;
        }
        return false;
    }

    /**
     * 判断是否是家庭成员
     */
    private boolean isMember(RelatedDeviceResponse response) {
        // Returns true when any device has identity "1"; a null list gives false.
        if (response.getData() == null) return false;
        for (DeviceInfo info : response.getData()) {
            if ("1".equals(info.getIdentity())) return true;
        }
        return false;
    }


    /**
     * 把所有的deviceInfo放到数据库中
     */
    private void insertDeviceInfoToDAO(String openId, RelatedDeviceResponse deviceResponsse) {

        // insertOrReplace overwrites a stored device with the same key instead of adding a
        // duplicate. A null list writes nothing, and stored devices missing from the response are
        // not removed here.
        if (deviceResponsse.getData() == null) return;

        for (DeviceInfo info : deviceResponsse.getData()) {
            mDaoSession.getDeviceInfoDao().insertOrReplace(info);
        }

    }


}
