/* Stand-in for the Juphoon cloud SDK (vendor library, not served): a plain replacement with only the members the app calls. */
package com.juphoon.cloud;

import java.util.ArrayList;
import java.util.List;

/** Keeps the push registrations of the logged-in client. */
public class JCPush {

    private static JCPush instance;
    final List<String[]> infos = new ArrayList<>();
    private final JCClient client;

    private JCPush(JCClient client) {
        this.client = client;
    }

    public static JCPush create(JCClient client) {
        if (instance == null) {
            instance = new JCPush(client);
        }
        return instance;
    }

    public static void destroy() {
        instance = null;
    }

    public boolean addPushInfo(JCPushTemplate template) {
        if (client.getState() != JCClient.STATE_LOGINED || template.kind == null) {
            return false;
        }
        String[] info = new String[template.values.length + 1];
        info[0] = template.kind;
        System.arraycopy(template.values, 0, info, 1, template.values.length);
        return infos.add(info);
    }
}
