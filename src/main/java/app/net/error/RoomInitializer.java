/*
 * Sets up the pipeline of each new client channel: inbound bytes go through a frame decoder built
 * with TcpResponse's default instance before reaching SignalHandler, and outbound writes pass
 * through the frame encoder.
 */
package app.net.error;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;

import net.evvanor.FrameDecoder;
import net.evvanor.FrameEncoder;
import tcp.TcpProtos;

public class RoomInitializer extends ChannelInitializer {

    public final RoomClient client;

    public RoomInitializer(RoomClient roomClient) {
        this.client = roomClient;
    }

    @Override
    public void initChannel(Channel channel) {
        ChannelPipeline pipeline = ((io.netty.channel.socket.SocketChannel) channel).pipeline();

        pipeline.addLast("tcpDecoder", new FrameDecoder(TcpProtos.TcpResponse.getDefaultInstance()));
        pipeline.addLast("tcpEncoder", new FrameEncoder());

        pipeline.addLast("process", new SignalHandler(this));
    }
}
