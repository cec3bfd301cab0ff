package com.midezo.deviceinfo.rxretrofit.response;

/**
 * The video-call account and limits, as the library's response of the same name.
 */
public class VideoUserInfoResponse extends com.lk.baselibrary.bean.VideoUserInfoResponse {

}
