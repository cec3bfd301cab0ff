/*
 * Uploads the length and wait time of a video call and reports the outcome to the view.
 * submitTotalDuration packs the device id, both durations and the video id into a map. It turns
 * the map into a JSON body and sends it with the cached user's access token. The request goes
 * through RxHelper.getFlowable together with the activity lifecycle provider. The subscriber sends
 * success to uploadSuccess, and a rejected response to a toast plus uploadFailed(true). A thrown
 * error reaches uploadFailed(false) with no toast.
 */
package com.midezo.deviceinfo.activity.video_call.juphoon;

import android.annotation.SuppressLint;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class JuPhoonViewPresenter extends RxBasePresenter<JuPhoonVideoContract.IView, ActivityEvent>
    implements JuPhoonVideoContract.IPresenter{

  private JokeNetApi netApi;
  private DataCache mDataCache;
  private DaoSession mDaoSession;

  @Inject
  public JuPhoonViewPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider,
      RxHelper<ActivityEvent> helper, JokeNetApi jokeNetApi, DataCache dataCache, DaoSession daoSession) {
    super(view, lifecycleProvider, helper);
    this.netApi = jokeNetApi;
    this.mDaoSession = daoSession;
    this.mDataCache = dataCache;
  }

  @SuppressLint("CheckResult")
  @Override
  public void submitTotalDuration(String imei, int duration, String videoId, int waitDuration) {
    Map<String, Object> map = new HashMap<>();
    map.put("imei", imei);
    map.put("duration", duration);
    map.put("waitDuration", waitDuration);
    map.put("videoId", videoId);

    // The token is read when the call is made, so a user must already be cached in DataCache or
    // getUser() fails here.
    mRxHelper.getFlowable(netApi.pushVideoCallDuration(mDataCache.getUser().getAccessToken(), createJsonBody(map)),
        mLifecycleProvider)
        .subscribeWith(new ResponseSubscriber<BaseResponse>(){
          @Override
          public void onSuccess(BaseResponse response) {
            mView.uploadSuccess();
          }

          @Override
          public void onFailure(BaseResponse response) {
            super.onFailure(response);
            mView.showShortToast(R.string.upload_call_time_fail);
            // Passes true here, while onError passes false, so the view can tell a rejected
            // response from a thrown error.
            mView.uploadFailed(true);
          }

          @Override
          public void onError(Throwable t) {
            // Every error reaches the view, so the caller always hears back.
            mView.uploadFailed(false);
          }

          @Override
          public void onFail(BaseResponse response) {
            // Only the base handling runs here; the view is not notified from this path.
            super.onFail(response);
          }
        });
  }

  /**
   * No work is tied to start or stop in this presenter.
   */
  @Override
  public void onStart() {

  }

  @Override
  public void onStop() {

  }


}
