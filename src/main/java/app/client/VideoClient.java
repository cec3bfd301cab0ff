/*
 * Netty-backed transport for the call. connect builds a pipeline of a frame decoder, a message
 * encoder and an event handler wired to the inner listener, then opens the connection under the
 * write lock. The inner listener sets the shared state to Active on connect and Inactive on
 * disconnect, then passes each event on to the registered listeners. disconnect, isConnected,
 * close and send read connection.channel under the read lock, so they wait while connect swaps in
 * a new connector.
 */
package app.client;

import android.os.Looper;
import android.text.TextUtils;

import app.log.Logger2;
import app.log.LoggerFactory;
import app.net.netty.ChannelEventHandler;
import app.net.netty.NettyConnector;
import app.net.netty.PipelineInitializer;
import app.protocol.FrameDecoder;
import app.protocol.MessageEncoder;
import app.video.call.ClientStateException;
import app.video.callback.Callback2;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 视频通话客户端，实现音视频的transport.
 * <p>
 * VideoClient负责处理网络的连接和通信
 */
public class VideoClient extends BaseClient {

    public Logger2 log = LoggerFactory.getLogger(VideoClient.class);

    public NettyConnector connection;
    /**
     * Starts as Inactive; in this code only the inner listener changes it, to Active or Inactive.
     */
    public AtomicReference<ConnectionState> state = new AtomicReference<>(ConnectionState.Inactive);
    /**
     * The write lock guards replacing the connector in connect; the read lock guards every later
     * read of connection.channel.
     */
    public ReadWriteLock lock = new ReentrantReadWriteLock();
    public InternalListener listener = new InternalListener();

    public void connect(String host, int port, Callback2 callback) {
        // An empty host also throws NullPointerException, not only a null one.
        if (TextUtils.isEmpty(host)) throw new NullPointerException("host null");
        // Compares the current thread with the main looper's thread, so a call from the UI thread
        // gets a ClientStateException.
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
            throw new ClientStateException(ClientStateException.VIDEO_MAIN_THREAD);

        Lock lock = this.lock.writeLock();
        try {
            lock.lock();

            // The list is handed to PipelineInitializer in this order; the event handler gets the
            // inner listener, which drives the state and the listeners.
            List<ChannelHandler> handlers = new ArrayList<>();
            handlers.add(new FrameDecoder(102400));
            handlers.add(new MessageEncoder());
            handlers.add(new ChannelEventHandler(listener));

            // Each connect builds a fresh connector and overwrites the field.
            connection = new NettyConnector(new PipelineInitializer(handlers));

            connection.connect(host, port, callback);
        } finally {
            lock.unlock();
        }
    }

    public void disconnect() {
        // Nothing sets Disconnecting, so only isConnected stops this call.
        if (ConnectionState.Disconnecting.equals(state.get())) {
            throw new ClientStateException(ClientStateException.VIDEO_REPEAT_DISCONNECT);
        }
        // Throws VIDEO_UN_CONNECTED when there is no open channel.
        if (!isConnected()) {
            throw new ClientStateException(ClientStateException.VIDEO_UN_CONNECTED);
        }

        Lock lock = this.lock.readLock();
        lock.lock();

        try {
            Channel channel = connection.channel;
            // Only the channel is closed here; unlike close, the event loop group is not shut
            // down.
            channel.close();
        } finally {
            lock.unlock();
        }

    }

    public boolean isConnected() {
        // Skips the lock when there is no connector and the state is Inactive; otherwise the
        // channel decides, and a null channel counts as not connected.
        if (connection == null && ConnectionState.Inactive.equals(state.get())) return false;

        Lock lock = this.lock.readLock();
        lock.lock();

        try {
            Channel channel = connection.channel;
            return channel != null ? channel.isOpen() : false;
        } finally {
            lock.unlock();
        }
    }

    public void close() {
        // Returns quietly when the state is Closing or connect never ran, unlike disconnect, which
        // throws.
        if (ConnectionState.Closing.equals(state.get())) return;
        if (connection == null) return;

        Lock lock = this.lock.readLock();
        lock.lock();

        try {
            // The inner finally shuts the event loop group down even if closing the channel
            // throws.
            try {
                Channel channel = connection.channel;
                if (channel != null) channel.close();
            } finally {
                connection.group.shutdownGracefully();
            }
        } finally {
            lock.unlock();
        }

    }

    public void send(Object msg) {
        // Logs and skips the send when not connected.
        if (!isConnected()) {
            log.debug("send message: invalid connect");
            return;
        }

        Lock lock = this.lock.readLock();
        lock.lock();

        try {
            Channel channel = connection.channel;
            try {
                // await blocks this thread until the write finishes; any failure, including
                // interruption, is printed and not rethrown.
                channel.writeAndFlush(msg).await();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            // Logged in finally, so "send message" appears even when the write failed.
            log.debug("send message");
            lock.unlock();
        }
    }


    /**
     * Bridges channel events to the outer listeners; onConnected and onDisconnected set state
     * first, so listeners already see the new state.
     */
    public class InternalListener implements ClientListener {

        @Override
        public void onMessage(Object msg) {
            // Listeners run in list order on the calling thread; one that throws stops the rest
            // from being called.
            for (app.client.ClientListener l : listeners) {
                l.onMessage(msg);
            }
        }

        @Override
        public void onConnected() {
            state.set(ConnectionState.Active);
            log.debug("VideoClient onConnected");
            for (app.client.ClientListener l : listeners) {
                log.debug("VideoClient onConnected: " + l.toString());
                l.onConnected();
            }
        }

        @Override
        public void onDisconnected() {
            state.set(ConnectionState.Inactive);
            log.debug("VideoClient onDisconnected");
            for (app.client.ClientListener l : listeners) {
                l.onDisconnected();
            }
        }

        @Override
        public void onError(Throwable exception) {
            // onError leaves the connection state unchanged.
            log.debug("onException " + exception.toString());
            for (app.client.ClientListener l : listeners) {
                l.onError(exception);
            }
        }
    }
}
