/*
 * Sends the add or remove request for video family members to JokeNetApi and reports success back
 * to the view. Both requests read the device IMEI, user openid and access token from DataCache at
 * call time, pass the JSON uuid array as the last argument, and wrap the call through
 * mRxHelper.getFlowable with the lifecycle provider. The work runs on the IO scheduler and results
 * arrive on the main thread. Only onSuccess calls the view; failures go to ResponseSubscriber's
 * own onFailure.
 */
package com.midezo.deviceinfo.activity.addorsubtract_families;

import android.net.Uri;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AddOrSubtractFamilyPresenter extends RxBasePresenter<AddOrSubtractFamilyContract.IView, ActivityEvent> implements AddOrSubtractFamilyContract.IPresenter {

    private static final int NO_CHANGE = 0, TEXT_CHANGE = 1, AVATOR_CHANGE = 2;
    private int type_change = NO_CHANGE;
    private String name = null, phone = null;

    private DeviceInfo mDeviceInfo;
    private Picasso picasso;
    private DaoSession mDaoSession;
    private DataCache mDataCache;
    private Uri mUri;
    private JokeNetApi mNetApi;


    /**
     * AddOrSubtractFamilyPresenter_Factory calls this constructor. View, lifecycle provider and
     * RxHelper are passed to RxBasePresenter, and the request methods use mView,
     * mLifecycleProvider and mRxHelper from that base class.
     */
    @Inject
    public AddOrSubtractFamilyPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider, RxHelper<ActivityEvent> rxUtils, Picasso picasso, DaoSession daoSession, DataCache dataCache, JokeNetApi netApi) {
        super(view, activityLifecycleProvider, rxUtils);
        this.picasso = picasso;
        this.mDaoSession = daoSession;
        this.mDataCache = dataCache;
        //获取网络api
        this.mNetApi = netApi;
    }




    @Override
    public void addVideoFamily(String json) {
        // getDevice() and getUser() are dereferenced directly, so both must be available in
        // DataCache when the request is made.
        mRxHelper.getFlowable(mNetApi.addVideoFamilies(mDataCache.getDevice().getImei(),mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccessToken(),json), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.showAddResult();
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        // Failure only defers to the base handler; the view is not told, so the
                        // screen stays open with its selection intact.
                        super.onFailure(baseResponse);
                    }
                });
    }

    @Override
    public void removeVideoFamily(String json) {
        // Same flow as addVideoFamily, but it calls deleteVideoFamilies, and success leads to
        // showDeleteResult.
        mRxHelper.getFlowable(mNetApi.deleteVideoFamilies(mDataCache.getDevice().getImei(),mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccessToken(),json), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Runs on the main thread because of observeOn, like the add path.
                        mView.showDeleteResult();
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFailure(baseResponse);
                    }
                });
    }

    /**
     * The presenter does nothing on start or stop; its requests are tied to the lifecycle only
     * through mLifecycleProvider.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
