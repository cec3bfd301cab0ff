package com.lk.baselibrary.pushevent;

/**
 * 推送注册 token 事件
 */
public class PushRegTokenEvent {

    /**
     * Holds the push provider name and its registration token as given; neither is checked for
     * null or empty.
     */
    public String brand;
    public String token;


    /**
     * @param brand  推送服务提供厂商
     * @param token  为各种推送服务的唯一标识
     */
    public PushRegTokenEvent(String brand, String token) {
        this.brand = brand;
        this.token = token;
    }
}
