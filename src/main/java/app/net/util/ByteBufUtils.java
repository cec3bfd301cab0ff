package app.net.util;

import io.netty.buffer.ByteBuf;

public class ByteBufUtils {
    /**
     * Reads every readable byte of the buffer.
     */
    public static byte[] readAllBytes(ByteBuf buf) {
        byte[] bytes = new byte[buf.readableBytes()];
        // Advances the reader index, leaving nothing readable in the buffer.
        buf.readBytes(bytes);
        return bytes;
    }
}
