/*
 * Backs a home-screen view by sending requests through HomeNetApi and reporting each outcome to
 * the view. Each request takes the access token, and most also take the IMEI, from the current
 * user and device held in DataCache. Every network chain subscribes off the main thread and
 * observes on the Android main thread, so view callbacks always run on the UI thread. Each attempt
 * has a 10-second timeout and is retried twice, so a failing request runs at most three times
 * before its error callback fires. User and phone changes from the server are written into the
 * GreenDao UserInfo table. Placing a call first goes through a runtime CALL_PHONE permission
 * request.
 */
package com.sydetia.studentcard.guard.fragments.new_homefragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.sydetia.studentcard.guard.R;
import com.sydetia.studentcard.guard.base.HomeBasePresent;
import com.sydetia.studentcard.guard.bean.SlideShowResponse;
import com.sydetia.studentcard.guard.net.HomeNetApi;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.LastLocationResponse;
import com.lk.baselibrary.bean.TempOrHeartResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.dao.gen.UserInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

public class TxNewHomeFragPresenter extends HomeBasePresent<TxNewHomeFragContract.TxNewFragView, FragmentEvent> implements TxNewHomeFragContract.TxNewFragPresenter {
    /**
     * Kept as its own field so the response callbacks can reach the view directly; the same object
     * is also passed to the base class.
     */
    private TxNewHomeFragContract.TxNewFragView view;
    /**
     * Fetched once at construction and used by bindPhone to persist the cached user.
     */
    private UserInfoDao userInfoDao;
    /**
     * Session taken at construction; setUserData looks the user up through it.
     */
    private DaoSession mDaoSession;
    private GreenDaoManager greenDaoManager;
    private HomeNetApi homeNetApi;
    private DataCache dataCache;

