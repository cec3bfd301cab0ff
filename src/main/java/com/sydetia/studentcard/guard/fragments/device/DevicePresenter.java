/*
 * Presenter for the device screen. Each method that sends a request reads the current user's
 * access token and the current device's IMEI from DataCache, wraps one JokeNetApi call with the
 * shared RxHelper and lifecycle provider, and reports back through the view, so DataCache must
 * already hold a user and a device. The setting changes share one pattern: show a loading dialog,
 * then in a doOnNext step on an io thread write the new value into the cached DeviceInfo and
 * persist it through DaoSession. After that, on the main thread, they update the view and dismiss
 * the dialog on success, failure or error. Unbinding deletes the local record, then either logs
 * the user out or switches to another stored device.
 */
package com.sydetia.studentcard.guard.fragments.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.sydetia.studentcard.guard.JianyouWatchApplicatiion;
import com.sydetia.studentcard.guard.R;
import com.sydetia.studentcard.guard.fragments.more.base.HomeMoreBasePresent;
import com.google.gson.Gson;
import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.LocationModeResponse;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.ChangeUnBindEvent;
import com.lk.baselibrary.bean.LastLocationResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.RxSubscriber;
import com.lk.baselibrary.utils.SpHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class DevicePresenter extends HomeMoreBasePresent<DeviceContract.IView,FragmentEvent> implements DeviceContract.IPresenter ,IBasePresenter{

    /**
     * Remote API used by every request method, always with the cached user's access token as its
     * first argument.
     */
    private final JokeNetApi mNetApi;
    /**
     * Shared cache of the logged-in user and selected device; the setting methods mutate its
     * DeviceInfo in place before persisting it.
     */
    private final DataCache mDataCache;
    /**
     * greenDAO session used to delete, update or insert-or-replace DeviceInfo rows so the local
     * database follows each successful server change.
     */
    private final DaoSession mDaoSession;
    /**
     * Built once in the constructor from the application context; deleteDevice uses its own local
     * SpHelper built from the context it is given.
     */
    private SpHelper sp;

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * 构造函数，被@Inject 标注，通过dagger 实现
     *  @param view
     * @param provider
     * @param netApi
     * @param dataCache
     * @param rxHelper
     * @param daoSession
     */
    @Inject
    public DevicePresenter(IBaseView view, LifecycleProvider<FragmentEvent> provider, JokeNetApi netApi, DataCache dataCache, RxHelper<FragmentEvent> rxHelper, DaoSession daoSession) {
        // The base class keeps the view, lifecycle provider and RxHelper; the methods below use
        // them as view, lifecycleProvider and mRxHelper.
        super(view, provider,rxHelper);
        this.mNetApi = netApi;
        this.mDataCache = dataCache;
        this.mDaoSession = daoSession;
        sp = SpHelper.init(JianyouWatchApplicatiion.getInstance().getApplicationContext());
    }

    @SuppressLint("CheckResult")
    public void queryLocationMode() {
        // Binds the request to the DESTROY event, then delivers the response on the main thread so
        // onSuccess can touch the view.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY).getFlowable(mNetApi.queryLocationMode(mDataCache.getUser().getAccessToken(),mDataCache.getDevice().getImei()),
                lifecycleProvider)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResponseSubscriber<LocationModeResponse>() {
            @Override
            public void onSuccess(LocationModeResponse t) {
                // A response without data is ignored, so the view keeps whatever location mode it
                // showed before.
                if (t.getData()!=null){
                    view.setLocationMode(t.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onFail(LocationModeResponse baseResponse) {
                super.onFail(baseResponse);
            }
        });
    }


    /**
     * -------------删除设备---------------
     */
    @SuppressLint("CheckResult")
    public void deleteDevice(Context context) {
        // The "unbinding" toast appears before the request is built, so the user sees it even if
        // the request then fails.
        ToastUtil.showShortToast(R.string.device_msg_unbind_ing);
        //解绑设备
        Map<String, String> map = new HashMap<>();
        // The body is the JSON object {"imei": current device IMEI, "userId": user's openid},
        // posted as UTF-8 JSON.
        map.put("imei", mDataCache.getDevice().getImei());
        map.put("userId", mDataCache.getUser().getOpenid());
        String targe = new Gson().toJson(map);
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, targe);
        // No setLifecycleEvent call here, so the request is bound to whatever event the shared
        // helper last held.
        mRxHelper.getFlowable(mNetApi.unbindDevice(mDataCache.getUser().getAccessToken(), body),
                lifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // Only code 200 removes the device. The row is deleted and the cache
                        // cleared on the io thread before onSuccess runs, so the main-thread code
                        // already sees no current device.
                        if (baseResponse.getCode() == 200) {
                            //删除本地数据库
                            mDaoSession.delete(mDataCache.getDevice());
                            mDataCache.setDevice(null);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtil.showShortToast(R.string.device_msg_unbind_success);

                        // Because the unbound row was deleted in doOnNext, this list holds only
                        // the devices still stored locally.
                        List<DeviceInfo> listDevices = mDaoSession.getDeviceInfoDao().queryBuilder().list();
                        // LOGIN_TYPE defaults to -1 when absent. Only the value 3 takes the logout
                        // branch; any other value keeps the user logged in.
                        if (PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getInt("LOGIN_TYPE", -1) == 3) {
                            //清除保存的账号密码并退出登录
                            SpHelper sp = SpHelper.init(context);
                            sp.remove("account");
                            sp.remove("password");
                            mDataCache.setDevice(null);
                            mDataCache.setUser(null);
                        } else {
                            // If no other device is stored, the cached device stays null, but the
                            // unbind event is still posted.
                            if (listDevices != null && !listDevices.isEmpty()) {
                                //切换设备
                                mDataCache.updateDevice(listDevices.get(0));
                            }

                            // Subscribers registered on the default EventBus learn that a device
                            // was unbound and can refresh.
                            ChangeUnBindEvent event = new ChangeUnBindEvent();
                            event.setUnBind(true);
                            EventBus.getDefault().post(event);
                        }
                        // The view can be gone by the time the response arrives, so it is checked
                        // before closing the screen and hiding the dialog.
                        if (view != null) {
                            view.finishSelf();
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                        // Code 600 gets its own message; every other failure code falls back to
                        // the base subscriber's handling.
                        if (baseResponse.getCode() == 600){//解绑时不能解绑自己的设备（自己设备为当前登录设备）
                            ToastUtil.showShortToast(R.string.imei_login_can_not_unbind_itself);
                        }else{
                            super.onFailure(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }


    @SuppressLint("CheckResult")
    public void call(final Activity activity, String watchphone) {
        // Asks for CALL_PHONE at runtime; the consumer receives true only if it was granted.
        new RxPermissions(activity).
                request("android.permission.CALL_PHONE").
                subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // An empty or null number never starts a call. The user is asked to
                            // set the watch number instead.
                            if (TextUtils.isEmpty(watchphone)) {//手表号码不能为空
                                com.lk.baselibrary.utils.ToastUtil.toastShort(R.string.please_set_watchphone);
                            } else {
                                // 直接拨打电话
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                // The number is appended to "tel:" as given, and ACTION_CALL dials
                                // it at once instead of opening the dialer.
                                intent.setData(Uri.parse("tel:" + watchphone));
                                //启动
                                activity.startActivity(intent);
                            }
                        } else {
                            // When permission is denied, the message is built from a format string
                            // filled with the localized name of the call permission.
                            com.lk.baselibrary.utils.ToastUtil.toastShort(activity.getString(R.string.please_open_permission,activity.getString(R.string.call_permission)));
                        }
                    }
                });
    }


    @SuppressLint("CheckResult")
    public void setLocationMode(int type) {

    }

    @SuppressLint("CheckResult")
    public void setLightSensor(final int type) {
        // Shows the loading dialog before sending; each of the three callbacks below dismisses it.
        view.showLoading(R.string.setting);
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.setLightSensor(mDataCache.getUser().getAccessToken(),mDataCache.getDevice().getImei(),String.valueOf(type)),lifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == 200) {
                            // On code 200 the type is stored as its decimal string (for example 1
                            // becomes "1") and the device row is updated.
                            mDataCache.getDevice().setLightSensor(""+type);
                            mDaoSession.getDeviceInfoDao().update(mDataCache.getDevice());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (view!=null) {
                            // The view gets the requested type, not a value read back from the
                            // response.
                            view.setLightSensor(type);
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFailure(baseResponse);
                        if (view!=null){
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (view!=null){
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }


    @SuppressLint("CheckResult")
    public void setRejectStrangerCall(final int option) {
        // The stored value is parsed as an int and compared with the request. If they match, no
        // loading dialog is shown, but the request is still sent and the dialog is dismissed
        // afterwards (for example, stored "0" and option 1 shows it; stored "1" and option 1 does
        // not).
        if (Integer.parseInt(mDataCache.getDevice().getRejectStrange()) != option) {
            view.showLoading(R.string.setting);
        }
        Map<String, String> map = new HashMap<>();
        map.put("imei", mDataCache.getDevice().getImei());
        // The body sent is {"imei": IMEI, "rejectStrange": option as string}; createJsonBody comes
        // from the base class.
        map.put("rejectStrange", "" + option);
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.setRejectStrangerCall(mDataCache.getUser().getAccessToken(),
                        createJsonBody(map)),lifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == 200) {
                            // The cache and database change only on code 200, before the
                            // main-thread callbacks run.
                            mDataCache.getDevice().setRejectStrange("" + option);
                            mDaoSession.getDeviceInfoDao().update(mDataCache.getDevice());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (view != null) {
                            view.setRejectStrangerCall(option);
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFailure(baseResponse);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }
                });

    }


    /*
    设置手表是否能呼叫联系人
     */
    @SuppressLint("CheckResult")
    public void setDialSwitch(final int dialSwitch) {
        // Same flow as the other settings, but the JSON body is built inline from imei and
        // dialSwitch.
        view.showLoading(R.string.setting);
        Map<String, String> map = new HashMap<>();
        map.put("imei", mDataCache.getDevice().getImei());
        map.put("dialSwitch", "" + dialSwitch);
        String targe = new Gson().toJson(map);
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, targe);
        //网络请求数据
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.setDialSwitch(mDataCache.getUser().getAccessToken(),
                        body),lifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // Here the local update is gated on code 0 and on a device still being
                        // cached, not on 200 as in the other setters.
                        if (baseResponse.getCode() == 0&& mDataCache.getDevice() !=null) {
                            mDataCache.getDevice().setDial("" + dialSwitch);
                            // Saved through updateDeviceInfo, which uses insert-or-replace, so the
                            // row is written whether or not it already exists.
                            updateDeviceInfo(mDataCache.getDevice());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (view != null) {
                            view.setDialSwitch(dialSwitch);
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFailure(baseResponse);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }


    public void updateDeviceInfo(DeviceInfo info){
        // insertOrReplace writes the row keyed by its primary key, replacing any existing one, and
        // the result is logged at error level under "TAG".
        mDaoSession.getDeviceInfoDao().insertOrReplace(info);
        Log.e("TAG",info.toString());
    }

    /**
     * 远程关闭手表
     */
    @SuppressLint("CheckResult")
    public void shutDownRemoteDevice() {
        // The loading text is specific to shutdown and is cleared in each of the three callbacks.
        view.showLoading(R.string.device_msg_shutdown_device_ing);
        // No subscribeOn or observeOn is applied, so the threads used are whatever getFlowable
        // returns. The callbacks use the RxSubscriber onNormal and onAbnormal methods instead of
        // ResponseSubscriber.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY).getFlowable(
                mNetApi.setShutDownRemoteDevice(mDataCache.getUser().getAccessToken(),
                        mDataCache.getDevice().getImei()),
                lifecycleProvider)
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        // The success toast is shown even when the view is gone; only the dialog
                        // dismissal is guarded.
                        ToastUtil.showShortToast(R.string.device_msg_shutdown_device_success);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onAbnormal(BaseResponse baseResponse) {
                        super.onAbnormal(baseResponse);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }



    /**
     * 查找设备
     */
    @SuppressLint("CheckResult")
    public void findDevice(int type) {
        // Sends a find-device command for the current IMEI. The response is delivered on the main
        // thread, and only success reaches the view.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY).getFlowable(
                mNetApi.findDevice(mDataCache.getUser().getAccessToken(),
                        mDataCache.getDevice().getImei()),
                lifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (view!=null) {
                            // Failure and error are left to the base subscriber, so the view hears
                            // only about success.
                            view.showSuccessFind();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFailure(baseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * 获取设备最后位置
     */
    @SuppressLint("CheckResult")
    public void requestLastLocation() {
        // Requests the device's last known position on an io thread and handles the result on the
        // main thread.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY).getFlowable(mNetApi.queryLastLocus2(
                mDataCache.getUser().getAccessToken(),
                mDataCache.getDevice().getImei()),
                lifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<LastLocationResponse>() {

                    @Override
                    public void onSuccess(LastLocationResponse baseResponse) {
                        // A successful response without data is reported to the view as a failed
                        // lookup, not as success.
                        if (baseResponse.getData() != null) {
                            view.setLastLocationSuccess(baseResponse.getData());
                        } else {
                            view.setLastLocationFailed();
                        }
                    }

                    @Override
                    public void onFailure(LastLocationResponse baseResponse) {
                        super.onFailure(baseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }


}
