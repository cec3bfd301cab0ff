/*
 * Opens a TCP client connection with Netty. connect builds a fresh bootstrap and event loop group
 * through createBootstrap, then blocks in sync() until the connect succeeds or fails, and keeps
 * the resulting channel. On failure it reaches the owning SocketManager through the callback and,
 * depending on the current call state, reports the login as lost. It then logs the error and shuts
 * down the group it created for that attempt. Every call replaces the group field with a new
 * group.
 */
package app.net.netty;

import app.log.Logger2;
import app.log.LoggerFactory;
import app.net.session.AuthState.AuthStatus;
import app.net.session.impl.AuthManager;
import app.net.session.impl.ConnectCallback;
import app.net.session.impl.SocketManager;
import app.video.callback.Callback2;

import com.welmelin.video.PhoneStatus;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

public class NettyConnector {
    public EventLoopGroup group;
    public PipelineInitializer pipelineInitializer;
    public Logger2 logger = LoggerFactory.getLogger(NettyConnector.class);
    public Channel channel;

    public NettyConnector(PipelineInitializer pipelineInitializer) {
        this.pipelineInitializer = pipelineInitializer;
    }

    public void connect(String host, int port, Callback2 callback) {
        try {
            Bootstrap bootstrap = createBootstrap();
            // sync() blocks the calling thread until the connect completes, and it throws on
            // failure or timeout.
            channel = bootstrap.connect(host, port).sync().channel();
        } catch (Exception e) {
            // The callback must be a ConnectCallback, because its task is the only route to the
            // SocketManager here; any other Callback2 makes this cast throw inside the catch
            // block.
            SocketManager socketManager = ((ConnectCallback) callback).connectTask.socketManager;
            int state = socketManager.controller.callState;
            // in these states a failed connect is reported as a lost login
            if (state == PhoneStatus.PHONE_PICKUP_WAITING || state == PhoneStatus.PHONE_CALL) {
                ((AuthManager) socketManager.authState).setAuthStatus(AuthStatus.AuthUnLogin, null);
            }
            logger.d("mChannelFuture  operationComplete: e=" + e.getMessage());
            // Releases this attempt's event loop threads and waits for them to finish. The channel
            // field is not assigned on this path, so it keeps whatever value it had before.
            group.shutdownGracefully().awaitUninterruptibly();
        }
    }

    public final Bootstrap createBootstrap() {
        Bootstrap bootstrap = new Bootstrap();
        // A new group is created for every bootstrap and stored, so connect's failure path can
        // shut down exactly this one.
        group = new NioEventLoopGroup();
        bootstrap.group(group);
        bootstrap.channel(NioSocketChannel.class);
        // pipelineInitializer fills the pipeline of the new channel when it is registered.
        bootstrap.handler(pipelineInitializer);
        // 10000 ms connect timeout; after it, sync() throws and connect takes the failure path.
        bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10000);
        bootstrap.option(ChannelOption.TCP_NODELAY, true);
        bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
        return bootstrap;
    }
}
