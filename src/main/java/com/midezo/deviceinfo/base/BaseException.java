package com.midezo.deviceinfo.base;

/**
 * Ends a request chain with the app's own error.
 */
public class BaseException extends RuntimeException {

    /**
     * Unchecked, so it can be thrown from inside a stream's lambda.
     */
    public BaseException(String message) {
        super(message);
    }
}
