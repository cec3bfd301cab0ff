/*
 * Holds the AuthStatus values that AuthManager moves its status between.
 */
package app.net.session;

public interface AuthState {

    public enum AuthStatus {
        UnAuth,
        AuthSuccess,
        AuthError,
        KickOut,
        AuthUnLogin
    }
}
