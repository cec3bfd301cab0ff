/*
 * Marker interface with no methods; SocketManager implements it.
 */
package app.net.session;

public interface ConnectionHandle {
}
