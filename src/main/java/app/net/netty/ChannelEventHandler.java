/*
 * Turns Netty inbound channel events into ClientListener calls. Connect, disconnect, read and
 * exception events are each first passed on down the pipeline through the superclass, and only
 * then reported to the callback. They reach the callback only while the added flag is set.
 * handlerAdded sets that flag and handlerRemoved clears it, so an instance taken out of its
 * pipeline goes quiet.
 */
package app.net.netty;

import app.client.ClientListener;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public class ChannelEventHandler extends ChannelInboundHandlerAdapter {
    public ClientListener callback;
    // events are only forwarded while this handler sits in a pipeline
    public boolean added;

    public ChannelEventHandler(ClientListener callback) {
        this.callback = callback;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        // The superclass call runs first, so later handlers in the pipeline see the event before
        // the callback does.
        super.channelActive(ctx);
        if (added) {
            callback.onConnected();
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        if (added) {
            callback.onDisconnected();
        }
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        super.channelRead(ctx, msg);
        if (added) {
            callback.onMessage(msg);
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        super.exceptionCaught(ctx, cause);
        if (added) {
            callback.onError(cause);
        }
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
        super.handlerAdded(ctx);
        added = true;
    }

    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        super.handlerRemoved(ctx);
        added = false;
    }
}
