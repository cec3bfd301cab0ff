/*
 * Drives the splash screen's two startup network calls and routes the results back to the view.
 * getChatGroupMembers fetches the user's related devices, replaces the local device table with
 * them and tells the view to continue or fail; getAdConfig fetches advertising settings and stores
 * them in preferences without touching the view. Both take the access token from the user read
 * from DataCache in the constructor, so that user must be cached before the presenter is built.
 * After construction the members injector calls setupListener, which registers the presenter with
 * the view.
 */
package com.sydetia.studentcard.guard.activities.splash;

import android.util.Log;

import com.sydetia.studentcard.guard.base.HomeBasePresent;
import com.sydetia.studentcard.guard.net.HomeNetApi;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.lk.baselibrary.utils.RxSubscriber;
import com.google.gson.Gson;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.AdConfigResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashPresenter extends HomeBasePresent<SplashContract.View, ActivityEvent> implements SplashContract.Presenter {
    private UserInfo userInfo;
    private GreenDaoManager greenDaoManager;
    private SpHelper mSpHelper;

    @Inject
    public SplashPresenter(SplashContract.View view, LifecycleProvider<ActivityEvent> lifecycleProvider, HomeNetApi api, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(view, lifecycleProvider, api, dataCache);
        userInfo = dataCache.getUser();
        this.greenDaoManager = greenDaoManager;
        // The preference helper here comes from the application context, not from the SpHelper
        // that SplashModule provides.
        mSpHelper= SpHelper.init(MyApplication.getContext());
    }

    @Inject
    void setupListener() {
        // Runs right after the constructor, called from SplashPresenter_MembersInjector, and gives
        // the view its presenter reference.
        view.setPresenter(this);
    }

    @Override
    public void getChatGroupMembers() {
        // Order matters here. Binding to the lifecycle drops the result once the activity ends.
        // timeout then allows 2000 ms per attempt, and retry(2) resubscribes after a timeout or
        // error, which gives up to three attempts, about 6 s in the worst case, before onError
        // runs. Scheduler switching through RxHelper.io_main comes last.
        api.queryRelatedDevice(userInfo.getAccessToken())
                .compose(lifecycleProvider.bindToLifecycle())
                .timeout(2000, TimeUnit.MILLISECONDS)
                .retry(2)
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<RelatedDeviceResponse>() {

                    @Override
                    public void onNormal(RelatedDeviceResponse response) {
                        // Only a non-empty device list counts as success; a null or empty list
                        // goes to getFail.
                        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
                            // Clearing the table first removes devices no longer linked to the
                            // account; the insert then writes the fresh list in one transaction.
                            greenDaoManager.getSession().getDeviceInfoDao().deleteAll();
                            greenDaoManager.getSession().getDeviceInfoDao().insertOrReplaceInTx(response.getData());
                              view.getSuccess();
                            Log.d("retrofit", "查询关联设备成功：=====>" + response.getMsg() +System.currentTimeMillis());
                        } else {
                            view.getFail();
                            Log.d("retrofit", "查询关联设备失败：=====>" + response.getMsg()+ System.currentTimeMillis());
                        }
                    }

                    @Override
                    public void onAbnormal(RelatedDeviceResponse response) {
                        // The base RxSubscriber handling runs first, then the view is told the
                        // lookup failed.
                        super.onAbnormal(response);
                        Log.d("retrofit", "查询关联设备失败：=====>" + response.getMsg()+ System.currentTimeMillis());
                        view.getFail();
                    }

                    // Reached only after all retries are spent; the splash then proceeds with
                    // whatever device rows were already stored.
                    @Override
                    public void onError(Throwable e) {
                        Log.d("retrofit", "查询关联设备错误：=====>" + e.getClass().getSimpleName()+ System.currentTimeMillis());
                        super.onError(e);
                        view.getSuccess();//超时、错误也进行跳转
                    }
                });
    }

    @Override
    public void getAdConfig() {
        // Unlike the device lookup, this chain has no lifecycle binding and allows 10 s per
        // attempt; with retry(2) that is up to three attempts before onError.
        api.getAdConfig(userInfo.getOpenid(),userInfo.getAccessToken())
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<AdConfigResponse>() {
                    @Override
                    public void onSuccess(AdConfigResponse adConfigResponse) {
                        Log.i("checkDeviceCount", "onSuccess:" +adConfigResponse.toString());
                        // open_ad is stored as true only when isOpen equals 1, and any other value
                        // writes false. The whole response is then saved as JSON under ad_config.
                        if (adConfigResponse!=null){
                            if (adConfigResponse.getIsOpen()==1){
                                mSpHelper.putBoolean("open_ad",true);
                            }else {
                                mSpHelper.putBoolean("open_ad",false);
                            }
                            mSpHelper.putString("ad_config",new Gson().toJson(adConfigResponse));
                        }
                    }


                    // Failure and error only log, so stored ad settings keep their previous
                    // values.
                    @Override
                    public void onFailure(AdConfigResponse adConfigResponse) {
                        Log.i("checkDeviceCount", "onFailure:" +adConfigResponse.toString());

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.i("checkDeviceCount", "onError:" + throwable.getMessage());
                        throwable.printStackTrace();

                    }
                });
    }
}
