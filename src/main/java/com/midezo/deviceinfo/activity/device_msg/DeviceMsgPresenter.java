/*
 * Drives the device details screen. onStart shows the locally cached JuHuoDeviceInfo row for the
 * current device if there is one, then fetches the server copy, stores it and shows it again. Most
 * action methods send one request through mRxHelper, tied to ActivityEvent.DESTROY. On a success
 * code they update the local row in an io-thread doOnNext, then update the view on the main
 * thread. mJuHuoDeviceInfo is shared state that only onStart fills, so onStart must have loaded or
 * fetched it before setRejectStrangerCall, setVolumeSetting or setLocationMode run, since they
 * call methods on it.
 */
package com.midezo.deviceinfo.activity.device_msg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.BaseConsumer;
import com.midezo.deviceinfo.base.BaseSubscriber;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.DBUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.utils.RxSubscriber;
import com.lk.baselibrary.utils.SpHelper;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * mView, mLifecycleProvider and mRxHelper used below are not declared here and come from
 * RxBasePresenter, which receives the view, lifecycle provider and helper from the constructor.
 */
public class DeviceMsgPresenter extends RxBasePresenter<DeviceMsgContract.IView, ActivityEvent> implements DeviceMsgContract.IPresenter {
    private final JokeNetApi mNetApi;
    private final Picasso picasso;
    /**
     * Source of the current device and user: every request reads IMEI, vendor, openid and access
     * token from it at call time, so a device swapped into it affects only later calls.
     */
    private DataCache mDataCache;
    /**
     * greenDAO session used for both the JuHuoDeviceInfo cache and the DeviceInfo table.
     */
    private final DaoSession mDaoSession;
    @Inject
    public DeviceMsgPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> helper,
                       Picasso picasso, JokeNetApi api, DataCache dataCache, DaoSession daoSession) {
        super(view, lifecycleProvider, helper);
        this.picasso = picasso;
        this.mNetApi = api;
        this.mDataCache = dataCache;
        this.mDaoSession = daoSession;
        // The view is cast to Context, so the injected view must be a Context such as the
        // activity, or this line throws ClassCastException.
        this.sp = SpHelper.init((Context) view);
    }

    /**
     * Last known device details, from the local cache or the server. Stays null until onStart's
     * cache load finds a row or the server replies.
     */
    private JuHuoDeviceInfo mJuHuoDeviceInfo;

    @Override
    public void onStart() {

        // Order of steps: load the cached row, show it if found, request the server regardless,
        // persist the reply, then show it.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                //先从本地加载
                .getFlowable(Flowable.create(new FlowableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                        mJuHuoDeviceInfo = mDaoSession.getJuHuoDeviceInfoDao().load(mDataCache.getDevice().getImei());
                        e.onNext(mJuHuoDeviceInfo != null);//是否缓存了数据
                        // Exactly one item is emitted, so the flatMap below makes one network
                        // request per onStart.
                        e.onComplete();
                    }
                }, BackpressureStrategy.BUFFER), mLifecycleProvider)
                //显示数据, 如果有
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        // With no cached row, the screen stays empty until the network reply
                        // arrives.
                        if (aBoolean) {
                            showData(mJuHuoDeviceInfo);
                        }
                    }
                })
                .observeOn(Schedulers.io())
                //请求网络
                .flatMap(new Function<Boolean, Flowable<JuHuoDeviceInfo>>() {

                    @Override
                    public Flowable<JuHuoDeviceInfo> apply(Boolean aBoolean) throws Exception {
                        // The Boolean is ignored: the request is sent whether or not a cached row
                        // existed, so the cache only fills the screen early.
                        return mNetApi.queryJuHuoDeviceInfo(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken());
                    }
                })
                //将数据写入数据库
                .doOnNext(new BaseConsumer<JuHuoDeviceInfo>() {
                    @Override
                    public void onAccept(JuHuoDeviceInfo deviceInfo) {
                        // The shared field is replaced before the main-thread subscriber runs, so
                        // setters called afterwards act on the server's copy.
                        mJuHuoDeviceInfo = deviceInfo;
                        // insertOrReplace keyed by the row's primary key: the first fetch inserts,
                        // later fetches overwrite the cached row.
                        mDaoSession.getJuHuoDeviceInfoDao().insertOrReplaceInTx(deviceInfo);
                        // Avatar, phone and name are copied into the matching DeviceInfo row and
                        // into DataCache, so code reading the current device sees the new values;
                        // unique() throws if more than one row has this IMEI.
                        DeviceInfo device = mDaoSession.getDeviceInfoDao().queryBuilder()
                                .where(DeviceInfoDao.Properties.Imei.eq(deviceInfo.getImei())).unique();
                        // No DeviceInfo row for this IMEI: only the JuHuoDeviceInfo row is stored
                        // and DataCache is left as is.
                        if (device == null) {
                            return;
                        }
                        device.setImage(deviceInfo.getAvator());
                        device.setPhone(deviceInfo.getPhone());
                        device.setName(deviceInfo.getName());
                        mDaoSession.getDeviceInfoDao().update(device);
                        mDataCache.setDevice(device);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                //显示数据
                .subscribe(new ResponseSubscriber<JuHuoDeviceInfo>() {
                    @Override
                    public void onSuccess(JuHuoDeviceInfo deviceInfo) {
                        if(mView != null) {
                            showData(deviceInfo);
                        }
                    }
                });


    }

    /**
     * Pushes every field to the view; it runs with the cached row and again with the fresh reply,
     * so it may run twice per onStart.
     */
    private void showData(JuHuoDeviceInfo deviceInfo) {
        mView.setDeviceNumber(deviceInfo.getPhone());
        mView.setName(deviceInfo.getName());
        mView.setAvator(deviceInfo.getAvator());
        // Scaled by 100 and cast to int, which truncates: a voltage of 0.876 gives 87.6, then 87,
        // shown as "87%".
        mView.setVoltage(((int) (deviceInfo.getVoltage() * 100)) + "%");
        mView.setRejectStrangerCall(deviceInfo.getOpRejectStrangeCall());
        mView.setVolume(deviceInfo.getOpSettingVolume());
        mView.setLocationMode(deviceInfo.getOpLocationMode());
        // Admin users see the buttons and the code row; for others they are set to GONE and take
        // no layout space.
        mView.setBtnVisible(mDataCache.getUser().getIsAdmin() ? View.VISIBLE : View.GONE);
        mView.setKvvCodeVisible(mDataCache.getUser().getIsAdmin() ? View.VISIBLE : View.GONE);
    }

    /**
     * Nothing is done here; each request in this class is tied to ActivityEvent.DESTROY through
     * setLifecycleEvent instead.
     */
    @Override
    public void onStop() {

    }

    /**
     * Reads mJuHuoDeviceInfo first, so onStart must have filled it.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setRejectStrangerCall(final int option) {
        //如果跟之前的不一样,就提示设置中
        if (mJuHuoDeviceInfo.getOpRejectStrangeCall() != option) {
            // When the option is unchanged no dialog is shown, but the request is still sent and
            // dismissLoadingDialog still runs.
            mView.showLoading(R.string.setting);
        }
        // This endpoint takes a JSON body built by createJsonBody; the option is sent as a string,
        // so 1 becomes "1".
        Map<String, Object> map = new HashMap<>();
        map.put("imei", mDataCache.getDevice().getImei());
        map.put("rejectStrange", "" + option);
        mRxHelper.<BaseResponse>setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.setRejectStrangerCall(
                        mDataCache.getUser().getAccessToken(),
                        createJsonBody(map)
                ), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // The local row is only changed on success (code 200). Any other code
                        // keeps the old option both on disk and in memory.
                        if (baseResponse.getCode() == 200) {
                            mJuHuoDeviceInfo.setOpRejectStrangeCall(option);
                            // update needs an existing row; mJuHuoDeviceInfo comes from the DAO
                            // load or was written by insertOrReplaceInTx in onStart, so the row is
                            // there.
                            mDaoSession.getJuHuoDeviceInfoDao().update(mJuHuoDeviceInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (mView != null) {
                            // The view switch is set to the requested option, and the dialog is
                            // closed.
                            mView.setRejectStrangerCall(option);
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        // The base class handles the failed reply first, then the dialog opened
                        // above is closed.
                        super.onFailure(baseResponse);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }
                });

    }

    /**
     * Always shows the loading dialog, whether or not the volume changes.
     */
    @Override
    public void setVolumeSetting(final int option) {
        mView.showLoading(R.string.setting);
        mRxHelper.<BaseResponse>setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.setVolumeGrade(mDataCache.getDevice().getVendor(),
                        mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccessToken(),
                        option), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse state) throws Exception {
                        // The local volume changes only for reply code 0; any other code leaves
                        // mJuHuoDeviceInfo and its row as they were.
                        if (state.getCode() == 0) {
                            mJuHuoDeviceInfo.setOpSettingVolume(option);
                            // insertOrReplaceInTx writes the whole in-memory row, so any other
                            // field changed on the shared instance is saved too.
                            mDaoSession.getJuHuoDeviceInfoDao().insertOrReplaceInTx(mJuHuoDeviceInfo);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (mView != null) {
                            mView.setVolume(option);
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFail(baseResponse);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }
                });
    }


    /**
     * Counts all DeviceInfo rows: more than one gives the delete warning, one or none gives the
     * dissolve dialog.
     */
    @Override
    public void unbindDevice() {
        if (mDaoSession.getDeviceInfoDao().queryBuilder().list().size() > 1) {
            mView.showDeleteWarningDialog();
        } else {
            mView.showDissolveDialog();
        }
    }

    /**
     * Sends the reset command with a fixed 1; there is no observeOn, so callbacks run on whatever
     * thread getFlowable leaves.
     */
    @SuppressLint("CheckResult")
    @Override
    public void resetWatch() {
        mRxHelper.<BaseResponse>setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.resetWatch(
                        mDataCache.getDevice().getVendor(),
                        mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccessToken(),
                        1), mLifecycleProvider)
                .subscribeWith(new BaseSubscriber<BaseResponse>() {
                   @Override
                   public void onSuccess(BaseResponse info) {
                       ToastUtil.showShortToast(R.string.device_msg_reset_device_success);
                       //删除设备
                       if (null != mDataCache.getDevice() && null != mDataCache.getDevice().getImei()) {
                           mDaoSession.delete(mDataCache.getDevice());
                           // When the saved "account" equals this device's IMEI, Go2First is
                           // called and the stored account and password are removed. DataCache
                           // still holds the deleted device afterwards.
                           if (mDataCache.getDevice().getImei().equals(sp.getString("account", ""))) {
                               mView.Go2First();
                               sp.remove("account");
                               sp.remove("password");
                           }
                       }
                       mView.hideProgress();
                       mView.finishSelf();
                   }

                   @Override
                   public void onFail(BaseResponse info) {
                       super.onFail(info);
                       if(mView != null)
                           mView.hideProgress();

                   }

                   @Override
                   protected void onStart() {
                       super.onStart();
                       if(null != mView)
                           mView.showShuttingDownDialog();
                   }

                   @Override
                   public void onError(Throwable t) {
                       super.onError(t);
                       if(mView != null)
                           mView.hideProgress();
                   }
               });
    }
    /**
     * Preferences helper made in the constructor from the view's Context; resetWatch reads and
     * removes the saved account and password.
     */
    private SpHelper sp;

    /**
     * Sends a monitor request with a fixed 1 and the logged-in user's phone from DataCache; only
     * success is handled here, with a toast.
     */
    @Override
    public void monitorDevice(String number) {
        mRxHelper.<BaseResponse>setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.monitorDevice(
                        mDataCache.getDevice().getVendor(),
                        mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccessToken(),
                        1, mDataCache.getUser().getPhone()), mLifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse info) {
                        ToastUtil.showShortToast(R.string.send_monitor_device_success);
                    }
                });
    }

    @Override
    public JuHuoDeviceInfo getJuHuoDeviceInfo() {
        return this.mJuHuoDeviceInfo;
    }

    @Override
    public void setLocationMode(final int locationMode) {
        mRxHelper.<BaseResponse>setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.setLocationMode(mDataCache.getUser().getAccessToken(), locationMode, mDataCache.getDevice().getImei(), 1), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == 0) {
                            mJuHuoDeviceInfo.setOpLocationMode(locationMode);
                            mDaoSession.getJuHuoDeviceInfoDao().insertOrReplaceInTx(mJuHuoDeviceInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse info) {
                        mView.setLocationMode(locationMode);
                    }
                });
    }

    @Override
    public void dissolveGroup() {
        mRxHelper.<BaseResponse>setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.dissolveGroup(mDataCache.getGroupid(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // Local devices are wiped only once the server reports the group dissolved
                        // (code 200, as onSuccess).
                        if (baseResponse.getCode() == 200) {
                            DBUtils.deleteAllDeviceWithoutUser(mDaoSession, mDataCache);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        ToastUtil.showShortToast(R.string.device_msg_disolveGroup);
                        // Go2First runs after the toast; the local wipe has already happened in
                        // doOnNext for code 200.
                        mView.Go2First();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteDevice() {
        mRxHelper.<BaseResponse>setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.deleteRelatedDevice(mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccessToken(),
                        mDataCache.getDevice().getImei()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // On success (code 200), the device is removed from the database and
                        // DataCache is cleared. Later reads of mDataCache.getDevice() in this
                        // presenter would then get null.
                        if (baseResponse.getCode() == 200) {
                            mDaoSession.delete(mDataCache.getDevice());
                            mDataCache.setDevice(null);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse info) {
                        ToastUtil.showShortToast(R.string.device_msg_unbind_success);
                        if (mView != null) {
                            // finishSelf closes the screen; DataCache no longer holds a device at
                            // this point if the reply code was 200.
                            mView.finishSelf();
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse info) {
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                        // Code 600 gets its own toast and skips the base class handling; any other
                        // failure code goes to super.onFailure.
                        if(info.getCode() == 600){
                            ToastUtil.showShortToast(R.string.imei_login_can_not_unbind_itself);
                        }else{
                            super.onFailure(info);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void shutDownRemoteDevice() {

        mView.showLoading(R.string.device_msg_shutdown_device_ing);

       mRxHelper.<BaseResponse>setLifecycleEvent(ActivityEvent.DESTROY)
            .getFlowable(mNetApi.setShutDownRemoteDevice(
                    mDataCache.getUser().getAccessToken(),
                    mDataCache.getDevice().getImei()), mLifecycleProvider)
            .subscribeWith(new RxSubscriber<BaseResponse>() {
                @Override
                public void onNormal(BaseResponse info) {
                    ToastUtil.showShortToast(R.string.device_msg_shutdown_device_success);
                    if (mView != null) {
                        mView.dismissLoadingDialog();
                    }
                }

                @Override
                public void onAbnormal(BaseResponse info) {
                    super.onAbnormal(info);
                    if (mView != null) {
                        mView.dismissLoadingDialog();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (mView != null) {
                        mView.dismissLoadingDialog();
                    }
                }
            });
    }
}
