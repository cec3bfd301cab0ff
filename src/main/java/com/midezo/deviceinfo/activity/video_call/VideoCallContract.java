/*
 * Pairs the view and presenter interfaces of the video call screen. The presenter issues account,
 * call, family-list, duration and renew requests, and the view receives each result through a
 * matching callback or a toast. Two separate VideoCallResponse types are used: one from the bean
 * package for permission results and one from the response package for call results.
 */
package com.midezo.deviceinfo.activity.video_call;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.ReNewResponse;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;
import com.midezo.deviceinfo.rxretrofit.response.VideoCallResponse;
import com.midezo.deviceinfo.rxretrofit.response.VideoUserInfoResponse;

public interface VideoCallContract {

    interface IView extends IBaseView {
        void requestVideoAccountSuccess(VideoUserInfoResponse.VideoUserInfo info);

        void showAccountError(String msg);

        void requestVideoCallSuccess(VideoCallResponse result);

        void requestVideoPermissionSuccess(com.midezo.deviceinfo.bean.VideoCallResponse response);


        void showVideoFamilyList(VideoFamilyResponse result);

        /**
         * duration and hangUp are echoed back from the values passed to submitTotalDuration, not
         * read from the server reply.
         */
        void showPushTotalDuration(int duration, boolean hangUp);
        void showReNewMessage(ReNewResponse response);

        int  getProvider();
        void showShortToast(int resid);
    }

    interface IPresenter extends IBasePresenter {
        void requestVideoCall(String videoFamily);

        void requestVideoAccount(String videoFamily);

        void getVideoFamilies();
        void requestJuPhoonAccount(int type);
        /**
         * The final int is also forwarded as the account type when a retry follows a network
         * failure.
         */
        void submitTotalDuration(int duration,boolean isBusy, String videoId, int waitDuration, boolean reCall, int provider);
        void renew();
    }
}
