package com.sydetia.studentcard.guard.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Reply of the homework count: unread homework and unread campus messages of the current watch.
 */
public class HomeworkUnreadResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int campusCount;
        private int homeWokeCount;

        public int getCampusCount() {
            return campusCount;
        }

        public int getHomeWokeCount() {
            return homeWokeCount;
        }
    }
}
