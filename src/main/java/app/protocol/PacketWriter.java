/*
 * Serialises a packet map into a ByteBuf as consecutive entries, each a 4-byte key, a 4-byte
 * length and the payload, in LinkedHashMap insertion order. Strings go out as UTF-8 bytes and
 * numbers at fixed widths, so FrameDecoder can read each entry back as raw bytes under its key.
 */
package app.protocol;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map.Entry;

public class PacketWriter {

    public PacketWriter(ByteBuf buf) {
        this.buf = buf;
    }

    /**
     * The target buffer; writes advance its writer index, which MessageEncoder takes as the body
     * length.
     */
    public ByteBuf buf;


    public void writeMap(final LinkedHashMap<Integer, Object> map) {
        Iterator<Entry<Integer, Object>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Entry<Integer, Object> entry =
                    it.next();
            Integer type = entry.getKey();
            Object value = entry.getValue();
            // A null value matches none of the type checks and ends in the exception at the
            // bottom.
            if (value instanceof String) {
                int t = type;
                String s = (String) value;
                buf.writeInt(t);
                if (s != null) {
                    // The length is the UTF-8 byte count, not the character count; for example,
                    // "é" gives length 2.
                    byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
                    int len = bytes.length;
                    buf.writeInt(len);
                    buf.writeBytes(bytes);
                }
            } else if (value instanceof byte[]) {//byte[]
                int t = type;
                byte[] s = (byte[]) value;
                buf.writeInt(t);
                if (s != null) {
                    int len = s.length;
                    buf.writeInt(len);
                    buf.writeBytes(s);
                }else{
                    int len = 0;
                    buf.writeInt(len);
                }
            } else if (value instanceof Byte) {//byte
                int t = type;
                byte b = (Byte) value;
                int len = 1;
                buf.writeInt(t);
                buf.writeInt(len);
                buf.writeByte(b);
            } else if (value instanceof Integer) {//int
                int t = type;
                int b = (Integer) value;
                int len = 4;
                buf.writeInt(t);
                buf.writeInt(len);
                buf.writeInt(b);
            } else if (value instanceof Long) {//long
                int t = type;
                long b = (Long) value;
                int len = 8;
                buf.writeInt(t);
                buf.writeInt(len);
                buf.writeLong(b);
            }else if (value instanceof ByteBuf) {//ByteBuf
                int t = type;
                ByteBuf buffer = (ByteBuf) value;
                buf.writeInt(t);
                if (buffer != null) {
                    int len = buffer.readableBytes();
                    buf.writeInt(len);
                    // Copying advances the source buffer's reader index, leaving it drained.
                    buf.writeBytes(buffer);
                }else{
                    int len = 0;
                    buf.writeInt(len);
                }
            } else {
                throw new UnsupportedOperationException();
            }
        }
    }
}
