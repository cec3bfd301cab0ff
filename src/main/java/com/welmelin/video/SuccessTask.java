/*
 * Callable posted by CallbackForwarder.onSuccess that calls the wrapped callback's onSuccess when
 * run.
 */
package com.welmelin.video;

import java.util.concurrent.Callable;

public class SuccessTask implements Callable<Void> {
    private final CallbackForwarder forwarder;

    public SuccessTask(CallbackForwarder forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public Void call() {
        forwarder.callback.onSuccess();
        return null;
    }
}
