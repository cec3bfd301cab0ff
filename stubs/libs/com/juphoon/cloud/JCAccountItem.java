/* Stand-in for the Juphoon cloud SDK (vendor library, not served): a plain replacement with only the members the app calls. */
package com.juphoon.cloud;

/** A user's presence as answered by JCAccount.queryUserStatus; status 3 = online. */
public class JCAccountItem {
    public String userId;
    public int status;

    JCAccountItem(String userId, int status) {
        this.userId = userId;
        this.status = status;
    }
}
