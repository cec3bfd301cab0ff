/*
 * Groups a date string with the photo entries that belong to it, both set in the constructor. The
 * list reference is stored as passed, not copied, so later changes the caller makes to that list
 * show through getDatas.
 */
package com.midezo.deviceinfo.bean;

import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;

import java.util.List;

public class PhotoInfo{
    private String date;
    private List<PhotoResponse.PhotoData> datas;

    public PhotoInfo(String date, List<PhotoResponse.PhotoData> datas) {
        this.date = date;
        this.datas = datas;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<PhotoResponse.PhotoData> getDatas() {
        return datas;
    }

    public void setDatas(List<PhotoResponse.PhotoData> datas) {
        this.datas = datas;
    }
}
