package com.dorrelix.mine.rxfamily;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for network streams: the request runs on io, the result arrives on the main
 * thread (io_main) or on a computation thread (io_computation).
 */
public class RxHelper {

    public static <T> FlowableTransformer<T, T> io_main() {
        // The request runs on io. Cancelling also happens on io, so closing a connection never
        // blocks the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> io_computation() {
        // Results arrive on a computation thread, so downstream code must not touch views.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation());
    }
}
