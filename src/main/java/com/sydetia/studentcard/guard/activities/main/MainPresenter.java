package com.sydetia.studentcard.guard.activities.main;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sydetia.studentcard.guard.base.HomeBasePresent;
import com.sydetia.studentcard.guard.bean.AwardUnreadResponse;
import com.sydetia.studentcard.guard.bean.ChatMessageUnreadResponse;
import com.sydetia.studentcard.guard.bean.CheckTokenResponse;
import com.sydetia.studentcard.guard.bean.HomeworkUnreadResponse;
import com.sydetia.studentcard.guard.net.HomeNetApi;
import com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.deviceinfo.rxretrofit.response.MessageCountResponse;
import com.midezo.deviceinfo.rxretrofit.response.VideoUserInfoResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.AdConfigResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.DeviceUtils;
import com.lk.baselibrary.utils.RxSubscriber;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.chatlibrary.bean.response.VersionResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Requests of the main tab screen: the bound watches, the unread counts behind the badges, the
 * token check, the daily version report with the update check, and the video account.
 */
public class MainPresenter extends HomeBasePresent<MainContract.View, ActivityEvent> implements MainContract.Presenter {

    private final GreenDaoManager greenDaoManager;
    private final SpHelper sp;

    @Inject
    public MainPresenter(MainContract.View view, LifecycleProvider<ActivityEvent> lifecycleProvider, HomeNetApi api,
                         DataCache dataCache, GreenDaoManager greenDaoManager, SpHelper sp) {
        super(view, lifecycleProvider, api, dataCache);
        this.greenDaoManager = greenDaoManager;
        this.sp = sp;
    }

    @Inject
    void setupListener() {
        view.setPresenter(this);
    }

    private <T> Flowable<T> request(Flowable<T> flowable) {
        return flowable.compose(lifecycleProvider.<T>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private String token() {
        UserInfo user = dataCache.getUser();
        return user == null ? "" : user.getAccessToken();
    }

    /**
     * Replaces the stored watches with the ones the server has bound to the user; a watch just
     * agreed to (imei) becomes the current one.
     */
    @Override
    public void checkDeviceCount(String openid, String accessToken, String imei) {
        request(api.queryRelatedDevice(accessToken)).subscribe(new RxSubscriber<RelatedDeviceResponse>() {
            @Override
            public void onNormal(RelatedDeviceResponse response) {
                List<DeviceInfo> devices = response.getData();
                greenDaoManager.getSession().getDeviceInfoDao().deleteAll();
                DeviceInfo current = dataCache.getDevice();
                dataCache.setDevice(null);
                if (devices != null && !devices.isEmpty()) {
                    greenDaoManager.getSession().getDeviceInfoDao().insertOrReplaceInTx(devices);
                    for (DeviceInfo device : devices) {
                        if (device.getImei().equals(imei != null ? imei : current.getImei())) {
                            dataCache.setDevice(device);
                        }
                    }
                }
                sp.putBoolean("has_bind", devices != null && !devices.isEmpty());
                view.updataeLocalDevices();
                view.checkDeviceSupportJuPhoonVideo();
            }
        });
    }

    @Override
    public void getVideoAccountMessage(String imei) {
        DeviceInfo device = greenDaoManager.getSession().getDeviceInfoDao().load(imei);
        String callType = device == null ? "" : device.getVideoModelName();
        request(api.getVideoUserInfo(token(), imei, callType, "APP")).subscribe(new RxSubscriber<VideoUserInfoResponse>() {
            @Override
            public void onNormal(VideoUserInfoResponse response) {
                view.getVideoUserInfoSuccess(response.getData());
            }
        });
    }

    /**
     * The unread messages of the current watch's family group.
     */
    @Override
    public void getChatGroupMembers() {
        String groupId = dataCache.getDevice().getGroupid();
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        request(api.getChatMessageUnreadCount(token(), groupId)).subscribe(new RxSubscriber<ChatMessageUnreadResponse>() {
            @Override
            public void onNormal(ChatMessageUnreadResponse response) {
                view.setChatNumber(response.getData());
            }
        });
    }

    /**
     * Unread notices and reminders for the Mine tab, pending follow requests for the members badge.
     */
    @Override
    public void getAccountUnreadMessage() {
        request(api.getMsgUnreadCount(token())).subscribe(new RxSubscriber<MessageCountResponse>() {
            @Override
            public void onNormal(MessageCountResponse response) {
                view.onNotiCount(response.getNotiCount());
                view.onAuditCount(response.getAuditCount());
            }
        });
    }

    @Override
    public void getAccountMessage() {
        getAccountUnreadMessage();
    }

    @Override
    public void getAdConfig() {
        UserInfo user = dataCache.getUser();
        request(api.getAdConfig(user.getOpenid(), user.getAccessToken())).subscribe(new RxSubscriber<AdConfigResponse>() {
            @Override
            public void onNormal(AdConfigResponse response) {
                sp.putBoolean("open_ad", response.getIsOpen() == 1);
                sp.putString("ad_config", new Gson().toJson(response));
                sp.putBoolean("update_ad_config", false);
            }
        });
    }

    @Override
    public void checkAccessToken(String accessToken) {
        request(api.checkAccessToken(accessToken)).subscribe(new RxSubscriber<CheckTokenResponse>() {
            @Override
            public void onNormal(CheckTokenResponse response) {
                view.checkAccessTokenSuccess(response);
            }
        });
    }

    public void getHomeworkUnreadCount() {
        request(api.getHomeworkUnreadCount(token(), dataCache.getDevice().getImei())).subscribe(new RxSubscriber<HomeworkUnreadResponse>() {
            @Override
            public void onNormal(HomeworkUnreadResponse response) {
                if (response.getData() != null) {
                    view.getHomeworkUnreadCountSuccess(response);
                }
            }
        });
    }

    public void getAwardUnreadCount() {
        request(api.readFlowerCount(token(), dataCache.getDevice().getImei())).subscribe(new RxSubscriber<AwardUnreadResponse>() {
            @Override
            public void onNormal(AwardUnreadResponse response) {
                if (response.getData() != null) {
                    view.getAwardUnreadCountSuccess(response);
                }
            }
        });
    }

    /**
     * Reports the running version and channel, then asks for the newest version: a different one
     * is offered for update.
     */
    public void postVersion(String accessToken, String version, String channel) {
        request(api.postVersion(accessToken, version, channel)).subscribe(new RxSubscriber<BaseResponse>() {
            @Override
            public void onNormal(BaseResponse response) {
            }
        });
        UserInfo user = dataCache.getUser();
        request(api.postVersion(user.getOpenid(), version, DeviceUtils.getDeviceId(MyApplication.getContext()), channel)).subscribe(new RxSubscriber<VersionResponse>() {
            @Override
            public void onNormal(VersionResponse response) {
                String newest = response.getAndroid_version();
                if (!TextUtils.isEmpty(newest) && !newest.equals(version)) {
                    view.showUpdateDialog(response.getContent(), response.getAndroid_url(), 0, newest);
                }
            }
        });
    }
}
