package app.video.callback;

/**
 * Marker for what is handed to BaseClient.connect (ConnectCallback).
 */
public interface Callback2 {
}
