/*
 * Wraps a caller's callback so that error and success results are re-posted as ErrorTask or
 * SuccessTask onto TaskRunner.MAIN instead of being invoked on the reporting thread.
 */
package com.welmelin.video;

import core.TaskRunner;

import com.welmelin.video.callback.ITCallBack;

public class CallbackForwarder implements ITCallBack {
    public final ITCallBack callback;

    public CallbackForwarder(MoonVideoSDK moonVideoSDK, ITCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int errorCode, String errorStr) {
        TaskRunner.executeOn(new ErrorTask(this, errorCode, errorStr), TaskRunner.MAIN, null);
    }

    @Override
    public void onSuccess() {
        TaskRunner.executeOn(new SuccessTask(this), TaskRunner.MAIN, null);
    }
}
