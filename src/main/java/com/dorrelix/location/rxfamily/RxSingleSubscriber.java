package com.dorrelix.location.rxfamily;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.LogUtil;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * A Single's subscriber for answers that come from the server (code 200) or from the local cache
 * (code 0): both go to onNormal, any other code to onAbnormal.
 */
public abstract class RxSingleSubscriber<T extends BaseResponse> extends DisposableSingleObserver<T> {

    @Override
    public void onSuccess(T response) {
        // A null answer goes to onAbnormal, which then receives null.
        if (response != null && (response.getCode() == 200 || response.getCode() == 0)) {
            onNormal(response);
        } else {
            onAbnormal(response);
        }
    }

    public abstract void onNormal(T response);

    /**
     * By default an abnormal answer is only logged. Subclasses override this to react to it.
     */
    public void onAbnormal(T response) {
        LogUtil.e("RxSingleSubscriber", "abnormal answer: " + response);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged here. Override onError to show them to the user.
        LogUtil.e("RxSingleSubscriber", String.valueOf(e));
    }
}
