package com.dorrelix.location.rxfamily;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io threads and hands its result to the main thread.
 */
public class RxHelper {

    public static <T> FlowableTransformer<T, T> io_main() {
        // Work is subscribed on the io threads, and results and errors come back on the main
        // thread, where views may be touched.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
