/*
 * Routes incoming packets to handler classes by packet type. registerHandler must run before the
 * first message arrives, because it creates the map. For each packet, MessageListener looks up the
 * class registered for its type, creates a new instance by reflection, and passes it the packet's
 * map. Connect, disconnect and error events are ignored.
 */
package app.net.session.impl;

import app.client.BaseClient;
import app.client.ClientException;
import app.client.ClientListener;
import app.net.handler.AuthResponseHandler;
import app.net.handler.MediaPacketHandler;
import app.net.handler.TimingPacketHandler;
import app.net.session.Dispatcher;
import app.protocol.Packet;
import app.protocol.message.PayloadCallback;
import app.video.call.CallManager;

import java.util.HashMap;
import java.util.Map;

public class MessageDispatcher implements Dispatcher {
    public Map<Integer, Class<? extends PayloadCallback>> handlers ;
    public BaseClient connector = CallManager.getInstance().getVideoClient();

    /**
     * The packet types of the media link: 1 audio, 2 video or audio with video, 4 the login reply.
     */
    public void registerHandler() {
        handlers = new HashMap<>();
        handlers.put(1, TimingPacketHandler.class);
        handlers.put(2, MediaPacketHandler.class);
        handlers.put(4, AuthResponseHandler.class);
    }

    public class MessageListener implements ClientListener {

        @Override
        public void onMessage(Object packet) {
            Packet p = (Packet) packet;

            int msgType = p.getType();
            Class clazz = handlers.get(msgType);

            PayloadCallback msgHandler = null;
            try {
                // A new handler is made for each packet, so handlers keep no state between
                // packets. It needs an accessible no-argument constructor; reflection errors are
                // printed and leave msgHandler null.
                msgHandler = (PayloadCallback) clazz.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }

            // A handler that could not be created ends in a ClientException that names the packet
            // type.
            if (msgHandler == null) {
                throw new ClientException("Not register msgType = " + msgType);
            }

            // The cast requires the packet's map to be a HashMap at runtime.
            msgHandler.process((HashMap) p.map);
        }

        @Override
        public void onConnected() {}

        @Override
        public void onDisconnected() {}

        @Override
        public void onError(Throwable th) {}
    }
}
