/*
 * Loads the current user's profile from the network and copies its fields into the locally stored
 * UserInfo record, then asks the view to refresh. setWxOption sends the chosen option to the
 * server and, on success, reloads the profile and tells the view its status changed. Both requests
 * read the openid and access token from DataCache. They run on the io scheduler, deliver results
 * on the main thread, and are bound to the activity lifecycle through RxHelper.
 */
package com.midezo.deviceinfo.activity.open_wx_notification;

import android.net.Uri;
import android.os.Parcelable;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class OpenNotificationWxPresenter extends RxBasePresenter<OpenNotificationWxContract.IView, ActivityEvent>
        implements OpenNotificationWxContract.IPresenter {

    private JokeNetApi mNetApi;
    private Picasso mPicasso;
    private DataCache mDataCache;
    public static final int SELF = 0;
    public static final int OTHERS = 1;
    public static final int WHITECONTACT = 2;
    private DaoSession mDaoSession;
    public int type_change = 0;
    private static final int NO_CHANGE = 0;
    private static final int TEXT_CHANGE = 1;
    private static final int AVATOR_CHANGE = 2;

    @Inject
    public OpenNotificationWxPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxUtils, JokeNetApi mNetApi, Picasso mPicasso, DataCache mDataCache, DaoSession mDaoSession) {
        super(view, lifecycleProvider, rxUtils);
        this.mNetApi = mNetApi;
        this.mPicasso = mPicasso;
        this.mDataCache = mDataCache;
        this.mDaoSession = mDaoSession;
    }

    /**
     * Runs on every start, so returning to the screen fetches the profile again.
     */
    @Override
    public void onStart() {
        getUserInfo();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void getUserInfo() {
        // The request uses the cached user's access token and the current watch, so getUser() and
        // getDevice() must be non-null here. The call runs on the io scheduler, and results come back on the main
        // thread.
        mRxHelper.getFlowable(mNetApi.getUserInfo(
                mDataCache.getUser().getAccessToken(),
                mDataCache.getDevice().getImei()), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<UserInfoResponse>() {
                    // The stored record is updated before the view is told to refresh. The null
                    // check covers a view that has already detached.
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        checkDeviceCount(response, mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken());
                        if (mView != null) {
                            mView.refresh();
                        }
                    }

                });
    }

    @Override
    public void setWxOption(final int type) {
        mRxHelper.getFlowable(mNetApi.setWxPublicMessageEnable(
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccessToken(),
                type), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        getUserInfo();
                        if (mView != null) {
                            mView.changeStatus();
                        }
                    }

                    // Adds nothing beyond the base subscriber's failure handling.
                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                    }
                });
    }


    /**
     * Updates only an existing row keyed by openid. If load() finds no row, nothing is written. A
     * null WeChat name is stored as an empty string. Account status is written back with its
     * current value, so it survives the replace. insertOrReplace then overwrites the row with the
     * same key.
     */
    private void checkDeviceCount(UserInfoResponse response, String openId, String accessToken) {
        UserInfo userInfo = mDaoSession.getUserInfoDao().load(openId);
        if (userInfo != null) {
            userInfo.setOpenid(openId);
            userInfo.setAccessToken(accessToken);
            userInfo.setName(response.getName());
            userInfo.setPhone(response.getPhone());
            userInfo.setAvator(response.getAvator());
            userInfo.setWxName(response.getWx_name() == null ? "" : response.getWx_name());
            userInfo.setWxStatus(response.getWx_status());
            userInfo.setStatus(response.getStatus());
            userInfo.setAccountStatus(userInfo.getAccountStatus());
            mDaoSession.getUserInfoDao().insertOrReplace(userInfo);
        }
    }


    private String name = null;
    private Uri mUri;
    private Parcelable mContact;
    private String phone = null;
}
