/* Stand-in for the Juphoon cloud (vendor service, not reached): the users a run logs in on the other side, and their calls to this process's client. */
package com.juphoon.cloud;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The other side of a call (a watch) as the cloud sees it: once a run logs it in, presence queries
 * find it online and its calls ring on the client. Its own call item (direction 1) follows the call:
 * state 3 once the client answers, 4 or 5 once the client ends it.
 */
public final class JCCloud {

    private static final Set<String> users = ConcurrentHashMap.newKeySet();

    private JCCloud() {
    }

    public static void login(String userId) {
        users.add(userId);
    }

    public static void logout(String userId) {
        users.remove(userId);
    }

    static boolean online(String userId) {
        return users.contains(userId);
    }

    /** The logged-in user calls the client's user; null unless both are logged in. */
    public static JCCallItem call(String userId, String target, boolean video) {
        JCClient client = JCClient.current();
        JCCall call = JCCall.current();
        if (!online(userId) || client == null || call == null || client.getState() != JCClient.STATE_LOGINED
                || !target.equals(client.getUserId())) {
            return null;
        }
        JCCallItem caller = new JCCallItem(1, target, video, 1);
        call.ring(userId, caller);
        return caller;
    }
}