    @Inject
    public TxNewHomeFragPresenter(TxNewHomeFragContract.TxNewFragView view, LifecycleProvider<FragmentEvent> lifecycleProvider, HomeNetApi api, DataCache dataCache, GreenDaoManager greenDaoManager) {
        // The base class gets the view, lifecycle, API and cache, while the DAO references are
        // taken here from the session returned at construction time.
        super(view, lifecycleProvider, api, dataCache);
        this.view = view;
        this.homeNetApi = api;
        this.dataCache = dataCache;
        this.mDaoSession = greenDaoManager.getSession();
        this.userInfoDao = greenDaoManager.getSession().getUserInfoDao();
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestLastLocation(Context context) {
        // With no connection the view goes straight to the no-network state and no request is
        // sent.
        if (NetWorkUtil.isNetConnected(context)) {
            // Because timeout sits before retry, each attempt gets its own 10-second limit; e.g.
            // three timeouts in a row take about 30 seconds before onError sees a
            // TimeoutException.
            homeNetApi.getDeviceLastLocation(dataCache.getDevice().getImei(), dataCache.getUser().getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .timeout(10, TimeUnit.SECONDS)
                    .retry(2)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<LastLocationResponse>() {
                        @Override
                        public void onSuccess(LastLocationResponse response) {
                            // A successful response with null data is reported as a failure, so
                            // setLastLocationSuccess only ever receives a response that carries
                            // data.
                            if (response.getData() != null) {
                                view.setLastLocationSuccess(response);
                            } else {
                                view.setLastLocationFailed(response);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A socket or request timeout is shown to the user as a no-network
                            // state. Any other error shows a generic error and is also handed to
                            // the base subscriber.
                            if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                                view.doNoNetWork();
                            } else {
                                view.setError();
                                super.onError(e);
                            }
                        }

                        @Override
                        public void onFail(LastLocationResponse lastLocationResponse) {
                            // A server-side failure goes to the same view method as the null-data
                            // case above.
                            view.setLastLocationFailed(lastLocationResponse);
                        }
                    });
        } else {
            view.doNoNetWork();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void call(Activity activity,String phone) {
        // RxPermissions shows the system prompt when needed and emits true only if CALL_PHONE is
        // granted.
        new RxPermissions(activity).request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // The permission is requested before the number is checked, so the
                            // user can be prompted even when no phone number is set; a null or
                            // empty number shows a toast instead of dialing.
                            if (TextUtils.isEmpty(phone))
                                ToastUtil.toastShort(R.string.please_set_watchphone);
                            else {
                                Intent intent = new Intent();
                                // ACTION_CALL places the call at once rather than opening the
                                // dialer, which is why the CALL_PHONE grant above is required;
                                // e.g. phone "123" gives the URI "tel:123".
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + phone));
                                activity.startActivity(intent);
                            }
                        } else {
                            // The toast message is built by inserting the call-permission label
                            // into a format string.
                            ToastUtil.toastShort(activity.getString(R.string.please_open_permission,activity.getString(R.string.call_permission)));
                        }
                    }
                });
    }

    /**
     * Checks the current grant synchronously without prompting, unlike call, which requests the
     * permission.
     */
    public boolean hadCallPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity,Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void bindPhone(final String phone) {
        // Runs on a new thread rather than the io scheduler the other requests use.
        homeNetApi.bindThreeLoginPhone(dataCache.getUser().getAccessToken(), phone)
                .subscribeOn(Schedulers.newThread())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The phone is set on the cached user before the database write, so the
                        // in-memory user holds the new number even when bindPhoneError is shown.
                        dataCache.getUser().setPhone(phone);
                        // A nonzero row id returned by insertOrReplace is taken as a successful
                        // save.
                        if (userInfoDao.insertOrReplace(dataCache.getUser()) != 0) {
                            view.bindPhoneSuccess();
                        } else {
                            view.bindPhoneError();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        view.bindPhoneError();
                    }
                });
    }

    @Override
    public void requestBannerAds() {
        // The RxHelper transformer is applied after timeout and retry, so those two operators are
        // already part of the chain it receives.
        homeNetApi.requestBannerAds(dataCache.getUser().getAccessToken())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .compose(RxHelper.io_main())
                .subscribe(new ResponseSubscriber<SlideShowResponse>() {
                    @Override
                    public void onSuccess(SlideShowResponse response) {
                        // A null or empty slideshow list counts as a failure, so showBannerAds
                        // only gets at least one slide.
                        if (response.getSlideshow() != null && response.getSlideshow().size() != 0) {
                            view.showBannerAds(response);
                        } else {
                            view.getBannerFailed();
                        }
                    }

                    @Override
                    public void onFailure(SlideShowResponse response) {
                        super.onFailure(response);
                        view.getBannerFailed();
                    }
                });
    }

    @Override
    public void requestUserInfo() {
        homeNetApi.getUserInfo(dataCache.getUser().getAccessToken(),dataCache.getDevice().getImei())
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        // The database is updated before refreshNotifyStatus, so the view
                        // refreshes after the stored user has changed.
                        setUserData(response.getData());
                        view.refreshNotifyStatus();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(UserInfoResponse response) {
                        super.onFailure(response);
                    }
                });
    }

    @Override
    public List<DeviceInfo> getDeviceList() {
        // Returns every stored device, unfiltered, from the session of
        // GreenDaoManager.getInstance() rather than the session held in mDaoSession.
        return GreenDaoManager.getInstance().getSession().getDeviceInfoDao().loadAll();
    }

    @Override
    public void calcBannerClick(String id) {
        // Sends the clicked banner id with the user's openid and token; the response is not used
        // on success.
        homeNetApi.submitBannerCount(dataCache.getUser().getOpenid(), dataCache.getUser().getAccessToken(), id)
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                    }
                });
    }

    @Override
    public void queryLastTemperature(String deviceId) {
        // Today's date from the device clock, formatted as year-month-day; queryLastHeart builds
        // the same date and differs only in passing "1" where this passes "2".
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = simpleDateFormat.format(new Date());
        homeNetApi.getLastHeartOrTemperature(dataCache.getUser().getAccessToken(), dataCache.getDevice().getImei(), date, "2")
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<TempOrHeartResponse>() {
                    @Override
                    public void onSuccess(TempOrHeartResponse response) {
                        // The view is checked for null before use, so a response that arrives
                        // after the view is gone is dropped.
                        if (view != null) {
                            view.showLastTemperature(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(TempOrHeartResponse response) {
                        super.onFailure(response);
                    }
                });
    }

    @Override
    public void queryLastHeart(String deviceId) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = simpleDateFormat.format(new Date());
        homeNetApi.getLastHeartOrTemperature(dataCache.getUser().getAccessToken(), dataCache.getDevice().getImei(), date, "1")
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<TempOrHeartResponse>() {
                    @Override
                    public void onSuccess(TempOrHeartResponse response) {
                        if (view != null) {
                            view.showLastHeart(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(TempOrHeartResponse response) {
                        super.onFailure(response);
                    }
                });
    }

    @Override
    public void cmdGetTemperature(String deviceId) {
        // cmdGetTemperature and cmdGetHeart send the same arguments except the last one, "2" here
        // and "1" in cmdGetHeart; on success only a view callback runs.
        homeNetApi.cmdGetHeartOrTemperature(dataCache.getUser().getAccessToken(), dataCache.getDevice().getImei(), "-1", "2", "2")
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            view.cmdGetTemperatureSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                    }
                });
    }

    @Override
    public void cmdGetHeart(String deviceId) {
        homeNetApi.cmdGetHeartOrTemperature(dataCache.getUser().getAccessToken(), dataCache.getDevice().getImei(), "-1", "2", "1")
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            view.cmdGetHeartSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                    }
                });
    }

    private void setUserData(UserInfoResponse.Data data) {
        // A response without data leaves the stored user unchanged.
        if (data == null) {
            return;
        }
        // Only a user row already stored under the returned user id is updated; if none exists
        // nothing is inserted.
        UserInfo userInfo = mDaoSession.getUserInfoDao().load(data.getUserId());
        if (userInfo != null) {
            // The openid is overwritten with the server's user id, together with name, phone and
            // avatar image.
            userInfo.setOpenid(data.getUserId());
            userInfo.setName(data.getName());
            userInfo.setPhone(data.getPhone());
            userInfo.setAvator(data.getImage());
            mDaoSession.getUserInfoDao().insertOrReplace(userInfo);
        }
    }
}
