/*
 * Sends settings changes and remote commands for the currently selected watch to the server, and
 * mirrors accepted changes into local storage and the screen. Every request carries the user's
 * access token from the shared DataCache, and most also send the current device's IMEI. Several
 * setters follow one path: the call runs on an io thread, a doOnNext step writes the accepted
 * value into the DeviceInfo or JuHuoDeviceInfo table or into SharedPreferences, and a main-thread
 * subscriber then updates the view and dismisses the loading dialog. onStart loads the device's
 * stored rows and has to run before setVolumeSetting, which writes into the row it loaded. Reset
 * and unbind also delete the device locally, then either switch DataCache to another stored device
 * and post an EventBus event, or clear the login state.
 */
package com.sydetia.studentcard.guard.fragments.new_more;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sydetia.studentcard.guard.JianyouWatchApplicatiion;
import com.sydetia.studentcard.guard.R;
import com.sydetia.studentcard.guard.fragments.more.base.HomeMoreBasePresent;
import com.google.gson.Gson;
import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.BaseSubscriber;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.GpsSwitchResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.LocationModeResponse;
import com.midezo.deviceinfo.utils.DBUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.bean.ChangeUnBindEvent;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.RxSubscriber;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.ToastUtil;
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

/**
 * The view type is the TxMore contract view, and FragmentEvent is the lifecycle type passed to
 * RxHelper and the lifecycle provider for every request.
 */
public class TxMorePresenter extends HomeMoreBasePresent<TxMoreContract.IView, FragmentEvent> implements TxMoreContract.IPresenter, IBasePresenter {
    /**
     * Retrofit-style API used by every server request in this presenter.
     */
    private final JokeNetApi mNetApi;
    /**
     * Local database session holding DeviceInfo rows and JuHuoDeviceInfo rows, both loaded by the
     * device IMEI.
     */
    private final DaoSession mDaoSession;
    /**
     * Settings row for the current device, loaded in onStart. It stays null until then, or if no
     * row exists for that IMEI. setVolumeSetting writes into it and getJuHuoDeviceInfo returns it.
     */
    private JuHuoDeviceInfo mJuHuoDeviceInfo;
    /**
     * Shared cache of the signed-in user and the selected device. Requests read the token, openid
     * and IMEI from it, and reset and unbind replace or clear its device and user.
     */
    private final DataCache mDataCache;
    /**
     * Preference helper holding "gps_switch" (written by setGpsSwitch, read by getGpsOnOff) and
     * the saved "account" and "password" that reset and unbind remove.
     */
    private SpHelper sp;
    @Inject
    public TxMorePresenter(IBaseView view, LifecycleProvider<FragmentEvent> lifecycleProvider, JokeNetApi jokeNetApi, DataCache dataCache, RxHelper<FragmentEvent> rxHelper, DaoSession daoSession) {
        super(view, lifecycleProvider, rxHelper);
        mNetApi = jokeNetApi;
        mDataCache = dataCache;
        mDaoSession = daoSession;
        // Built from the application context, which outlives any single screen, so the helper can
        // be kept in a field.
        sp = SpHelper.init(JianyouWatchApplicatiion.getInstance().getApplicationContext());
    }

