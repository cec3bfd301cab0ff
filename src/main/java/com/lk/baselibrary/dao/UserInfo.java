package com.lk.baselibrary.dao;

/**
 * The signed-in user (one row, keyed by openid): the login writes it, DataCache reads it.
 */
public class UserInfo {
    private String openid;
    private String accessToken;
    private String name;
    private String phone;
    private String avator;
    private String wxName;
    private int wxStatus;
    private int status;
    private int accountStatus;
    private boolean isAdmin;
    private int loginType;
    private String groupid;
    private String creatorid;

    /**
     * Leaves every String null, every int 0 and isAdmin false until the setters run.
     */
    public UserInfo() {
    }

    /**
     * Every argument is positional and most share type String or int. Swapping two of the same
     * type still compiles and stores the wrong field, so callers must follow this exact order.
     */
    public UserInfo(String openid, String accessToken, String name, String phone, String avator, String wxName, int wxStatus, int status, int accountStatus, boolean isAdmin, int loginType, String groupid, String creatorid) {
        this.openid = openid;
        this.accessToken = accessToken;
        this.name = name;
        this.phone = phone;
        this.avator = avator;
        this.wxName = wxName;
        this.wxStatus = wxStatus;
        this.status = status;
        this.accountStatus = accountStatus;
        this.isAdmin = isAdmin;
        this.loginType = loginType;
        this.groupid = groupid;
        this.creatorid = creatorid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    public int getWxStatus() {
        return wxStatus;
    }

    public void setWxStatus(int wxStatus) {
        this.wxStatus = wxStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    /**
     * Named getIsAdmin/setIsAdmin rather than isAdmin(). Code or tools that look the boolean up by
     * an isAdmin() accessor will not find it.
     */
    public boolean getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getCreatorid() {
        return creatorid;
    }

    public void setCreatorid(String creatorid) {
        this.creatorid = creatorid;
    }

    /**
     * Prints only the fields listed here, so a new field must be added to this string by hand.
     */
    @Override
    public String toString() {
        return "UserInfo{openid='" + openid + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", avator='" + avator + '\'' +
                ", wxName='" + wxName + '\'' +
                ", wxStatus=" + wxStatus +
                ", status=" + status +
                ", accountStatus=" + accountStatus +
                ", isAdmin=" + isAdmin +
                ", loginType=" + loginType +
                ", groupid='" + groupid + '\'' +
                ", creatorid='" + creatorid + '\'' +
                '}';
    }
}
