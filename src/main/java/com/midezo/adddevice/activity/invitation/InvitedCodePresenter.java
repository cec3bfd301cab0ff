/*
 * Drives the invitation-code step of adding a device. onStart takes the device handed to the view
 * and requests an invitation code for it, and next binds that device using the code the user
 * typed. Binding runs on the io scheduler: it stores the returned group on the cached user and on
 * the device, marks the user admin, writes both through the DAO session and re-initialises MQTT
 * before the result reaches the main thread. A successful bind then starts joinHome, which joins
 * the group with the view's code, saves the related devices locally, stores the user as a
 * non-admin and opens the main screen. mDeviceInfo is set in onStart and read by getInvitated and
 * addDevice, so onStart must run before next.
 */
package com.midezo.adddevice.activity.invitation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.midezo.adddevice.R;
import com.midezo.adddevice.activity.add_user.AddUserMsgActivity;
import com.midezo.adddevice.base.BaseConsumer;
import com.midezo.adddevice.base.BaseFunction;
import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.DeviceResponse;
import com.midezo.adddevice.rxretrofit.response.GroupIdResponse;
import com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.adddevice.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class InvitedCodePresenter extends RxBasePresenter<InvitedCodeContract.IView, ActivityEvent> implements InvitedCodeContract.IPresenter {

    /**
     * Holds the logged-in user; its openid, token and group feed the requests, and it is updated
     * after binding and after joining.
     */
    private DataCache mDataCache;

    /**
     * Used to persist UserInfo and DeviceInfo rows after each successful step.
     */
    private DaoSession mDaoSession;

    private JokeNetApi mNetApi;

    /**
     * Device passed to the view as extra data; filled in onStart and enriched with openid and
     * group after binding.
     */
    private DeviceInfo mDeviceInfo;

    /**
     * Read for the "openid" and "accesstoken" keys used by the join and related-device requests,
     * separately from the cached user.
     */
    private SpHelper mSpHelper;

    /**
     * All collaborators are injected; mView and mRxHelper come from the base presenter through the
     * super call.
     */
    @Inject
    public InvitedCodePresenter(IBaseView iBaseView, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper,
                                DataCache dataCache, DaoSession daoSession, JokeNetApi netApi, SpHelper spHelper) {
        super(iBaseView, lifecycleProvider, rxHelper);
        mDataCache = dataCache;
        mDaoSession = daoSession;
        mNetApi = netApi;
        mSpHelper = spHelper;
    }

    @Override
    public void onStart() {
        // Must be assigned before getInvitated runs, because that request reads vendor and IMEI
        // from it.
        mDeviceInfo = mView.getExtraData();
        getInvitated();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void next(Context context, String invitationCode) {
        addDevice(invitationCode);
    }

    @Override
    public void getInvitated() {
        // Asks for an invitation code using the device's vendor and IMEI plus the cached user's
        // openid and token; mRxHelper ties the stream to the activity's DESTROY event.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY).getFlowable(mNetApi.getInvitedCode(mDeviceInfo.getVendor(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken(), mDeviceInfo.getImei()), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                    }
                });
    }

    /**
     * 添加设备
     *
     * @param invitationCode
     */
    private void addDevice(String invitationCode) {
        // Observing on io here keeps the database writes in doOnNext off the main thread; only the
        // final subscriber switches to main.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY).getFlowable(mNetApi.addRelatedDevice(mDeviceInfo.getVendor(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken(), invitationCode, mDeviceInfo.getImei(), mDeviceInfo
                .getName(), mDeviceInfo.getPhone()), mLifecycleProvider).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<DeviceResponse>() {
                    @Override
                    public void onAccept(DeviceResponse response) {
                        UserInfo userInfo = mDataCache.getUser();
                        // The user's group is taken from the response, falling back to the
                        // group of the device as it was passed in when the response has none.
                        userInfo.setGroupid(!TextUtils.isEmpty(response.getGroupid()) ? response.getGroupid() : mDeviceInfo.getGroupid());
                        LogUtil.i("deviceBean", "addDevice-->DeviceResponse" + response.toString());
                        // 绑定用户后，用户权限改为管理员
                        userInfo.setIsAdmin(true);
                        // The row is written before the cache is updated, so the stored and cached
                        // users match when MQTT is re-initialised below.
                        mDaoSession.getUserInfoDao().insertOrReplaceInTx(userInfo);
                        mDataCache.setUser(userInfo);
                        mDeviceInfo.setOpenid(mDataCache.getUser().getOpenid());
                        // The device keeps its passed-in group unless the response carries one,
                        // matching the fallback used for the user above.
                        if (!TextUtils.isEmpty(response.getGroupid())) {
                            mDeviceInfo.setGroupid(response.getGroupid());
                        }
                        LogUtil.i("deviceBean", "addDevice-->mDeviceInfo" + mDeviceInfo.getGroupid());
                        mDaoSession.getDeviceInfoDao().insertOrReplace(mDeviceInfo);
                        // Runs after both user and device are stored, so MQTT is set up from the
                        // updated cache.
                        MqttConfig.getInstance().init(mDataCache);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // joinHome only starts its requests here; they finish later on their own stream,
                // after the toast and jump below have already run.
                joinHome();
                ToastUtil.showShortToast(R.string.bind_success);
                MqttConfig.getInstance().init(mDataCache);
                // 绑定设备后进入主界面
                if (mView != null) {
                    mView.jump2Main();
                }
            }

            @Override
            public void onFailure(BaseResponse response) {
                // Code 600 shows a timeout message and 403 a wrong-code message; any other code
                // falls back to the default ResponseSubscriber handling.
                if (response.getCode() == 600) {
                    ToastUtil.showShortToast(R.string.network_timeout_retry_leater);
                } else if (response.getCode() == 403) {
                    ToastUtil.showShortToast(R.string.register_code_error);
                } else {
                    super.onFailure(response);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Overrides the default error handling to show the throwable's own message.
                ToastUtil.showShortToast(t.getMessage());
            }
        });
    }

    @SuppressLint("CheckResult")
    private void identify() {
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY).getFlowable(Flowable.just(!TextUtils.isEmpty(mView.getInvitedCode())), mLifecycleProvider)
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            ToastUtil.showShortToast(R.string.invitation_code_null);
                        }
                        return aBoolean;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Boolean, Flowable<GroupIdResponse>>() {
                    @Override
                    public Flowable<GroupIdResponse> apply(Boolean aBoolean) throws Exception {
                        return mNetApi.joinGroup(mSpHelper.getString("openid", null), mSpHelper.getString("accesstoken", null), mDeviceInfo.getGroupid(), mView.getInvitedCode());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<GroupIdResponse>() {
                    @Override
                    public void onSuccess(GroupIdResponse response) {
                        if (!TextUtils.isEmpty(response.getGroupid())) {
                            mDeviceInfo.setGroupid(response.getGroupid());
                        }
                        mDeviceInfo.setOpenid(mDataCache.getUser().getOpenid());
                        mDaoSession.getDeviceInfoDao().insertOrReplace(mDeviceInfo);
                        ToastUtil.showShortToast(R.string.bind_success);
                        MqttConfig.getInstance().init(mDataCache);
                        // 绑定设备后进入主界面
                        if (mView != null) {
                            mView.jump2Main();
                        }
                    }

                    @Override
                    public void onFailure(GroupIdResponse response) {
                        ToastUtil.showShortToast(response.getMsg());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void joinHome() {
        // The invitation code is read from the view, so nothing is sent once the view is gone.
        if (mView == null)
            return;
        // Emits whether the view's code is non-empty; the filter shows a toast and ends the stream
        // without a request when it is empty.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY).getFlowable(Flowable.just(!TextUtils.isEmpty(mView.getInvitedCode())), mLifecycleProvider)
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            ToastUtil.showShortToast(R.string.invitation_code_null);
                        }
                        return aBoolean;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Boolean, Flowable<GroupIdResponse>>() {
                    @Override
                    public Flowable<GroupIdResponse> apply(Boolean aBoolean) throws Exception {
                        // Joins using the user's group that addDevice stored just before calling
                        // this method, not the device's group.
                        return mNetApi.joinGroup(mSpHelper.getString("openid", null), mSpHelper.getString("accesstoken", null), mDataCache.getUser().getGroupid(), mView.getInvitedCode());
                    }
                })
                .flatMap(new BaseFunction<BaseResponse, Flowable<RelatedDeviceResponse>>() {
                    @Override
                    public Flowable<RelatedDeviceResponse> onApply(BaseResponse response) throws Exception {
                        // The join response is only a trigger; the next request lists the user's
                        // related devices with the stored token.
                        return mNetApi.queryRelatedDevice(mSpHelper.getString("accesstoken", null));
                    }
                })
                .doOnNext(new BaseConsumer<RelatedDeviceResponse>() {
                    @Override
                    public void onAccept(RelatedDeviceResponse response) {
                        // Each chat-group device and then each owned device becomes a new
                        // DeviceInfo tagged with the stored openid; insertOrReplace overwrites any
                        // row with the same key, so a device in both lists ends with its owned
                        // entry.
                        for (ChatGroupDevicesInfo c : response.getChatGroupDevicesInfos()) {
                            DeviceInfo device = new DeviceInfo();
                            device.setOpenid(mSpHelper.getString("openid", null));
                            device.setGroupid(c.getGroupid());
                            device.setImei(c.getImei());
                            device.setName(c.getName());
                            device.setImage(c.getAvator());
                            device.setVendor(c.getVendor());
                            device.setPhone(c.getPhone());
                            mDaoSession.getDeviceInfoDao().insertOrReplace(device);
                        }
                        for (OwnedDevicesInfo c : response.getOwnedDevicesInfos()) {
                            DeviceInfo device = new DeviceInfo();
                            device.setOpenid(mSpHelper.getString("openid", null));
                            device.setGroupid(c.getGroupid());
                            device.setImei(c.getImei());
                            device.setName(c.getName());
                            device.setImage(c.getAvator());
                            device.setVendor(c.getVendor());
                            device.setPhone(c.getPhone());
                            mDaoSession.getDeviceInfoDao().insertOrReplace(device);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<RelatedDeviceResponse>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponse response) {
                        // With no cached user the flow goes to AddUserMsgActivity, passing the
                        // device under the "deviceinfo" key instead of updating the user.
                        if (mDataCache.getUser() == null) {
                            if (mView != null) {
                                mView.jump2activityWithData("deviceinfo", mDeviceInfo, AddUserMsgActivity.class);
                            }
                            return;
                        }
                        UserInfo userInfo = mDataCache.getUser();
                        // The user takes the group of the owned entry whose IMEI matches the bound
                        // device; with several matches the last one wins, and with none the group
                        // from addDevice stays.
                        for (int i = 0; i < response.getOwnedDevicesInfos().size(); i++) {
                            if (response.getOwnedDevicesInfos().get(i).getImei().equals(mDeviceInfo.getImei())) {
                                userInfo.setGroupid(response.getOwnedDevicesInfos().get(i).getGroupid());
                            }
                        }
                        // 加入房间后，普通用户权限
                        userInfo.setIsAdmin(false);
                        // Persist and cache before re-initialising MQTT so it picks up the new
                        // group and non-admin state.
                        mDaoSession.getUserInfoDao().insertOrReplaceInTx(userInfo);
                        mDataCache.setUser(userInfo);
                        MqttConfig.getInstance().init(mDataCache);
                        if (mView != null) {
                            mView.jump2Main();
                        }
                    }
                });
    }

}
