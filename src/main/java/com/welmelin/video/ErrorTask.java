/*
 * Callable posted by CallbackForwarder.onError that, when run, passes the captured error code and
 * message to the forwarder's wrapped callback and returns null.
 */
package com.welmelin.video;

import java.util.concurrent.Callable;

public class ErrorTask implements Callable<Void> {
    private final CallbackForwarder forwarder;
    private final int errorCode;
    private final String errorStr;

    public ErrorTask(CallbackForwarder forwarder, int errorCode, String errorStr) {
        this.forwarder = forwarder;
        this.errorCode = errorCode;
        this.errorStr = errorStr;
    }

    @Override
    public Void call() {
        forwarder.callback.onError(errorCode, errorStr);
        return null;
    }
}
