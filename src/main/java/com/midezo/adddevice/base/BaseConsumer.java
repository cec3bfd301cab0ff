package com.midezo.adddevice.base;

import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.functions.Consumer;

/**
 * A side step of a request chain that runs only for a successful (code 200) response.
 */
public abstract class BaseConsumer<T extends BaseResponse> implements Consumer<T> {

    @Override
    public void accept(T response) {
        // A null or non-200 response is skipped without error and never reaches onAccept.
        if (response != null && response.getCode() == 200) {
            onAccept(response);
        }
    }

    public abstract void onAccept(T response);
}
