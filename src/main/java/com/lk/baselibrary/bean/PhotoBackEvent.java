package com.lk.baselibrary.bean;

/**
 * 拍摄照片广播
 */
public class PhotoBackEvent {

}
