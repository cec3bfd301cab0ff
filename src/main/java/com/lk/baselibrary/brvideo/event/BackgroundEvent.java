package com.lk.baselibrary.brvideo.event;

/**
 * 描    述：切换到后台
 */
public class BackgroundEvent {

}
