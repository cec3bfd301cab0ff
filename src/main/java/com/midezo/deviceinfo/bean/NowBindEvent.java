/*
 * Holds a bind flag and a UserInfo together as one event object; they start as false and null
 * until their setters are called.
 */
package com.midezo.deviceinfo.bean;

import com.lk.baselibrary.dao.UserInfo;

public class NowBindEvent {
    private boolean bindWxNow;
    private UserInfo userInfo;

    public boolean isBindWxNow() {
        return bindWxNow;
    }

    public void setBindWxNow(boolean bindWxNow) {
        this.bindWxNow = bindWxNow;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
