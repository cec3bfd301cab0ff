package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * The student's school record.
 */
public class StudentInfoResponse extends BaseResponse {
    /**
     * Every field is a String and stays null when its key is absent; check each one before
     * display.
     */
    @Expose
    private String studentName;
    @Expose
    private String schoolName;
    @Expose
    private String className;
    @Expose
    private String sno;
    @Expose
    private String contactPhone;
    /**
     * The fields are independent, so one missing value does not mean the whole record is empty.
     */
    @Expose
    private String studentIdCard;
    @Expose
    private String studentHealthQRCode;

    public String getStudentName() {
        return studentName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getClassName() {
        return className;
    }

    public String getSno() {
        return sno;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getStudentIdCard() {
        return studentIdCard;
    }

    public String getStudentHealthQRCode() {
        return studentHealthQRCode;
    }
}
