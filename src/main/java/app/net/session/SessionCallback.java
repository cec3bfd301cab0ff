/*
 * Listener for login outcomes that AuthManager calls on success, failure and kick-out.
 */
package app.net.session;

import app.net.handler.AuthResponseHandler;

public interface SessionCallback {

    void onAuthSuccess(AuthResponseHandler authResult);

    void onAuthFailed();

    void onKickOut();
}
