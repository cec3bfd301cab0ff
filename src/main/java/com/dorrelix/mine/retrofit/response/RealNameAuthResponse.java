package com.dorrelix.mine.retrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * The user's real-name submission: name, ID number, the two ID photos and the audit status
 * (0 waiting, 1 verified, 2 rejected).
 */
public class RealNameAuthResponse extends BaseResponse {
    public String IDCard;
    public String realName;
    public String image1;
    public String image2;
    /**
     * An absent status reads as 0, the same as waiting.
     */
    public int status;
}
