package com.lk.baselibrary.bean;

/**
 * The video-call sign server's answer: the signature and the time it was made for, which the
 * video SDK's login takes.
 */
public class VideoSignResponse {

    private int errorcode;
    /**
     * Seconds in an int, as handed to the SDK login.
     */
    private int timestamp;
    private String sigStr;

    public int getErrorcode() {
        return errorcode;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getSigStr() {
        return sigStr;
    }

    @Override
    public String toString() {
        return "VideoSignResponse{errorcode=" + errorcode + ", timestamp=" + timestamp + ", sigStr='" + sigStr + "'}";
    }
}
