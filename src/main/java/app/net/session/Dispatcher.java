/*
 * Marker interface with no methods; MessageDispatcher implements it.
 */
package app.net.session;

public interface Dispatcher {
}
