/*
 * Appends the given handlers, in list order, to the pipeline of each channel it initializes; the
 * same handler instances go into every such channel.
 */
package app.net.netty;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelInitializer;

import java.util.List;

public class PipelineInitializer extends ChannelInitializer<Channel> {
    public List<ChannelHandler> handlers;

    public PipelineInitializer(List<ChannelHandler> handlers) {
        this.handlers = handlers;
    }

    @Override
    public void initChannel(Channel ch) {
        for (ChannelHandler handler : handlers) {
            ch.pipeline().addLast(handler);
        }
    }
}
