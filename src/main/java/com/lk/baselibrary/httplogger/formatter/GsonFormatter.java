package com.lk.baselibrary.httplogger.formatter;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * Pretty-prints JSON with Gson.
 */
class GsonFormatter extends JSONFormatter {

    static JSONFormatter buildIfSupported() {
        try {
            // Gson is looked up by name first. Without it the caller gets null instead of an error
            // at format time.
            Class.forName("com.google.gson.Gson");
            return new GsonFormatter();
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @Override
    String format(String json) {
        // Builds a new Gson on every call. Text that isn't valid JSON makes the parser throw.
        return new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
    }
}
