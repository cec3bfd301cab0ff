/*
 * Pairs the presenter and view interfaces for the video call screen: the presenter uploads call
 * timing, and the view hears how the upload ended.
 */
package com.midezo.deviceinfo.activity.video_call.juphoon;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

public class JuPhoonVideoContract {

  interface IPresenter extends IBasePresenter {
    void submitTotalDuration(String imei, int duration, String videoId, int waitDuration);
  }

  interface IView extends IBaseView {
    /**
     * Takes a string resource id, which is how the presenter calls it.
     */
    void showShortToast(int fail);
    void uploadSuccess();
    void uploadFailed(boolean needShowToast);
  }
}
