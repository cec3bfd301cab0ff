/*
 * Loads, deletes and toggles do-not-disturb entries for the current device over the network API.
 * Each request sends the user's access token from DataCache, is wrapped by mRxHelper together with
 * the lifecycle provider, runs on the io scheduler and delivers results on the main thread.
 * Results reach the view only while mView is non-null. Delete and toggle send mImei, which only
 * onStart assigns, so they depend on onStart having run first.
 */
package com.midezo.deviceinfo.activity.no_disturb;

import android.annotation.SuppressLint;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbListResponse;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

final class NoDisturbPresenter extends RxBasePresenter<NoDisturbContract.IView, ActivityEvent> implements NoDisturbContract.IPresenter {
    private JokeNetApi mNetApi;
    private DataCache mDataCache;
    private String mImei;
    /**
     * Holds the entries from the last successful load, the same list handed to the view.
     */
    private List<NoDisturbResponse> noDisturbs;


    @Inject
    NoDisturbPresenter(IBaseView iBaseView, LifecycleProvider<ActivityEvent> provider, RxHelper<ActivityEvent> rxHelper, JokeNetApi netApi, DataCache dataCache) {
        super(iBaseView, provider, rxHelper);
        this.mNetApi = netApi;
        this.mDataCache = dataCache;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onStart() {
        // The imei is cached here for later delete and toggle bodies, while the list query below
        // reads it from DataCache again.
        mImei = mDataCache.getDevice().getImei();
        mRxHelper.getFlowable(mNetApi.queryNoDisturbList(mDataCache.getUser().getAccessToken(), mDataCache.getDevice().getImei()), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<NoDisturbListResponse>() {
                    @Override
                    public void onSuccess(NoDisturbListResponse noDisturbListResponse) {
                        noDisturbs = noDisturbListResponse.getData();
                        if (mView != null)
                            mView.setNoDisturbList(noDisturbs);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An unknown host shows the status view with show(8, false) and skips the
                        // base error handling; every other error goes to super.onError.
                        if (t instanceof UnknownHostException) {
                            if (mView != null)
                                mView.getStatusView().show(8, false);
                            return;
                        }
                        super.onError(t);
                    }
                });
    }
    @Override
    public void onStop() {

    }

    @Override
    public String getImei() {
        return mImei;
    }

    /**
     * Shows a loading dialog and sends a JSON body of {"id": id, "imei": mImei}. On success the
     * row at adapterPosition, captured when the request started, is removed. On failure or error
     * the base handling runs, the dialog closes and the row stays.
     */
    @Override
    public void deleteNoDisturb(int adapterPosition, String id) {
        mView.showLoading(R.string.deleting);
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("imei", mImei);
        mRxHelper.getFlowable(mNetApi.deleteNoDisturb(mDataCache.getUser().getAccessToken(), createJsonBody(params)), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // If the view is gone, nothing is dismissed or removed.
                        if (mView == null) {
                            return;
                        }
                        mView.dismissLoadingDialog();
                        mView.deleteNoDisturb(adapterPosition);
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFailure(baseResponse);
                        if (mView != null)
                            mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mView != null)
                            mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Maps the switch to a status string: true gives "1" and false gives "0". For example, an
     * entry with alarmStatus "1" and check true matches, so no request is sent and the row is just
     * redrawn. With check false, "0" differs, so a request with alarmStatus "0", id and imei goes
     * out.
     */
    @Override
    public void switchNoDisturb(final int pos, final NoDisturbResponse noDisturb, boolean check) {
        mView.showLoading(R.string.setting);

        final String status;
        if (check){
            status = "1";
        }else {
            status = "0";
        }
        if (noDisturb.getAlarmStatus().equals(status)) {
            mView.dismissLoadingDialog();
            mView.updateReject(pos, noDisturb.getAlarmStatus());
            return;
        }
        Map<String, Object> params = new HashMap<>();

        params.put("alarmStatus", status);
        params.put("id", noDisturb.getId());
        params.put("imei", mImei);
        RequestBody body = createJsonBody(params);

        mRxHelper.getFlowable(mNetApi.modifyNoDistrubStatus(mDataCache.getUser().getAccessToken(), body), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The entry's status is updated before the view check, so the local entry
                        // matches the server even if the view is gone.
                        noDisturb.setAlarmStatus(status);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                            mView.updateReject(pos, noDisturb.getAlarmStatus());
                        }
                        LogUtil.d("NoDisturbResponse", baseResponse.getMsg() + "   " + baseResponse.getCode());
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        // On failure or error the entry keeps its old status and updateReject is
                        // not called; only the dialog is closed.
                        super.onFailure(baseResponse);
                        LogUtil.d("NoDisturbResponse", baseResponse.getMsg() + "   " + baseResponse.getCode());
                        if (mView != null)
                            mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtil.d("NoDisturbResponse", t.getMessage());
                        if (mView != null)
                            mView.dismissLoadingDialog();
                    }
                });

    }
}
