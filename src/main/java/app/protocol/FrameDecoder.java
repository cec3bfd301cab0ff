/*
 * Netty inbound decoder that cuts one length-prefixed frame from the stream per call and returns a
 * Packet whose map holds each entry's payload bytes under its key. Nothing is consumed until the
 * header and the whole body are present, and negative or oversized lengths throw.
 */
package app.protocol;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;

/**
 * Frame format: 2 header bytes, 4-byte entry count, 4-byte body length,
 * then per entry a 4-byte key, a 4-byte length and the payload bytes.
 */
public class  FrameDecoder extends ByteToMessageDecoder {
    /**
     * Upper bound on both the body length and each entry's payload length.
     */
    public int maxLen;

    public FrameDecoder(int maxLen) {
        this.maxLen = maxLen;
    }



    @Override
    public void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {

        // Ten bytes is the fixed header: 2 leading bytes plus two 4-byte ints.
        if (in.readableBytes() < 10) {
            return;
        }

        // Marked so that an incomplete body rewinds to the frame start and is retried when more
        // bytes arrive.
        in.markReaderIndex();
        byte[] bytes = new byte[2];
        in.readBytes(bytes);

        int typeLen = in.readInt();//entry count
        int bodyLen = in.readInt();//body length

        if (bodyLen < 0) {
            throw new IllegalArgumentException("bodyLen < 0");
        }
        if (bodyLen > maxLen) {
            throw new IllegalArgumentException("bodyLen > maxLen");
        }

        if (in.readableBytes() < bodyLen) {
            in.resetReaderIndex();
            return;
        }

        int bodyEnd = in.readerIndex() + bodyLen;

        Packet msg = new Packet();

        for (int i = 0; i < typeLen; i++) {
            // Each entry needs its 8-byte key and length inside the body; for example, one entry
            // with 4 payload bytes fits a bodyLen of 12.
            if (bodyEnd - in.readerIndex() < 8) {
                throw new IllegalArgumentException("entry exceeds bodyLen");
            }
            int key = in.readInt();
            int decodeLen = in.readInt();
            if (decodeLen < 0) {
                throw new IllegalArgumentException("decodeLen < 0");
            }
            if (decodeLen > maxLen) {
                throw new IllegalArgumentException("decodeLen > maxLen");
            }
            if (decodeLen > bodyEnd - in.readerIndex()) {
                throw new IllegalArgumentException("decodeLen exceeds bodyLen");
            }
            byte[] b = new byte[decodeLen];
            in.readBytes(b);
            msg.map.put(key, b);
        }

        out.add(msg);
    }
}
