/*
 * Pairs the Agora call screen's view and presenter interfaces: the presenter takes missed-call and
 * hang-up requests, and the view receives their result callbacks.
 */
package com.midezo.deviceinfo.activity.video_call.agora;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

public class AgoraVideoContract {

    interface IView extends IBaseView {
        void onGetMissedCallSuccess(String fromIMEI, String videoId);

        void onGetMissedCallFail();

        void onHungupCompleted();
    }

    interface IPresenter extends IBasePresenter {
        void getMissedCall(String imei);

        void hungupVideoCall(String videoId);
    }
}
