/*
 * Unchecked exception for client failures, so callers need not declare it; each constructor passes
 * its message and cause straight to RuntimeException.
 */
package app.client;

/**
 * 客户端异常
 */
public class ClientException extends RuntimeException {

    public ClientException() {
        super();
    }

    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }

    public ClientException(Throwable cause) {
        super(cause);
    }
}
