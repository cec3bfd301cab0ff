/*
 * Requests board data over the network and hands the result to the view. queryMocBoradData picks
 * one of three JokeNetApi calls by the type string, runs it on an I/O thread and delivers
 * callbacks on the main thread. Success goes to showResponseMocBorad, a failed response to
 * showFailMob and an error to a short toast. The network API, cache and DAO session come in
 * through the injected constructor; the view, lifecycle provider and Rx helper go to the base
 * class.
 */
package com.midezo.deviceinfo.activity.moc_pacerborad;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.MobBordResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.SpHelper;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MocBoradPresenter extends RxBasePresenter<MocBoradContract.IView, ActivityEvent> implements MocBoradContract.IPrestener {

    private JokeNetApi mNetApi;
    private DataCache mDataCache;
    private DaoSession mDaoSession;
    private SpHelper mSpHelper;
    private DeviceInfo mDeviceInfo;

    /**
     * Built by MocBoradPresenter_Factory; the first three arguments go to RxBasePresenter, and the
     * query uses the inherited mView, mLifecycleProvider and mRxHelper.
     */
    @Inject
    public MocBoradPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider
            , RxHelper<ActivityEvent> eventRxHelper, JokeNetApi netApi, DataCache mDataCache, DaoSession mDaoSession) {
        super(view, lifecycleProvider, eventRxHelper);
        this.mNetApi = netApi;
        this.mDaoSession = mDaoSession;
        this.mDataCache = mDataCache;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void queryMocBoradData(
            String mUid, String mMaster, String mToken,
            String mType, String mData,
            int WEEK_CAL,
            int MONTH_CAL) {
        // Switching on a null type throws NullPointerException; any string other than "DATE",
        // "WEEK" or "MONTH" matches no case, so nothing is requested and the view gets no
        // callback. For example, "WEEK" calls queryWeekMocBorad with WEEK_CAL, ignoring mData and
        // MONTH_CAL.
        switch (mType) {
            case "DATE":
                // The date query passes mData; all three queries take the same leading 20000, then
                // the uid, master and token in that order.
                mRxHelper
                        .getFlowable(mNetApi.queryDateMocBorad(20000, mUid, mMaster, mToken, mData), mLifecycleProvider)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseSubscriber<MobBordResponse>() {
                            @Override
                            public void onSuccess(MobBordResponse response) {
                                mView.showResponseMocBorad(response);
                            }

                            @Override
                            public void onFailure(MobBordResponse response) {
                                // The base handling runs first, then the view is told of the
                                // failed response.
                                super.onFailure(response);
                                mView.showFailMob(response);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // After the base handling the error message is shown as a toast;
                                // the view itself is not notified.
                                super.onError(e);
                                ToastUtil.showShortToast(e.getMessage());
                            }
                        });


                break;
            case "WEEK":
                mRxHelper
                        .getFlowable(mNetApi.queryWeekMocBorad(20000, mUid, mMaster, mToken, WEEK_CAL), mLifecycleProvider)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseSubscriber<MobBordResponse>() {
                            @Override
                            public void onSuccess(MobBordResponse response) {
                                mView.showResponseMocBorad(response);
                            }

                            @Override
                            public void onFailure(MobBordResponse response) {
                                super.onFailure(response);
                                mView.showFailMob(response);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtil.showShortToast(e.getMessage());
                            }
                        });
                break;
            case "MONTH":
                // Same chain as the other cases, with MONTH_CAL as the period argument.
                mRxHelper
                        .getFlowable(mNetApi.queryMonthMocBorad(20000, mUid, mMaster, mToken, MONTH_CAL), mLifecycleProvider)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseSubscriber<MobBordResponse>() {
                            @Override
                            public void onSuccess(MobBordResponse response) {
                                mView.showResponseMocBorad(response);
                            }

                            @Override
                            public void onFailure(MobBordResponse response) {
                                super.onFailure(response);
                                mView.showFailMob(response);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtil.showShortToast(e.getMessage());
                            }
                        });
                break;
        }
    }

    @Override
    public void onStop() {

    }
}
