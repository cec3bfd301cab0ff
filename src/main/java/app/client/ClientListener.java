/*
 * Callbacks a client fires for incoming messages, connection up, connection down and errors.
 */
package app.client;

public interface ClientListener {

    void onMessage(Object msg);

    void onConnected();

    void onDisconnected();

    void onError(Throwable exp);


}
