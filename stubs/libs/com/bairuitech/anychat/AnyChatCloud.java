/* Stand-in for the AnyChat cloud (vendor service, not reached): the users a run logs in on the other side, and the call signalling between them and this process's SDK. */
package com.bairuitech.anychat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The other side of a call (a watch) as the cloud sees it: a run logs it in with the listener that
 * hears its call events. It is then online to the SDK, its call request rings on the SDK's user, and
 * the SDK's request, reply and end of a call reach it (a reply starts the call on both sides, in a
 * new room).
 */
public final class AnyChatCloud {

    static final Map<Integer, AnyChatVideoCallEvent> users = new ConcurrentHashMap<>();
    static int rooms;

    private AnyChatCloud() {
    }

    public static void login(int userId, AnyChatVideoCallEvent listener) {
        users.put(userId, listener);
    }

    public static void logout(int userId) {
        users.remove(userId);
    }

    /** The logged-in user asks the SDK's user for a call ("video" or "audio"); false unless both are logged in. */
    public static boolean call(int userId, int target, String userStr) {
        AnyChatCoreSDK sdk = AnyChatCoreSDK.instance;
        return users.containsKey(userId) && sdk != null && sdk.ring(userId, target, userStr);
    }
}
