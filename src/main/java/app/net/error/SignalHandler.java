package app.net.error;

import app.net.message.Envelope;
import app.video.call.AppServices;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java9.util.concurrent.CompletableFuture;

/**
 * Last handler of a signalling channel: a reply (type 1) completes the pending request with its
 * sequence; a push (type 2) goes to the call controller when it arrives on the SDK's own client
 * (RoomClient.instance), otherwise on along the pipeline. Once the SDK is destroyed (no
 * controller) its client's events are dropped.
 */
public class SignalHandler extends SimpleChannelInboundHandler<Envelope> {

    public final RoomInitializer initializer;

    public SignalHandler(RoomInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, Envelope envelope) {
        // Replies complete the futures of this initializer's client, whichever client that is.
        RoomClient client = initializer.client;
        if (envelope.type == 1) {
            // A reply whose sequence has no pending request is dropped.
            CompletableFuture<Envelope> future = client.pendingRequests.get(envelope.sequence);
            if (future != null) {
                future.complete(envelope);
            }
        } else if (client == RoomClient.instance) {
            if (AppServices.instance != null) {
                AppServices.instance.onPush(envelope);
            }
        } else {
            // Pushes on any other client go on to later handlers.
            ctx.fireChannelRead(envelope);
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // The parent runs first, so the inactive event still goes down the pipeline.
        super.channelInactive(ctx);
        if (initializer.client == RoomClient.instance && AppServices.instance != null) {
            AppServices.instance.onSignalClosed(initializer.client);
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        // Any error closes the channel, which leads on to channelInactive.
        cause.printStackTrace();
        ctx.close();
    }
}
