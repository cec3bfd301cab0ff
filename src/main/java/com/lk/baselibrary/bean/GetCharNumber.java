package com.lk.baselibrary.bean;

/**
 * 获取换字盒子返回广播
 */
public class GetCharNumber {

}
