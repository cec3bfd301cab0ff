/*
 * Loads a voice reminder into the screen and saves the edits to the server. onStart takes the
 * reminder passed to the view, or builds a default one, stamps it with the current device's IMEI
 * and fills the view. save compares the view's values with that model and then either posts a new
 * reminder or updates the existing one as JSON, choosing by whether the reminder has an id.
 * Responses reach a ResponseSubscriber on the main thread, the subscription is tied to the
 * activity's destroy event, and success closes the screen.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.AddVoiceRemindResponse;
import com.midezo.deviceinfo.utils.DateRepetitionUtil;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 添加语音提醒
 */
public class AddVoiceRemindPresenter extends RxBasePresenter<AddVoiceRemindContract.IView, ActivityEvent>
        implements AddVoiceRemindContract.IPresenter {
    /**
     * Network service used for both the add call and the update call.
     */
    private final JokeNetApi mNetApi;
    private final String AUDIO_FILE_PATH = MyApplication.getContext().getExternalCacheDir() + "/record/";

    private DataCache mDataCache;
    private DaoSession mDaoSession;
    /**
     * Set on the first onStart and kept for later starts. A null id marks a reminder that is not
     * yet on the server.
     */
    private VoiceRemindInfo mVoiceRemindInfo;

    private String lastAudioLocalPath;


    @Inject
    public AddVoiceRemindPresenter(IBaseView mView,
                                   LifecycleProvider<ActivityEvent> mLifecycleProvider,
                                   RxHelper<ActivityEvent> mRxHelper,
                                   DataCache mDataCache,
                                   DaoSession mDaoSession,
                                   JokeNetApi mNetApi) {
        super(mView, mLifecycleProvider, mRxHelper);
        this.mDataCache = mDataCache;
        this.mDaoSession = mDaoSession;
        this.mNetApi = mNetApi;
    }

    @Override
    public void onStart() {
        // Only the first start reads the extra. Later starts go straight to refilling the view
        // from the held model.
        if (mVoiceRemindInfo == null) {
            mVoiceRemindInfo = mView.getExtraData();
            if (mVoiceRemindInfo == null) {
                // Defaults for a new reminder are the localized alarm label, 08:00, a
                // seven-character week mask of all zeros, and status "1".
                mVoiceRemindInfo = new VoiceRemindInfo();
                mVoiceRemindInfo.setTag(MyApplication.getContext().getString(R.string.alarm));
                mVoiceRemindInfo.setAlarmTime("08:00");
                mVoiceRemindInfo.setAlarmWeek("0000000");
                mVoiceRemindInfo.setAlarmStatus("1");
                mVoiceRemindInfo.setImei(mDataCache.getDevice().getImei());
            } else {
                // A passed-in reminder also gets the current device's IMEI, so the request below
                // targets whichever device is active now.
                mVoiceRemindInfo.setImei(mDataCache.getDevice().getImei());
            }
        }
        mView.setFlag(mVoiceRemindInfo.getTag());
        mView.setTime(mVoiceRemindInfo.getAlarmTime());
        // Turns the stored week mask into the repetition text the view shows. save converts that
        // text back with getBinaryByRepetition before comparing or sending.
        mView.setRepetition(DateRepetitionUtil.getRepetitionItemByBinary(mVoiceRemindInfo.getAlarmWeek()));
    }

    @Override
    public void onStop() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void save() {
        // For a reminder that already has an id, nothing is sent when the tag, the time and the
        // converted week all equal the stored values. For example, opening a saved 08:00 reminder
        // and pressing save without changes only shows a toast. A reminder with a null id skips
        // this check and is always sent.
        if (mVoiceRemindInfo.getId() != null && mVoiceRemindInfo.getTag().equals(mView.getFlag())
                && mVoiceRemindInfo.getAlarmTime().equals(mView.getTime())
                && mVoiceRemindInfo.getAlarmWeek().equals(DateRepetitionUtil.getBinaryByRepetition(mView.getRepetition()))) {
            ToastUtil.showShortToast(R.string.add_voice_no_change);
            return;
        }
        // The edited values are written to the model only after a successful update, so a failed
        // request can be retried.
        final String tag = mView.getFlag();
        final String alarmTime = mView.getTime();
        final String alarmWeek = DateRepetitionUtil.getBinaryByRepetition(mView.getRepetition());
        // Body fields shared by both requests, serialized by Gson as one JSON object. The update
        // path also adds the reminder id.
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("alarmTime", alarmTime);
        stringStringMap.put("alarmWeek", alarmWeek);
        stringStringMap.put("imei", mDataCache.getDevice().getImei());
        stringStringMap.put("tag", tag);
        //新增语音提醒
        if (mVoiceRemindInfo.getId() == null) {
            if (mView != null) {
                mView.showLoading(R.string.adding);
            }
            Gson gson = new Gson();
            String s = gson.toJson(stringStringMap);
            // Sent as a raw JSON body with a UTF-8 charset.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
            // The subscription ends when the activity is destroyed, and callbacks switch to the
            // main thread before they touch the view.
            mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                    .getFlowable(mNetApi.addVoiceRemind(mDataCache.getUser().getAccessToken(), requestBody), mLifecycleProvider)
                    .observeOn(Schedulers.io())
                    .doOnNext(new Consumer<AddVoiceRemindResponse>() {
                        @Override
                        public void accept(AddVoiceRemindResponse addVoiceRemindResponse) throws Exception {
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ResponseSubscriber<AddVoiceRemindResponse>() {
                        @Override
                        public void onSuccess(AddVoiceRemindResponse addVoiceRemindResponse) {
                            // The held model is left as it was here. The screen closes, and then
                            // the loading dialog is dismissed.
                            ToastUtil.showShortToast(R.string.add_voice_remind_add_success);
                            mView.finishSelf();
                            mView.dismissLoadingDialog();
                            LogUtil.d("AddVoiceResponse", "msg:" + addVoiceRemindResponse.getMsg() + "  id:" + addVoiceRemindResponse.getId() + " " + " url:" + addVoiceRemindResponse.getVoiceURL());
                        }

                        @Override
                        public void onFail(AddVoiceRemindResponse response) {
                            mView.dismissLoadingDialog();
                            // Server code 4010 gets its own message from the alram_count_limit
                            // string. Any other code falls back to the base subscriber's handling.
                            if (response.getCode() == 4010) {
                                mView.showShortToast(MyApplication.getContext().getString(R.string.alram_count_limit));
                            } else {
                                super.onFail(response);
                            }

                        }

                        @Override
                        public void onFailure(AddVoiceRemindResponse response) {
                            mView.dismissLoadingDialog();
                            // Applies the same 4010 handling as onFail to the onFailure path.
                            if (response.getCode() == 4010) {
                                mView.showShortToast(MyApplication.getContext().getString(R.string.alram_count_limit));
                            } else {
                                super.onFailure(response);

                            }
                            LogUtil.d("AddVoiceResponse", "msg:" + response.getMsg() + "  id:" + response.getId() + " " + " url:" + response.getVoiceURL());
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Logs the message, lets the base subscriber report the error, and
                            // then dismisses the loading dialog.
                            LogUtil.d("AddVoiceResponse", throwable.getMessage());
                            super.onError(throwable);
                            mView.dismissLoadingDialog();
                        }
                    });

        } else {
            //修改语音提醒
            if (mView != null) {
                mView.showLoading(R.string.saving);
            }
            // Tells the server which reminder to overwrite. Gson writes the id together with the
            // other fields.
            stringStringMap.put("id", mVoiceRemindInfo.getId());
            Gson gson = new Gson();
            String s = gson.toJson(stringStringMap);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
            mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                    .getFlowable(mNetApi.updateVoiceRemind(mDataCache.getUser().getAccessToken(), requestBody), mLifecycleProvider)
                    .observeOn(Schedulers.io())
                    .doOnNext(new Consumer<AddVoiceRemindResponse>() {
                        @Override
                        public void accept(AddVoiceRemindResponse addVoiceRemindResponse) throws Exception {

                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ResponseSubscriber<AddVoiceRemindResponse>() {
                        @Override
                        public void onSuccess(AddVoiceRemindResponse addVoiceRemindResponse) {
                            // Copies the sent values into the held model, so a later save on the
                            // same model counts them as unchanged.
                            mVoiceRemindInfo.setTag(tag);
                            mVoiceRemindInfo.setAlarmTime(alarmTime);
                            mVoiceRemindInfo.setAlarmWeek(alarmWeek);
                            ToastUtil.showShortToast(R.string.add_voice_remind_add_success);
                            LogUtil.d("AddVoiceResponse", "msg:" + addVoiceRemindResponse.getMsg() + "  id:" + addVoiceRemindResponse.getId() + " " + " url:" + addVoiceRemindResponse.getVoiceURL());
                            mView.finishSelf();
                        }


                        @Override
                        public void onFailure(AddVoiceRemindResponse response) {
                            // Only onFailure is overridden on the update path. Other error kinds
                            // use the base subscriber's handling.
                            LogUtil.d("AddVoiceResponse", "msg:" + response.getMsg() + "  id:" + response.getId() + " " + " url:" + response.getVoiceURL());
                            mView.dismissLoadingDialog();
                            super.onFailure(response);
                        }
                    });

        }
    }
}
