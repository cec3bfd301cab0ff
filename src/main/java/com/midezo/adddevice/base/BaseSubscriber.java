package com.midezo.adddevice.base;

import com.midezo.adddevice.R;
import com.midezo.adddevice.utils.ToastUtil;
import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Ends a request chain: a code-200 response goes to onSuccess, any other shows the server's
 * message; an error shows its BaseException message or, for a network error, a toast.
 */
public abstract class BaseSubscriber<T extends BaseResponse> extends ResourceSubscriber<T> {

    @Override
    public void onNext(T response) {
        if (response != null && response.getCode() == 200) {
            onSuccess(response);
        } else if (response == null || response.getMsg() == null) {
            ToastUtil.showShortToast(R.string.ser_error);
        } else {
            ToastUtil.showShortToast(response.getMsg());
        }
    }

    public abstract void onSuccess(T response);

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        // Only a BaseException with a message shows the server's text. Timeouts, IO failures and
        // every other error get the network-timeout toast.
        if (t instanceof BaseException && t.getMessage() != null) {
            ToastUtil.showShortToast(t.getMessage());
        } else {
            ToastUtil.showShortToast(R.string.network_timeout_retry_leater);
        }
    }

    /**
     * Nothing to do on completion; every item is handled in onNext.
     */
    @Override
    public void onComplete() {
    }
}
