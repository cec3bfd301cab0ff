package com.lk.baselibrary.httplogger.formatter;

public class JSONFormatter {
    static final JSONFormatter FORMATTER = findJSONFormatter();

    /**
     * Any exception from formatting yields an empty string, so callers never see a failure.
     */
    public static String formatJSON(String json){
        try {
            return FORMATTER.format(json);
        }catch (Exception e){
            return "";
        }
    }

    /**
     * Uses the Gson formatter when available, otherwise a formatter that returns an empty string.
     */
    private static JSONFormatter findJSONFormatter() {
        JSONFormatter formatter = GsonFormatter.buildIfSupported();
        if (formatter != null){
            return formatter;
        }
        // The base format always returns an empty string, so without Gson every formatted JSON is
        // empty.
        return new JSONFormatter();
    }

    String format(String json){
        return "";
    }
}
