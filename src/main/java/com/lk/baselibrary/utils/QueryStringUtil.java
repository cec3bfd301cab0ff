/*
 * Builds JSON filter strings for id or timestamp queries, inserting each argument unchanged into a
 * quoted value under an "lt" or "gt" bound.
 */
package com.lk.baselibrary.utils;

public class QueryStringUtil {
    public static String getQueryIdGT(String id) {
        return "{\"id\":{\"gt\":\"" + id + "\"}}";
    }
    public static String getQueryIdLT(String id) {
        return "{\"id\":{\"lt\":\"" + id + "\"}}";
    }
    /**
     * Places both bounds in one object, with "lt" before "gt".
     */
    public static String getQueryIdLT(String ltId, String gtId) {
        return "{\"id\":{\"lt\":\"" + ltId + "\",\"gt\":\"" + gtId + "\"}}";
    }

    public static String getQueryIdTimestamp(double timestamp) {
        return "{\"timestamp\":{\"lt\":\"" + timestamp + "\"}}";
    }
}
