/*
 * Marker interface with no methods; HeartBeatManager implements it.
 */
package app.net.session;

public interface Heartbeat {
}
