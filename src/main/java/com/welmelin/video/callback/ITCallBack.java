package com.welmelin.video.callback;

/**
 * Result of a call operation (dial, answer, switch to voice).
 */
public interface ITCallBack {
    void onSuccess();

    /**
     * A failure carries a numeric code and a text. A success carries no data.
     */
    void onError(int errorCode, String errorStr);
}
