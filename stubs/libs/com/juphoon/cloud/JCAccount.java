/* Stand-in for the Juphoon cloud SDK (vendor library, not served): a plain replacement with only the members the app calls. */
package com.juphoon.cloud;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Presence queries: the user logged in on this client and the users logged in on the other side
 * (JCCloud) are online (status 3); every other user is offline (status 1).
 */
public class JCAccount {

    private static JCAccount instance;
    private final JCAccountCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int operationId;

    private JCAccount(JCAccountCallback callback) {
        this.callback = callback;
    }

    public static JCAccount create(JCAccountCallback callback) {
        if (instance == null) {
            instance = new JCAccount(callback);
        }
        return instance;
    }

    public static void destroy() {
        instance = null;
    }

    public int queryUserStatus(List<String> userIds) {
        final int id = ++operationId;
        final List<JCAccountItem> items = new ArrayList<>();
        JCClient client = JCClient.current();
        for (String userId : userIds) {
            boolean online = client != null && client.getState() == JCClient.STATE_LOGINED && userId.equals(client.getUserId())
                    || JCCloud.online(userId);
            items.add(new JCAccountItem(userId, online ? 3 : 1));
        }
        main.post(() -> callback.onQueryUserStatusResult(id, true, items));
        return id;
    }
}
