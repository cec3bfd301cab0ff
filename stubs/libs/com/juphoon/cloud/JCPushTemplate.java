/* Stand-in for the Juphoon cloud SDK (vendor library, not served): a plain replacement with only the members the app calls. */
package com.juphoon.cloud;

/** A push registration: which channel wakes this user and with what. */
public class JCPushTemplate {
    String kind;
    String[] values;

    public void initWithMiPush(String packageName, String userId) {
        kind = "mipush";
        values = new String[]{packageName, userId};
    }

    public void initWithCall(int type, String userId, String title, String sound, String extra) {
        kind = "call" + type;
        values = new String[]{userId, title, sound, extra};
    }
}
