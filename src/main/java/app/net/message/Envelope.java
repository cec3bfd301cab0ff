package app.net.message;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

/**
 * A decoded signalling frame: a reply (type 1) to the request with the same sequence, or a push
 * (type 2) from the server.
 */
public class Envelope {
    public int type;
    public int sequence;
    public int code;
    public Map<String, String> attributes = new HashMap<>();
    /**
     * Reading the body moves its reader index, so it can be read only once.
     */
    public ByteBuf body;
}
