/*
 * Handles the reply to answering an incoming call. On failure the controller goes back to
 * PHONE_IDLE, the call is ended, and the caller gets the response as an Integer error code. On
 * success the controller's status is set to in-call.
 */
package app.video.call;

import com.welmelin.video.PhoneStatus;
import com.welmelin.video.callback.ITCallBack;

import app.video.callback.BaseCallback;

public class AnswerCallback extends BaseCallback {

    public final AppServices controller;
    public final ITCallBack iResultBack;

    public AnswerCallback(AppServices controller, ITCallBack iResultBack) {
        this.controller = controller;
        this.iResultBack = iResultBack;
    }

    @Override
    public void onFailure(Object response) {
        // 状态置0
        controller.callState = PhoneStatus.PHONE_IDLE;
        controller.endCall();
        iResultBack.onError((Integer) response, "接听失败");
    }

    @Override
    public void onSuccess(Object response) {
        // 设置通话中状态
        controller.setStatus(iResultBack, true);
    }
}
