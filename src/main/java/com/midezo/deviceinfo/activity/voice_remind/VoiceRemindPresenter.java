/*
 * Drives the voice reminder list screen: onStart fetches the device's reminders using the user's
 * access token and the device IMEI, stores them in voiceRemindInfos and either hands them to the
 * view or shows the empty pager. The toggle and delete methods each send a JSON body built with
 * Gson. When the server returns code 200, they update the local GreenDAO table on an io thread,
 * then update the view on the main thread. These methods and jump2add look items up by adapter
 * position, so they rely on onStart having filled the list in the order the view shows it.
 */
package com.midezo.deviceinfo.activity.voice_remind;

import android.content.Intent;

import com.google.gson.Gson;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.AddVoiceRemindResponse;
import com.midezo.deviceinfo.rxretrofit.response.VoiceRemindResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VoiceRemindPresenter extends RxBasePresenter<VoiceRemindContract.IView, ActivityEvent>
        implements VoiceRemindContract.IPresenter {

    private JokeNetApi mNetApi;
    private DaoSession mDaoSession;
    private DataCache mDataCache;
    /**
     * Set only by a successful onStart and null until then. Every later call indexes this shared
     * list by the adapter positions the view received through setDataList.
     */
    List<VoiceRemindInfo> voiceRemindInfos;

    @Inject
    public VoiceRemindPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider,
                         RxHelper<ActivityEvent> rxHelper,
                         DataCache dataCache, JokeNetApi netApi, DaoSession daoSession) {
        super(view, lifecycleProvider, rxHelper);
        mNetApi = netApi;
        mDaoSession = daoSession;
        mDataCache = dataCache;
    }

    @Override
    public void onStart() {
        // Unlike the alter and delete requests below, this request sets no lifecycle event on the
        // helper. The network work is subscribed on io and the results are delivered on the main
        // thread.
        mRxHelper.getFlowable(mNetApi.queryVoiceRemindList(mDataCache.getUser().getAccessToken(), mDataCache.getDevice().getImei()), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<VoiceRemindResponse>() {
                    @Override
                    public void onSuccess(VoiceRemindResponse response) {
                        voiceRemindInfos = response.getData();
                        // An empty list shows the empty pager and skips setDataList entirely.
                        if (voiceRemindInfos.size() > 0) {
                            mView.hideEmptyPager();
                            mView.setDataList(voiceRemindInfos);
                        } else {
                            mView.showEmptyPager();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A DNS lookup failure goes to the status view with its own arguments.
                        // Every other error falls back to the base subscriber's handling.
                        if (e instanceof UnknownHostException) {
                            mView.getStatusView().show(8, false);
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }


    @Override
    public void setVoiceRemindStatus(int adapterPosition, boolean isChecked) {
        // The item is fetched before the request, so both callbacks below act on this same object.
        VoiceRemindInfo voiceRemindInfo = voiceRemindInfos.get(adapterPosition);
        Map<String, Object> map = new HashMap<>();
        // The server takes the switch state as the string "1" or "0" rather than a boolean; for
        // example, isChecked true sends alarmStatus "1" along with the item id and the IMEI.
        map.put("alarmStatus", isChecked ? "1" : "0");
        map.put("id", voiceRemindInfo.getId());
        map.put("imei", mDataCache.getDevice().getImei());
        String page = new Gson().toJson(map);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, page);
        // The loading dialog opened here is closed on each of the three outcomes below: success, a
        // failure response and an error.
        mView.showLoading(R.string.setting);
        // ActivityEvent.DESTROY is passed to the helper before the flowable is built. The
        // observeOn(io) call that follows makes the doOnNext step run off the main thread.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.alterVoiceRemind(mDataCache.getUser().getAccessToken(), requestBody), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<AddVoiceRemindResponse>() {
                    @Override
                    public void accept(AddVoiceRemindResponse response) throws Exception {
                        // A code of 200 means success. The DAO update runs on the io thread, before
                        // the main-thread callback.
                        if (response.getCode() == 200) {
                            // The status is set first, so the stored object holds the new value.
                            voiceRemindInfo.setAlarmStatus(isChecked ? "1" : "0");
                            mDaoSession.getVoiceRemindInfoDao().updateInTx(new VoiceRemindInfo[]{voiceRemindInfo});
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<AddVoiceRemindResponse>() {
                    @Override
                    public void onSuccess(AddVoiceRemindResponse response) {
                        mView.dismissLoadingDialog();
                        // Sets the status on the list entry at that position. If the list is
                        // unchanged, this is the same object already updated in doOnNext.
                        voiceRemindInfos.get(adapterPosition).setAlarmStatus(isChecked ? "1" : "0");
                        // The stored string is read back and parsed, so the view receives 1 for
                        // "1" and 0 for "0".
                        mView.updateReject(adapterPosition, Integer.parseInt(voiceRemindInfo.getAlarmStatus()));
                    }

                    // The base failure handling runs first, and the dialog is closed afterwards.
                    @Override
                    public void onFailure(AddVoiceRemindResponse response) {
                        super.onFailure(response);
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }
                });

    }

    @Override
    public void deleteVoiceRemind(int adapterPosition) {
        // The deleting dialog is shown first. The request body holds only the item id and the
        // IMEI.
        mView.showLoading(R.string.deleting);
        Map<String, Object> map = new HashMap<>();
        map.put("id", voiceRemindInfos.get(adapterPosition).getId());
        map.put("imei", mDataCache.getDevice().getImei());
        String page = new Gson().toJson(map);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, page);
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.deleteVoiceRemind(mDataCache.getUser().getAccessToken(), requestBody), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.getCode() == 200) {
                            // Runs on the io thread before onSuccess. Only on a 200 reply is the
                            // row deleted from the table and then removed from the in-memory list.
                            mDaoSession.getVoiceRemindInfoDao().deleteInTx(new VoiceRemindInfo[]{voiceRemindInfos.get(adapterPosition)});
                            voiceRemindInfos.remove(adapterPosition);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.dismissLoadingDialog();
                        mView.deleteVoiceRemind(adapterPosition);
                        // The list was already shrunk in doOnNext, so this size reflects the
                        // deletion; for example, deleting the only item at position 0 leaves size
                        // 0 and shows the empty pager.
                        if (voiceRemindInfos.size() == 0) {
                            mView.showEmptyPager();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }
                });
    }


    @Override
    public void jump2add(int adapterPosition, Intent intent) {
        // Puts the reminder at that position into the caller's intent under "voice", then asks the
        // view to start it.
        intent.putExtra("voice", voiceRemindInfos.get(adapterPosition));
        mView.jump2activity(intent);
    }

    @Override
    public void onStop() {

    }


    @Override
    public void onDestroy() {

    }

}
