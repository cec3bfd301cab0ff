/*
 * Process-wide holder for one IWXAPI, created lazily. Callers store it with setIwxapi, read it
 * with getIwxapi and drop it with clearIwxapi, after which reads return null.
 */
package com.sydetia.studentcard.guard.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class GlobalHolder {
    private volatile static GlobalHolder instance;
    private IWXAPI iwxapi;


    private GlobalHolder() {

    }


    /**
     * Double-checked locking on the volatile instance creates exactly one holder even when threads
     * race on first access.
     */
    public static GlobalHolder getInstance() {
        if (instance == null) {
            synchronized (GlobalHolder.class) {
                if (instance == null) {
                    //初始化单例类
                    instance = new GlobalHolder();
                }
            }
        }
        return instance;
    }

    public IWXAPI getIwxapi() {
        return iwxapi;
    }

    public void setIwxapi(IWXAPI iwxapi) {
        this.iwxapi = iwxapi;
    }

    public void clearIwxapi() {

        this.iwxapi = null;
    }
}