    //打电话
    @Override
    @SuppressLint("CheckResult")
    public void call(Activity activity, String phone) {
        // The permission request is asynchronous. The dial or the toast only happens in the
        // callback after the user answers.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    // The phone number is checked only after the permission is granted, so an
                    // empty number still triggers the permission prompt first.
                    if (granted) {
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtil.toastShort(R.string.please_set_watchphone);
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            // ACTION_CALL dials straight away rather than opening the dialer,
                            // which is why CALL_PHONE is requested first. The URI is "tel:"
                            // followed by the number exactly as given.
                            intent.setData(Uri.parse("tel:" + phone));
                            activity.startActivity(intent);
                        }
                    } else {
                        // The denial message is built from a format string with the localized name
                        // of the call permission filled in.
                        ToastUtil.toastShort(activity.getString(R.string.please_open_permission,
                                activity.getString(R.string.call_permission)));
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void onStart() {
        // The current device's IMEI is the primary key used to load both tables, so DataCache
        // needs a selected device before onStart runs.
        String imei = mDataCache.getDevice().getImei();
        // load returns null when no row exists, which leaves mJuHuoDeviceInfo null for later
        // callers.
        mJuHuoDeviceInfo = mDaoSession.getJuHuoDeviceInfoDao().load(imei);
        DeviceInfo load = mDaoSession.getDeviceInfoDao().load(imei);
        // Without a stored DeviceInfo row the view keeps whatever it showed before, and nothing is
        // filled in.
        if (load != null) {
            showData(load);
        }
    }

    @Override
    public void onStop() {
    }

    @SuppressLint("CheckResult")
    public void queryLocationMode() {
        // Read-only query: nothing is stored locally. The result is delivered on the main thread,
        // since the later observeOn overrides the earlier io one for the subscriber.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY).getFlowable(mNetApi.queryLocationMode(mDataCache.getUser().getAccessToken(), mDataCache.getDevice().getImei()), lifecycleProvider)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<LocationModeResponse>() {
                    @Override
                    public void onSuccess(LocationModeResponse baseBean) {
                        // Only a non-null payload reaches the view. An empty response leaves the
                        // current mode shown.
                        if (baseBean.getData() != null){
                            view.setLocationMode(baseBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onFail(LocationModeResponse s) {
                        super.onFail(s);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setLocationMode(int mode) {
    }

    //拒绝陌生人来电
    @SuppressLint("CheckResult")
    @Override
    public void setRejectStrangerCall(int reject) {
        // The cached value is a numeric string, for example "0" or "1", and parseInt throws on
        // anything else. The loading dialog appears only when the requested value differs from the
        // cached one, but every outcome below still calls dismissLoadingDialog.
        if (Integer.parseInt(mDataCache.getDevice().getRejectStrange()) != reject){
            view.showLoading(R.string.setting);
        }
        // Both values are sent as strings, for example reject 1 becomes "rejectStrange": "1" next
        // to the IMEI.
        Map<String, String> map = new HashMap<>();
        map.put("imei", mDataCache.getDevice().getImei());
        map.put("rejectStrange", reject + "");
        // The request runs on io. doOnNext also runs on io so the database write stays off the
        // main thread. Only then does observeOn switch to the main thread for the view callbacks.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY).getFlowable(mNetApi.setRejectStrangerCall(mDataCache.getUser().getAccessToken(), createJsonBody(map)), lifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseBean) throws Exception {
                        // This endpoint signals acceptance with code 200. Any other code leaves
                        // the cache and the database unchanged.
                        if (baseBean.getCode() == 200) {
                            if (mDataCache.getDevice() != null) {
                                mDataCache.getDevice().setRejectStrange(reject + "");
                                // Stores the whole cached device, so any other unsaved field
                                // changes on it are written too.
                                updateDeviceInfo(mDataCache.getDevice());
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseBean) {
                        // The view is checked because the response can arrive after the screen has
                        // gone.
                        if (view!=null){
                            view.setRejectStrangerCall(reject);
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseBean) {
                        super.onFailure(baseBean);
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

    //开通关闭接听电话
    @SuppressLint("CheckResult")
    public void setDialSwitch(int dialSwitch) {
        // Unlike setRejectStrangerCall, the loading dialog is shown on every call, even when the
        // switch already has the requested value.
        view.showLoading(R.string.setting);
        Map<String, String> map = new HashMap<>();
        map.put("imei", mDataCache.getDevice().getImei());
        map.put("dialSwitch", dialSwitch + "");
        // The body is the map as JSON, for example {"imei":"…","dialSwitch":"0"}, with both values
        // as strings. This is the same shape setRejectStrangerCall builds through createJsonBody.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY).getFlowable(mNetApi.setDialSwitch(mDataCache.getUser().getAccessToken(), requestBody), lifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseBean) throws Exception {
                        // The dial switch is written to the cached device and to the database only
                        // on code 200. This runs on the io thread before the main-thread onSuccess
                        // updates the view.
                        if (baseBean.getCode() == 200) {
                            if (mDataCache.getDevice() !=null){
                                mDataCache.getDevice().setDialSwitch(dialSwitch + "");
                                updateDeviceInfo(mDataCache.getDevice());
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseBean) {
                        if (view!=null){
                            view.setDialSwitch(dialSwitch);
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseBean) {
                        super.onFailure(baseBean);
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
    @Override
    public void setGpsSwitch(int gpsSwitch) {
        // The GPS switch is sent as separate arguments (IMEI, openid, token, value) instead of a
        // JSON body.
        view.showLoading(R.string.setting);
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY).getFlowable(mNetApi.setGpsSwitch(mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken(), gpsSwitch), lifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseBean) throws Exception {
                        // This endpoint reports acceptance as code 0, not 200 as the JSON-body
                        // endpoints do.
                        if (baseBean.getCode() == 0) {
                            // Saved only in preferences, not in the device table. getGpsOnOff
                            // reads it back with 0 as the default.
                            sp.putInt("gps_switch",gpsSwitch);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseBean) {
                        if (view!=null){
                            view.setGpsSwitch(gpsSwitch);
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseBean) {
                        super.onFailure(baseBean);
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
    @Override
    public void getGpsSwitch() {
        // Fetches the watch's GPS switch state and shows it, but does not write it to
        // "gps_switch", so getGpsOnOff can differ from what is shown.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY).getFlowable(mNetApi.getGpgSwitch(mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken()), lifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<GpsSwitchResponse>() {
                    @Override
                    public void onSuccess(GpsSwitchResponse baseBean) {
                        if (view!=null){
                            view.setGpsSwitch(baseBean.getSwitchStatus());
                        }
                    }

                    @Override
                    public void onFailure(GpsSwitchResponse baseBean) {
                        super.onFailure(baseBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Called from doOnNext steps, so it runs on the io thread. insertOrReplace overwrites the row
     * that has the same key, or adds one if none exists.
     */
    public void updateDeviceInfo(DeviceInfo deviceInfo){
        // The whole entity replaces the stored row, so every field of the passed object is
        // written.
        mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
        Log.e("TAG",deviceInfo.toString());
    }

    @SuppressLint("CheckResult")
    @Override
    public void setVolumeSetting(int opParm) {
        view.showLoading(R.string.setting);
        // Besides the IMEI and credentials, this call sends the device vendor, as resetWatch and
        // monitorDevice also do.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY).getFlowable(mNetApi.setVolumeGrade(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken(), opParm), lifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseBean) throws Exception {
                        if (baseBean.getCode() == 0) {
                            // mJuHuoDeviceInfo is the watch's settings row read in onStart. The
                            // volume is written into it and stored only on code 0, and this step
                            // runs on the io thread.
                            mJuHuoDeviceInfo.setOpSettingVolume(opParm);
                            mDaoSession.getJuHuoDeviceInfoDao().insertOrReplaceInTx(mJuHuoDeviceInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseBean) {
                        if (view!=null){
                            // The view shows the new volume after the main-thread success
                            // callback, once the local row has already been updated on io.
                            view.setVolume(opParm);
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseBean) {
                        super.onFail(baseBean);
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

    //重置
    @SuppressLint("CheckResult")
    @Override
    public void resetWatch(Context context) {
        // The trailing 1 is a fixed argument passed on every reset. No scheduler is set here, so
        // the threads come from RxHelper.getFlowable.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY).getFlowable(mNetApi.resetWatch(mDataCache.getDevice().getVendor(),
                mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken(), 1), lifecycleProvider)
                .subscribeWith(new BaseSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse baseBean) {
                        // Everything below runs only after the server has confirmed the reset.
                        com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.device_msg_reset_device_success);
                        // LOGIN_TYPE is read from the default SharedPreferences, and -1 means
                        // never set. Type 3 takes the branch that may log the user out, and any
                        // other value switches to another device.
                        int i = PreferenceManager.getDefaultSharedPreferences(context).getInt("LOGIN_TYPE", -1);
                        if (i==3) {
                            // Both the cached device and its IMEI must be present, because the
                            // IMEI is compared against the saved account next.
                            if (mDataCache.getDevice()!=null && mDataCache.getDevice().getImei()!=null){
                                mDaoSession.getDeviceInfoDao().delete(mDataCache.getDevice());
                                if (sp==null){
                                    sp = SpHelper.init(context);
                                }
                                // For this login type the saved "account" is compared with the
                                // device IMEI. When they match, the reset watch is the logged-in
                                // identity, so the user, the device and the saved credentials are
                                // all cleared.
                                String imei  = sp.getString("account","");
                                if (mDataCache.getDevice().getImei().equals(imei)) {
                                        mDataCache.setDevice(null);
                                        mDataCache.setUser(null);
                                        view.Go2First();
                                        sp.remove("account");
                                        sp.remove("password");
                                }
                            }
                        } else {
                            // The device row is deleted first so that the list queried next holds
                            // only the remaining devices. The first of them becomes the current
                            // device, and the event tells other screens the selection changed.
                            mDaoSession.getDeviceInfoDao().delete(mDataCache.getDevice());
                            List<DeviceInfo> infos = mDaoSession.getDeviceInfoDao().queryBuilder().list();
                            // With no other device stored, DataCache keeps the deleted device
                            // until the empty-list check below sends the view to the first screen.
                            if (infos != null && infos.size() != 0) {
                                mDataCache.updateDevice(infos.get(0));
                            }
                            ChangeBindDeviceEvent bindDeviceEvent = new ChangeBindDeviceEvent();
                            bindDeviceEvent.setChange(true);
                            EventBus.getDefault().post(bindDeviceEvent);
                        }
                        view.hideProgress();
                        view.finishSelf();
                        // After either branch, no stored devices means there is nothing left to
                        // show, so the view returns to the first screen.
                        List<DeviceInfo> list = mDaoSession.getDeviceInfoDao().queryBuilder().list();
                        if (list.isEmpty()){
                            view.Go2First();
                        }
                    }

                    @Override
                    public void onFail(BaseResponse t) {
                        super.onFail(t);
                        if (view!=null){
                            view.hideProgress();
                        }
                    }

                    // Runs when the subscription starts, before any response, so the shutting-down
                    // dialog covers the whole request.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (view!=null){
                            view.showShuttingDownDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (view!=null){
                            view.hideProgress();
                        }
                    }
                });
    }

    //守护设备(监听)
    @SuppressLint("CheckResult")
    @Override
    public void monitorDevice(String cmd) {
        // Sends a fixed 1 and the user's own phone number along with the device and credentials.
        // Only success gives feedback; failures fall to the base subscriber.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY).getFlowable(mNetApi.monitorDevice(mDataCache.getDevice().getVendor(),
                mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken(),
                1, mDataCache.getUser().getPhone()), lifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse baseBean) {
                        com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.send_monitor_device_success);
                    }
                });
    }

    @Override
    public JuHuoDeviceInfo getJuHuoDeviceInfo() {
        // Returns the row loaded in onStart, or null before onStart or when none was stored.
        return mJuHuoDeviceInfo;
    }

    @SuppressLint("CheckResult")
    @Override
    public void dissolveGroup() {

        // Uses the user's group id, not the device IMEI.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY).getFlowable(mNetApi.dissolveGroup(mDataCache.getUser().getGroupid(), mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccessToken()), lifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseBean) throws Exception {
                        // Runs for every emitted response without checking its code, removing all
                        // stored devices through DBUtils before the success callback runs.
                        DBUtils.deleteAllDeviceWithoutUser(mDaoSession, mDataCache);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseBean) {
                        com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.device_msg_disolveGroup);
                        // With the devices removed, the view goes back to the first screen.
                        view.Go2First();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void shutDownRemoteDevice() {
        // The loading text is the shutdown-in-progress message. Each outcome below dismisses it.
        view.showLoading(R.string.device_msg_shutdown_device_ing);
        // RxSubscriber splits results into onNormal and onAbnormal in place of onSuccess and
        // onFailure.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY).getFlowable(mNetApi.setShutDownRemoteDevice(mDataCache.getUser().getAccessToken(),
                mDataCache.getDevice().getImei()), lifecycleProvider)
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    public void onNormal(BaseResponse baseBean) {
                        // The success toast is shown even if the view is gone, because it goes
                        // through a static helper.
                        com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.device_msg_shutdown_device_success);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onAbnormal(BaseResponse baseBean) {
                        super.onAbnormal(baseBean);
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

    public int getGpsOnOff(){
        // Returns the last value that setGpsSwitch saved, or 0 when none was ever saved.
        return sp.getInt("gps_switch",0);
    }
    /**
     * Fills the screen from the stored device row loaded in onStart.
     */
    private void showData(DeviceInfo deviceInfo) {
        view.setName(deviceInfo.getName());
        // rejectStrange is stored as a string and must parse as an int, for example "1" gives 1.
        view.setRejectStrangerCall(Integer.parseInt(deviceInfo.getRejectStrange()));
        try {
            // Admin users see both the buttons and the code field. Any exception here, such as a
            // missing user, is only logged, and the name and reject switch already set stay on
            // screen.
            view.setBtnVisible(mDataCache.getUser().getIsAdmin() ? View.VISIBLE : View.GONE);
            view.setKvvCodeVisible(mDataCache.getUser().getIsAdmin() ? View.VISIBLE : View.GONE);
        }catch (Exception e){
            LogUtil.e("qqqqq","ep:"+e.toString());
        }
    }

    //删除设备
    @SuppressLint("CheckResult")
    @Override
    public void deleteDevice(Context context) {
        // The unbind-in-progress message is a toast, not a loading dialog.
        com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.device_msg_unbind_ing);
        Map<String, String> map = new HashMap<>();
        // The device IMEI and the user's openid are read now, before doOnNext may clear the cached
        // device.
        map.put("imei", mDataCache.getDevice().getImei());
        map.put("userId", mDataCache.getUser().getOpenid());
        String jsonStr = new Gson().toJson(map);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        // Unlike the other requests, no DESTROY lifecycle event is set here.
        mRxHelper.getFlowable(mNetApi.unbindDevice(mDataCache.getUser().getAccessToken(), requestBody), lifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseBean) throws Exception {
                        // Unbinding is accepted only on code 200. The local row and the cached
                        // device are removed on io, before the main-thread success callback.
                        if (baseBean.getCode() == 200) {
                            // Deletes the entity through the session using the cached device
                            // object itself.
                            mDaoSession.delete(mDataCache.getDevice());
                            mDataCache.setDevice(null);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseBean) {
                        com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.device_msg_unbind_success);
                        // Queried after the deletion, so the list holds only the devices still
                        // bound.
                        List<DeviceInfo> infos = mDaoSession.getDeviceInfoDao().queryBuilder().list();
                        int i = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getInt("LOGIN_TYPE", -1);
                        // For LOGIN_TYPE 3 the saved credentials, the device and the user are all
                        // cleared and the view returns to the first screen, since unbinding ends
                        // that login.
                        if (i==3){
                            SpHelper init = SpHelper.init(context);
                            init.remove("account");
                            init.remove("password");
                            view.Go2First();
                            mDataCache.setDevice(null);
                            mDataCache.setUser(null);
                        }else{
                            // Otherwise the first remaining device becomes current, and
                            // ChangeUnBindEvent tells other screens about it. With no device left,
                            // DataCache keeps no device, because doOnNext already cleared it.
                            if (infos != null && !infos.isEmpty()) {
                                mDataCache.updateDevice(infos.get(0));
                            }
                            ChangeUnBindEvent changeUnBindEvent = new ChangeUnBindEvent();
                            changeUnBindEvent.setUnBind(true);
                            EventBus.getDefault().post(changeUnBindEvent);

                        }
                        if (view!=null) {
                            view.finishSelf();
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseBean) {
                        if (view!=null) {
                            view.dismissLoadingDialog();
                        }
                        // Code 600 gets its own message saying this device cannot unbind itself.
                        // Any other failure code uses the base handling.
                        if (baseBean.getCode()==600){
                            com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.imei_login_can_not_unbind_itself);
                        }else {
                            super.onFailure(baseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (view!=null) {
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }

    @Override
    public void unbindDevice() {

    }

    //查找设备
    @SuppressLint("CheckResult")
    @Override
    public void findDevice(int type) {
        // The type argument is not sent. The request carries only the token and the IMEI.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY).getFlowable(mNetApi.findDevice(mDataCache.getUser().getAccessToken(), mDataCache.getDevice().getImei()), lifecycleProvider)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse baseBean) {
                    if (view!=null){
                        // Success only shows a confirmation. Nothing is stored locally.
                        view.showSuccessFind();
                    }
                }

                @Override
                public void onFailure(BaseResponse baseBean) {
                    super.onFailure(baseBean);
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }
            });
    }

}
