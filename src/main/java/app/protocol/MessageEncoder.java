/*
 * Outbound Netty encoder that turns a Packet into the frame FrameDecoder reads. encode serialises
 * the map into a temporary buffer first, because the header needs the body length before the body
 * is written. It then writes the 2-byte marker, the entry count, the body length and the body, and
 * releases the temporary buffer in every case. write wraps the superclass write to attach a
 * completion listener and rethrows any failure unchecked.
 */
package app.protocol;

import app.log.Logger2;
import app.log.LoggerFactory;
import app.protocol.message.AudioPacket;
import app.protocol.message.AudioVideoPacket;
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.handler.codec.MessageToByteEncoder;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.nio.charset.Charset;

public class MessageEncoder extends MessageToByteEncoder {
    public  Logger2 logger = LoggerFactory.getLogger(MessageEncoder.class);

    @Override
    public void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) {

        Packet packet = (Packet) msg;
        ByteBuf buffer = ctx.alloc().buffer();
        PacketWriter writer = new PacketWriter(buffer);
        try {
            writer.writeMap(packet.map);
            // The entry count equals the map size because writeMap either writes every entry or
            // throws.
            int size = packet.map.size();

            if (msg instanceof AudioVideoPacket){
                AudioVideoPacket audioVideo = (AudioVideoPacket)msg;
                String message = " ==========  seq =" + audioVideo.seq
                        +" fromuid=" + audioVideo.fromUid
                        +"Audiodata length ="+audioVideo.audioData.length
                        +"Videodata length ="+(null==audioVideo.videoData?0:audioVideo.videoData.length)
                        +"roomid = " + audioVideo.roomid
                        +"serviceTime = " + audioVideo.serviceTime
                        +"buffer length = " + buffer.readableBytes();
            } else if (msg instanceof AudioPacket){
                AudioPacket audio = (AudioPacket)msg;
                String message = " seq =" + audio.seq
                        +"current length ="+audio.audioData.length
                        +"roomid = " + audio.roomid
                        +"serviceTime = " + audio.serviceTime
                        +" buffer length = "+buffer.readableBytes();
            }

            // The body length is the temporary buffer's writer index; for example, one Integer
            // entry gives 4 + 4 + 4 = 12.
            int length = buffer.writerIndex();
            // "mu" encodes to exactly 2 bytes in UTF-8, filling the 2 leading bytes FrameDecoder
            // reads past.
            out.writeBytes("mu".getBytes(Charset.forName("utf-8")));
            out.writeInt(size);
            out.writeInt(length);
            // Copies the body's readable bytes into out; the finally block then releases the
            // temporary buffer even if a write throws.
            out.writeBytes(buffer);
        } finally {
            buffer.release();
        }

    }

    @Override
    public void write(final ChannelHandlerContext ctx, final Object msg, ChannelPromise promise) {
        try {
            super.write(ctx, msg, promise);
            // The listener runs once the write future completes, whether it succeeded or failed.
            promise.addListener(new GenericFutureListener<Future<? super Void>>() {

                @Override
                public void operationComplete(Future<? super Void> future) {
                    if (msg instanceof AudioVideoPacket){
                        AudioVideoPacket audioVideo = (AudioVideoPacket)msg;
                        String message = " EncodeHandler==========  seq ="+audioVideo.seq;
                    }else if (msg instanceof AudioPacket){
                        AudioPacket audio = (AudioPacket)msg;
                        String message = "EncodeHandler seq ="+audio.seq;
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged.
        throw (T) thrown;
    }


}
