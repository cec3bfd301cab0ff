package com.dorrelix.location.utils;

public class QueryUtils {
    /**
     * 获取时间范围查询query
     * @param gte 开始时间
     * @param lt 结束时间
     * @return 拼接好的查询query
     */
    public static String getTimeQuery(long gte, long lt) {
        // Whole seconds print as plain integers, such as 1600000000.
        return "{\"timestamp\": {\"gte\": " + String.valueOf(gte) + ", \"lt\": " + String.valueOf(lt) + "}}";
    }

    /**
     * 获取ID号查询query
     * @param imei id号
     * @param key 比较方式
     * @return 拼接好的query
     */
    public static String getIdQuery(String imei, String key) {
        // key and imei are inserted without escaping, so quotes in them change the JSON.
        return "{\"id\": {\"" + key + "\": \"" + imei + "\"}}";
    }

}
