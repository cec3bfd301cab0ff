package com.midezo.deviceinfo.base;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Ends a request chain: a code-200 response goes to onSuccess, any other to onFail, which shows
 * the server's message; a network error shows a toast.
 */
public abstract class BaseSubscriber<T extends BaseResponse> extends ResourceSubscriber<T> {

    @Override
    public void onNext(T response) {
        // A null response counts as a failure, not a success.
        if (response != null && response.getCode() == 200) {
            onSuccess(response);
        } else {
            onFail(response);
        }
    }

    public abstract void onSuccess(T response);

    public void onFail(T response) {
        // Falls back to the generic server-error text when there is no response or no message.
        if (response == null || response.getMsg() == null) {
            ToastUtil.showShortToast(R.string.ser_error);
        } else {
            ToastUtil.showShortToast(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        ToastUtil.showShortToast(R.string.network_poor_retry);
    }

    /**
     * Nothing to do on completion; every result is handled in onNext.
     */
    @Override
    public void onComplete() {
    }
}
