/* Stand-in for the Juphoon cloud SDK (vendor library, not served): a plain replacement with only the members the app calls. */
package com.juphoon.cloud;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls of the logged-in client: made, answered, muted and ended here, with the SDK's callbacks on the
 * main thread. A call of the other side (JCCloud) rings here; answering or ending it reaches that
 * side's item. A call made stays unanswered until it is ended.
 */
public class JCCall {

    private static JCCall instance;
    private final JCClient client;
    private final JCCallCallback callback;
    private final List<JCCallItem> items = new ArrayList<>();

    private JCCall(JCClient client, JCCallCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public static JCCall create(JCClient client, JCMediaDevice mediaDevice, JCCallCallback callback) {
        if (instance == null) {
            instance = new JCCall(client, callback);
        }
        return instance;
    }

    public static void destroy() {
        instance = null;
    }

    static JCCall current() {
        return instance;
    }

    public List<JCCallItem> getCallItems() {
        return items;
    }

    public boolean call(String userId, boolean video, CallParam param) {
        if (client.getState() != JCClient.STATE_LOGINED || userId == null) {
            return false;
        }
        final JCCallItem item = new JCCallItem(1, userId, video, 0);
        items.add(item);
        client.main.post(() -> callback.onCallItemAdd(item));
        return true;
    }

    public boolean answer(JCCallItem item, boolean video) {
        if (item == null || !items.contains(item) || item.direction != 0 || item.state != 1) {
            return false;
        }
        item.state = 3;
        if (item.peer != null) {
            item.peer.state = 3;
        }
        update(item, false);
        return true;
    }

    public boolean mute(JCCallItem item) {
        if (item == null || !items.contains(item)) {
            return false;
        }
        item.mute = !item.mute;
        update(item, true);
        return true;
    }

    public boolean term(final JCCallItem item, final int reason, final String description) {
        if (item == null || !items.remove(item)) {
            return false;
        }
        item.state = item.state == 3 ? 4 : item.direction == 1 ? 6 : 5;
        if (item.peer != null) {
            item.peer.state = item.state == 4 ? 4 : 5;
        }
        client.main.post(() -> callback.onCallItemRemove(item, reason, description));
        return true;
    }

    /** A call of the other side's user rings on this client. */
    void ring(String userId, JCCallItem caller) {
        final JCCallItem item = new JCCallItem(0, userId, caller.video, 1);
        item.peer = caller;
        items.add(item);
        client.main.post(() -> callback.onCallItemAdd(item));
        update(item, false);
    }

    private void update(final JCCallItem item, boolean mute) {
        final JCCallItem.ChangeParam change = new JCCallItem.ChangeParam();
        change.state = !mute;
        change.mute = mute;
        client.main.post(() -> callback.onCallItemUpdate(item, change));
    }

    public static class CallParam {
        final String extra;
        final String ticket;

        public CallParam(String extra, String ticket) {
            this.extra = extra;
            this.ticket = ticket;
        }
    }
}
