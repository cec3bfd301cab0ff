/*
 * Loads the native codec library at most once per process and exposes its native H.264 encoder and
 * decoder entry points as static methods; loadNativeLibrary has to succeed before any native
 * method is called, and the loaded flag records whether it did.
 */
package com.welmelin.video;

public class AVPlayerLoad {
    public static boolean loaded = false;
    /**
     * Synchronized so concurrent callers cannot both attempt the load; after a failed load, loaded
     * stays false, so a later call tries again.
     */
    public static synchronized void loadNativeLibrary() {
        if (!loaded) {
            try {
                System.loadLibrary("h26xcoder");
                loaded = true;
            } catch (UnsatisfiedLinkError e) {
                // No codec library on this device: loaded stays false and the codec calls are
                // skipped (see NativeDecoder, H264Encoder).
                android.util.Log.w("AVPlayerLoad", e.getMessage());
            }
        }
    }

    public static native long H264encoderOpen(int codecType, int width, int height);
    public static native int H264encoderYuvdata(long encoder, byte[] rgbin, int width, byte[] h264out, int h264len);
    public static native int H264encoderrClose(long encoder);
    public static native long H264decoderOpen(int codecType, int h264outlen);
    public static native int H264decoderFrameRGB565(long decoder, byte[] h264in, int h264len, int width, int height, int[] rgbout);
    public static native int H264decoderClose(long decoder);
}
