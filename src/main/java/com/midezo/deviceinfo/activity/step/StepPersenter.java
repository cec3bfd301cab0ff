/*
 * Presenter for the step screen that sends two requests through the network API and passes the
 * answers to the view. Each call wraps its request with the RxHelper and lifecycle provider,
 * subscribes on the IO scheduler and delivers results on the Android main thread, where the view
 * callbacks run. After a successful save, setStep reports the target count back to the view.
 * queryStep passes on the step list on success or failure, and shows a toast when the stream
 * errors.
 */
package com.midezo.deviceinfo.activity.step;

import android.util.Log;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.SetpListResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.SpHelper;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class StepPersenter extends RxBasePresenter<StepContract.IView, ActivityEvent> implements StepContract.IPresenter {

    private JokeNetApi mNetApi;
    private SpHelper mSpHelper;
    private DataCache mDataCache;
    private DaoSession mDaoSession;
    private DeviceInfo mDeviceInfo;

    @Inject
    public StepPersenter(IBaseView mView, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> mRxHelper, JokeNetApi mNetApi, DataCache mDataCache, DaoSession mDaoSession) {
        // The view, lifecycle provider and helper go to the base class, and this class keeps the
        // API, cache and DAO session.
        super(mView, lifecycleProvider, mRxHelper);
        this.mNetApi = mNetApi;
        this.mDaoSession = mDaoSession;
        this.mDataCache = mDataCache;


    }

    @Override
    public void setStep(String ts,String type, String startTime, String endTime, int targetCount,String devId) {



        // The API takes the device id first, unlike this method's own signature, so the arguments
        // are reordered here. The helper receives the lifecycle provider along with the request.
        Flowable<BaseResponse> baseResponseFlowable = mRxHelper.getFlowable(mNetApi.setStepSwitch(devId, ts, type, startTime, endTime, targetCount), mLifecycleProvider);
        baseResponseFlowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        Log.d("response", response.getCode() + "");
                        // Sends back the requested target, not a value from the response: a
                        // targetCount of 8000 reaches the view as "8000".
                        mView.viewSetSuccessTragetCount(Integer.toString(targetCount));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    @Override
    public void queryStep(String startTime, String devId) {

        Flowable<SetpListResponse> baseResponseFlowable = mRxHelper.getFlowable(mNetApi.queryListStep(startTime, devId), mLifecycleProvider);
        baseResponseFlowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<SetpListResponse>() {

                    @Override
                    public void onSuccess(SetpListResponse setpListResponse) {
                        mView.viewGetSetpSuccess(setpListResponse);
                    }

                    // A response that comes back as a failure runs the base handling first, then
                    // goes to the view so the screen can react to it.
                    @Override
                    public void onFailure(SetpListResponse setpListResponse) {
                        super.onFailure(setpListResponse);
                        mView.viewGetSetpFailed(setpListResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // When the stream errors, the base handling runs and then the view shows a
                        // fixed toast instead of a list.
                        super.onError(t);
                        mView.showShortToast(R.string.can_not_get_today_step_count);
                    }
                });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
