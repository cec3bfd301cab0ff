package app.net.message;

import io.netty.buffer.ByteBuf;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A signalling request: kind is the method ("POST", "AUTH"), payload the request URL.
 */
public class PacketFrame {
    /**
     * Boxed, so a frame can have no sequence yet (null).
     */
    public Integer sequence;
    public String kind;
    public String payload;
    public Map<String, String> attributes = new LinkedHashMap<>();
    public ByteBuf body;
}
