/*
 * Presenter for the pacer screen. It sends a target count to the server and fetches the current
 * count data, then reports outcomes to the view. Both requests pass through mRxHelper.getFlowable
 * with the activity lifecycle provider, run on the io scheduler and deliver on the Android main
 * thread, so every view callback runs on the UI thread.
 */
package com.midezo.deviceinfo.activity.mio_pacer;

import android.util.Log;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.MicPacerResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.SpHelper;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MicPacerPersenter extends RxBasePresenter<MocPacerContract.IView, ActivityEvent> implements MocPacerContract.IPresenter {
    private JokeNetApi mNetApi;
    private SpHelper mSpHelper;
    private DataCache mDataCache;
    private DaoSession mDaoSession;
    private DeviceInfo mDeviceInfo;

    /**
     * The net API and DaoSession arrive shared from the component, while view, lifecycle and
     * helper go to the base presenter.
     */
    @Inject
    public MicPacerPersenter(IBaseView view, LifecycleProvider<ActivityEvent> provider, RxHelper<ActivityEvent> rxUtils, JokeNetApi netApi,
                             DataCache cache, DaoSession session) {
        super(view, provider, rxUtils);
        mNetApi = netApi;
        mDaoSession = session;
        mDataCache = cache;
    }

    @Override
    public void setTragetMicCount(int count, String deviceId, String phoneName, String deviceName) {
        // Argument order differs from the method's own: deviceName, deviceId and phoneName come
        // before count.
        mRxHelper.getFlowable(mNetApi.setUpTragetMicCount(deviceName, deviceId, phoneName, count), mLifecycleProvider).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                Log.d("response", "" + response.getCode());
                // The view is given the requested count, not a value from the response. For count
                // 500 it receives "500"; the response code is only logged.
                mView.viewSetSuccessTragetCount(Integer.toString(count));
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the user sees the setting_fail toast.
                super.onError(e);
                mView.showShortToast(R.string.setting_fail);
            }
        });

    }

    @Override
    public void queryExecuteMicCount(String deviceId, String phoneName, String deviceName, String deviceUniqueKey) {
        Log.d("MicPacerResponse", deviceId + "   "+phoneName + "   "+deviceUniqueKey);
        // Note the reordering: deviceUniqueKey comes before deviceId in the API call, and the
        // final argument is passed as null.
        mRxHelper.getFlowable(mNetApi.queryStep(20000, deviceUniqueKey, deviceId, phoneName, deviceName, null), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<MicPacerResponse>() {
                    @Override
                    public void onSuccess(MicPacerResponse response) {
                        mView.viewGetSetpSuccess(response);
                    }

                    // A response reaching onFailure is passed whole to the view, unlike onError,
                    // which only shows a toast.
                    @Override
                    public void onFailure(MicPacerResponse response) {
                        super.onFailure(response);
                        mView.viewGetSetpFailed(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showShortToast(R.string.can_not_get_today_step_count);
                    }
                });
    }

    /**
     * No work is tied to start or stop; request lifetimes are handled by the lifecycle provider.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

}
