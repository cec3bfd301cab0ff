package com.midezo.adddevice.base;

import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.functions.Function;

/**
 * The next request of a chain, made only after a successful (code 200) response; any other
 * response ends the chain with a BaseException carrying the server's message.
 */
public abstract class BaseFunction<T extends BaseResponse, R> implements Function<T, R> {

    @Override
    public R apply(T response) throws Exception {
        if (response == null || response.getCode() != 200) {
            // A null response gives a BaseException with a null message. BaseSubscriber reports
            // that as a network error rather than a server message.
            throw new BaseException(response == null ? null : response.getMsg());
        }
        return onApply(response);
    }

    public abstract R onApply(T response) throws Exception;
}
