package com.midezo.adddevice.activity.wxbind;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The WeChat user that logged in without a phone account yet, handed to WxBindActivity (extra
 * "wx_user_info") to bind it to one.
 */
public class WxUserInfo implements Parcelable {

    private String city;
    private String country;
    private String headimgurl;
    private String nickname;
    private String openid;
    private String province;
    private String sex;
    private String unionid;

    public WxUserInfo() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them. Adding or reordering a field
     * means changing both, or values land in the wrong fields.
     */
    protected WxUserInfo(Parcel in) {
        city = in.readString();
        country = in.readString();
        headimgurl = in.readString();
        nickname = in.readString();
        openid = in.readString();
        province = in.readString();
        sex = in.readString();
        unionid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(headimgurl);
        dest.writeString(nickname);
        dest.writeString(openid);
        dest.writeString(province);
        dest.writeString(sex);
        dest.writeString(unionid);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents.
        return 0;
    }

    /**
     * Lets Parcelable rebuild instances from a Parcel, for example when passed as an Intent extra.
     */
    public static final Creator<WxUserInfo> CREATOR = new Creator<WxUserInfo>() {
        @Override
        public WxUserInfo createFromParcel(Parcel in) {
            return new WxUserInfo(in);
        }

        @Override
        public WxUserInfo[] newArray(int size) {
            return new WxUserInfo[size];
        }
    };

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Returns the text form of setSex's int; for example, 2 becomes "2". It is null if never set,
     * and a parcel restores that null as written.
     */
    public String getSex() {
        return sex;
    }

    /** WeChat's sex code (1 male, 2 female, 0 unknown), kept as text. */
    public void setSex(int sex) {
        this.sex = String.valueOf(sex);
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
