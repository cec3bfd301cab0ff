/* Stand-in for the Juphoon cloud SDK (vendor library, not served): a plain replacement with only the members the app calls. */
package com.juphoon.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The client: there is no Juphoon cloud to reach, so a login succeeds locally; state and callbacks
 * follow it (state 3 = logged in), delivered on the main thread as the SDK does.
 */
public class JCClient {

    public static final int STATE_IDLE = 1;
    public static final int STATE_LOGINING = 2;
    public static final int STATE_LOGINED = 3;

    private static JCClient instance;

    final Context context;
    final String appKey;
    final Handler main = new Handler(Looper.getMainLooper());
    private final JCClientCallback callback;
    private int state = STATE_IDLE;
    private String userId;

    private JCClient(Context context, String appKey, JCClientCallback callback) {
        this.context = context;
        this.appKey = appKey;
        this.callback = callback;
    }

    public static JCClient create(Context context, String appKey, JCClientCallback callback, Object createParam) {
        if (instance == null) {
            instance = new JCClient(context, appKey, callback);
        }
        return instance;
    }

    static JCClient current() {
        return instance;
    }

    public static void destroy() {
        instance = null;
    }

    public int getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public boolean login(final String userId, String password, LoginParam param) {
        if (state != STATE_IDLE || userId == null || userId.isEmpty()) {
            return false;
        }
        this.userId = userId;
        state = STATE_LOGINING;
        main.post(() -> {
            state = STATE_LOGINED;
            callback.onClientStateChange(STATE_LOGINED, STATE_LOGINING);
            callback.onLogin(true, 0);
        });
        return true;
    }

    public static class LoginParam {
    }
}
