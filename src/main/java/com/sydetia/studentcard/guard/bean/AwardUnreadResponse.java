package com.sydetia.studentcard.guard.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Reply of the red-flower count: how many flowers the current watch got that are not seen yet.
 */
public class AwardUnreadResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int ownCount;

        public int getOwnCount() {
            return ownCount;
        }
    }
}
