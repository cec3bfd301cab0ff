/*
 * Abstract client contract: subclasses implement connect, disconnect, close and send, and report
 * events to the listeners in the shared list.
 */
package app.client;

import app.video.callback.Callback2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 客户端
 */
public abstract class BaseClient {

    /**
     * Only VideoClient reads these states.
     */
    public enum ConnectionState {Connecting, Disconnecting, Closing, Active, Inactive}


    /**
     * Copy-on-write, so listeners can be added or removed while a callback loop is iterating.
     */
    public List<ClientListener> listeners = new CopyOnWriteArrayList<>();

    public abstract void connect(String host, int port, Callback2 callback);

    public abstract void disconnect();

    public abstract void close();

    public abstract void send(Object data);

   
}
