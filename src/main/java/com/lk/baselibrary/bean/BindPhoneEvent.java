package com.lk.baselibrary.bean;

/**
 * 绑定手机号
 */
public class BindPhoneEvent {


}
