/*
 * Base message: an insertion-ordered map from integer keys to values, filled by each subclass's
 * encoder() for sending or by FrameDecoder with raw bytes on receipt.
 */
package app.protocol;

import app.media.util.DeviceUtils2;
import app.video.call.AppServices;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class Packet<T> implements Serializable {
    public int Type;
    public LinkedHashMap<Integer, Object> map = new LinkedHashMap<>();

    /**
     * Adds the session key and token as entries 13 and 12 only when a session exists.
     */
    public void encoder() {
        if (AppServices.getInstance().session != null) {
            map.put(13, AppServices.getInstance().session.key);
            map.put(12, AppServices.getInstance().session.token);
        }
    }

    /**
     * Reads the type from entry 1, or -1 if it is missing or empty.
     */
    public int getType() {
        // Expects byte[] values, as FrameDecoder stores them.
        byte[] type = (byte[])map.get(1);
        if (type == null || type.length <= 0) return -1;

        Type =  DeviceUtils2.bytesToInt(type);
        return Type;
    }
}
