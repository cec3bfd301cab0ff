/*
 * Gson reply with per-type message counts in data; three helpers sum total over all entries or
 * over chosen type strings, returning 0 for a null or empty list.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

public class MessageCountResponse extends BaseResponse {

    @Expose
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Sums every entry regardless of type; e.g. totals 2 (type "1"), 5 ("2") and 1 ("3") give 8.
     */
    public int getTotalCount() {
        int result = 0;
        if (data != null && !data.isEmpty()) {
            for (Data datum : data) {
                result += datum.total;
            }
            return result;
        }
        return 0;
    }

    /**
     * Counts types "1" and "3" together; the example above gives 2 + 1 = 3. Types compare as exact
     * strings, so "01" is not counted.
     */
    public int getNotiCount() {
        int result = 0;
        if (data != null && !data.isEmpty()) {
            for (Data datum : data) {
                if ("1".equals(datum.type) || "3".equals(datum.type)) {
                    result += datum.total;
                }
            }
            return result;
        }
        return 0;
    }

    /**
     * Counts only type "2"; the same example gives 5.
     */
    public int getAuditCount() {
        int result = 0;
        if (data != null && !data.isEmpty()) {
            for (Data datum : data) {
                if ("2".equals(datum.type)) {
                    result += datum.total;
                }
            }
            return result;
        }
        return 0;
    }

    /**
     * One entry of data: how many messages (total) belong to one type code string.
     */
    public static class Data {
        @Expose
        private Integer total;
        @Expose
        private String type;

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
