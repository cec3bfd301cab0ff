package net.evvanor;

import com.google.protobuf.MessageLite;
import tcp.TcpProtos.TcpResponse;

public class FrameDecoder extends ProtoFrameDecoder<TcpResponse>
{
    /**
     * The prototype supplies the parser; the base class casts each parsed header to TcpResponse.
     */
    public FrameDecoder(MessageLite prototype)
    {
        super(prototype);
    }
}
