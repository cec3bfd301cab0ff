/*
 * Pairs the Bairui call screen's view and presenter interfaces: the presenter uploads call
 * durations, and the view receives upload outcomes and toast requests.
 */
package com.midezo.deviceinfo.activity.video_call.bairui;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

public class BairuiVideoContract {

    interface IView extends IBaseView {
        void uploadSuccess();

        /**
         * The presenter passes true after a server-reported failure and false after a stream
         * error.
         */
        void uploadFailed(boolean showRetry);

        void uploadComplete();

        void showShortToast(int resId);
    }

    interface IPresenter extends IBasePresenter {
        /**
         * 上传视频通话时长和等待时长
         */
        void submitTotalDuration(String imei, int duration, String videoId, int waitDuration);
    }
}
