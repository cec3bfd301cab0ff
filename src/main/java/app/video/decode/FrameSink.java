/*
 * Decoded frames reach listener on the decode thread, but only while enabled is true.
 */
package app.video.decode;

import android.graphics.Bitmap;

public class FrameSink {

    public FrameListener listener;

    public boolean enabled;

    public interface FrameListener {
        public void onFrame(Bitmap bitmap);
    }
}
