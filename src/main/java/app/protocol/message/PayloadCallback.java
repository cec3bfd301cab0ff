/*
 * Callback that receives a decoded map of keys to raw entry bytes.
 */
package app.protocol.message;

import java.util.HashMap;

public interface PayloadCallback {
    void process(HashMap<Integer, byte[]> packet);
}
