package net.evvanor;

import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;

import app.net.message.Envelope;
import tcp.TcpProtos.Kv;
import tcp.TcpProtos.ResponseType;
import tcp.TcpProtos.TcpResponse;
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.CorruptedFrameException;
import lombok.SneakyThrows;

import java.util.List;

/**
 * Frame layout: a varint header length, a protobuf TcpResponse header of that length, then dataLen
 * payload bytes. Each complete frame becomes one Envelope.
 */
public abstract class ProtoFrameDecoder<T extends Message> extends ByteToMessageDecoder
{
    public MessageLite prototype;

    public ProtoFrameDecoder(MessageLite prototype)
    {
        this.prototype = prototype;
    }

    @Override
    public void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out)
    {
        // Marks the frame start so every incomplete-input path can rewind here and wait for more
        // bytes.
        in.markReaderIndex();

        // Wait until the length prefix is available and valid.
        int oldReaderIndex = in.readerIndex();
        int length = 0;
        if (in.isReadable()) {
            in.markReaderIndex();
            {
                // The header length is a varint of up to five bytes.
                int bodyLength;
                {
                    // Each byte carries 7 bits, lowest group first, and a clear high bit ends the
                    // number. Example: bytes 0xAC 0x02 give 0x2C | (2 << 7) = 300.
                    int b = in.readByte();
                    int result = 0;
                    if (b >= 0) {
                        result = b;
                    } else {
                        result = b & 0x7f;
                        if (!in.isReadable()) {
                            // Too few bytes for the varint: rewinding makes readerIndex equal
                            // oldReaderIndex, so the check below returns and waits.
                            in.resetReaderIndex();
                        } else {
                            b = in.readByte();
                            if (b >= 0) {
                                result |= b << 7;
                            } else {
                                result |= (b & 0x7f) << 7;
                                if (!in.isReadable()) {
                                    in.resetReaderIndex();
                                } else {
                                    b = in.readByte();
                                    if (b >= 0) {
                                        result |= b << 14;
                                    } else {
                                        result |= (b & 0x7f) << 14;
                                        if (!in.isReadable()) {
                                            in.resetReaderIndex();
                                        } else {
                                            b = in.readByte();
                                            if (b >= 0) {
                                                result |= b << 21;
                                            } else {
                                                result |= (b & 0x7f) << 21;
                                                if (!in.isReadable()) {
                                                    in.resetReaderIndex();
                                                } else {
                                                    b = in.readByte();
                                                    // The fifth byte supplies the top bits; if its high
                                                    // bit is set, a sixth byte would follow, and the
                                                    // frame is rejected.
                                                    result |= b << 28;
                                                    if (b < 0) {
                                                        throw new CorruptedFrameException(
                                                                "malformed varint.");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    bodyLength = result;
                }
                length = bodyLength;
            }
        }

        // Has an entire length prefix been decoded?
        if (oldReaderIndex == in.readerIndex()) {
            return;
        }

        // A fifth byte of 8 or more, shifted left by 28, sets the sign bit and gives a negative
        // length.
        if (length < 0) {
            throw new CorruptedFrameException("negative length: " + length);
        }

        // Rewinds to the frame start, so the varint is read again on the next call.
        if (in.readableBytes() < length) {
            in.resetReaderIndex();
            return;
        }

        // Reached only once the whole header is buffered; the payload is checked afterwards.
        decodeFrame(in, length, out, ctx);
    }

    // Called once the whole header is available; reads it and, if complete, the data behind it.
    @SneakyThrows
    private void decodeFrame(ByteBuf in, int headerLength, List<Object> out, ChannelHandlerContext ctx)
    {
        // The header bytes are consumed before the payload check; a short payload rewinds to the
        // mark set in decode, and this parse is dropped.
        byte[] tcpResponseBytes = new byte[headerLength];
        in.readBytes(tcpResponseBytes);

        TcpResponse tcpResponse
                = (TcpResponse)prototype.getParserForType().parseFrom(tcpResponseBytes);

        int dataLen = tcpResponse.getDataLen();
        if (dataLen < 0) {
            throw new CorruptedFrameException("negative data length: " + dataLen);
        }
        //continue to receive if the message body is not full.
        if (in.readableBytes() < dataLen) {
            in.resetReaderIndex();
            return;
        }

        // readBytes fills the buffer's writable space, which is exactly dataLen bytes. The
        // Envelope owns the copy.
        ByteBuf dataBuffer = ctx.alloc().heapBuffer(dataLen);
        in.readBytes(dataBuffer);

        //parse the payload...
        Envelope env = new Envelope();
        // 1 marks a response, 2 a push.
        if (ResponseType.Resp.equals(tcpResponse.getType())) {
            // Any type other than Resp or Push throws UnsupportedOperationException, and the
            // decode fails.
            env.type = 1;
        } else if (ResponseType.Push.equals(tcpResponse.getType())) {
            env.type = 2;
        } else {
            throw new UnsupportedOperationException();
        }
        env.sequence = tcpResponse.getSeq();
        env.code = tcpResponse.getCode();

        // If a key repeats, the last value wins.
        for (Kv k : tcpResponse.getKvList()) {
            env.attributes.put(k.getKey(), k.getVal());
        }
        env.body = dataBuffer;

        out.add(env);
    }
}
