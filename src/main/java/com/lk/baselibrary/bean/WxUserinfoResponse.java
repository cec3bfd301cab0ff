package com.lk.baselibrary.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * WeChat's /sns/userinfo answer, plus the WeChat access token it was fetched with.
 */
public class WxUserinfoResponse extends BaseResponse {
    private String openid;
    private String nickname;
    private int sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    private String unionid;
    /**
     * Not part of the userinfo answer; set through setLocalAccesstoken after parsing.
     */
    private String localAccesstoken;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setLocalAccesstoken(String localAccesstoken) {
        this.localAccesstoken = localAccesstoken;
    }
}
