package net.evvanor;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import app.net.message.PacketFrame;
import tcp.TcpProtos.Kv;
import tcp.TcpProtos.TcpRequest;

import java.util.Map;

public class FrameEncoder extends BaseMessageEncoder
{
    public FrameEncoder() {}

    @Override
    public void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out)
    {
        // Only PacketFrame messages are accepted; any other type fails the cast.
        PacketFrame frame = (PacketFrame)msg;
        TcpRequest.TcpRequestBuilder req = TcpRequest.newBuilder();
        req.setSeq(frame.sequence.intValue());
        req.setMethod(frame.kind);
        // URL
        if (frame.payload != null) {
            req.setUrl(frame.payload);
        }
        // KV
        for (Map.Entry<String, String> entry : frame.attributes.entrySet()) {
            if (entry.getValue() == null) {
                req.addKv(Kv.newBuilder().setKey(entry.getKey()).build());
            } else {
                req.addKv(Kv.newBuilder().setKey(entry.getKey()).setVal(entry.getValue()).build());
            }
        }

        //set the data length
        if (frame.body != null) {
            // The length comes from readableBytes, the same count the copy below takes.
            req.setDataLen(frame.body.readableBytes());
        } else {
            req.setDataLen(0);
        }
        //complete tcp header
        TcpRequest tcpRequest = req.build();

        byte[] header = tcpRequest.toByteArray();
        byte[] body = null;
        if (frame.body == null) {
            body = new byte[0];
        } else {
            body = new byte[frame.body.readableBytes()];
            // Consumes the body's readable bytes.
            frame.body.readBytes(body);
        }

        int length = header.length;
        int lengthBytes;
        // Counts the varint bytes needed at 7 bits per byte: a header of 127 bytes or fewer needs
        // 1 byte, and one of 200 bytes needs 2.
        if ((length & (~0 << 7)) == 0) {
            lengthBytes = 1;
        } else if ((length & (~0 << 14)) == 0) {
            lengthBytes = 2;
        } else if ((length & (~0 << 21)) == 0) {
            lengthBytes = 3;
        } else if ((length & (~0 << 28)) == 0) {
            lengthBytes = 4;
        } else {
            lengthBytes = 5;
        }
        // Reserves all the space once, so the writes below never grow the buffer in steps.
        out.ensureWritable(lengthBytes + header.length + body.length);//varint length + header + body
        {
            // Write the header length as a varint.
            int value = header.length;
            {
                while (true) {
                    // Writes the lowest 7 bits first, setting 0x80 on every byte but the last; 300
                    // becomes 0xAC 0x02, which ProtoFrameDecoder reads back.
                    if ((value & ~0x7F) == 0) {
                        out.writeByte(value);
                        break;
                    } else {
                        out.writeByte((value & 0x7F) | 0x80);
                        value = value >>> 7;
                    }
                }
            }
        }
        out.writeBytes(header);
        out.writeBytes(body);
    }
}
