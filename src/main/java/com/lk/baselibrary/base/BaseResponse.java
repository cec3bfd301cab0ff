package com.lk.baselibrary.base;

import com.google.gson.annotations.Expose;

/**
 * The server's envelope: a code (200 = success) and a message; subclasses add the data.
 */
public class BaseResponse {

    @Expose
    private int code;
    @Expose
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", msg='" + msg + "'}";
    }
}
