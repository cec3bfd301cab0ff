package com.midezo.deviceinfo.rxretrofit.response;

/**
 * Reply to a video-call request: the call parameters of the bean of the same name.
 */
public class VideoCallResponse extends com.midezo.deviceinfo.bean.VideoCallResponse {

}
