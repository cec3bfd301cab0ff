/*
 * Builds a fixed HTTP Basic Authorization value once, at class initialization, from the username
 * and password fields.
 */
package com.lk.baselibrary.retrofit;

import android.util.Base64;

public class Header {
    private static String username = "YOUR_USERNAME";
    private static String password = "YOUR_PASSWORD";
    /**
     * Static fields initialize in textual order, so this must stay below username and password.
     * Placed above them, it would encode nulls.
     */
    public static final String Authenticate = getAuthenticate();

    private static String getAuthenticate() {
        String str = username + ":" + password;
        //转换为base64
        return "Basic " + Base64.encodeToString(str.getBytes(), Base64.NO_WRAP);
    }
}
