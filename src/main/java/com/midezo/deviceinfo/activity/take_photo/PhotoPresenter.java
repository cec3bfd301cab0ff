package com.midezo.deviceinfo.activity.take_photo;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Remote photos of a watch: pages of the photos it uploaded, deleting some, and the command that
 * makes it take one (the photo then arrives by the "photograph" push).
 */
public class PhotoPresenter extends RxBasePresenter<PhotoContract.IView, ActivityEvent> implements PhotoContract.IPresenter {
    /** Photos per page when the caller gives no page size. */
    private static final int PAGE_SIZE = 20;
    private final JokeNetApi mNetApi;
    private final DataCache mDataCache;

    @Inject
    public PhotoPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper,
                          JokeNetApi netApi, DataCache dataCache, DaoSession daoSession) {
        super(view, lifecycleProvider, rxHelper);
        this.mNetApi = netApi;
        this.mDataCache = dataCache;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * One page (from 0) of the photos of the watch whose IMEI the screen was opened for, or of the
     * current watch when it has none.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getPhotos(String pageSize, int currentPage, String imei) {
        // Without a network the view is told and no request is made.
        if (!NetWorkUtil.isNetConnected(MyApplication.getContext())) {
            mView.noNet();
            return;
        }
        // Only an all-digit page size is used. For example "50" gives 50, while null, "", "-5" or
        // "abc" all give 20.
        int size = pageSize != null && pageSize.matches("\\d+") ? Integer.parseInt(pageSize) : PAGE_SIZE;
        // The request is tied to the screen's DESTROY lifecycle event.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.getPhotos(mDataCache.getDevice().getVendor(),
                        TextUtils.isEmpty(imei) ? mDataCache.getDevice().getImei() : imei,
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken(),
                        currentPage, size, null), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<PhotoResponse>() {
                    @Override
                    public void onSuccess(PhotoResponse response) {
                        if (mView != null) {
                            // Null data is handed on as an empty list, so the view always receives
                            // a list.
                            mView.getPhotoSuccess(response.getData() == null ? new ArrayList<>() : response.getData());
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void delete(List<String> ids) {
        // Deletion always targets the current watch, even when the photos were listed for another
        // IMEI.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.deletePhotos(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken(),
                        TextUtils.join(",", ids)), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            mView.deleteSuccess();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void takePhoto() {
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.takePhoto(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken(), 1), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            // Only confirms the command was accepted. The photo itself arrives
                            // later through the push.
                            mView.showTint();
                        }
                    }
                });
    }
}
