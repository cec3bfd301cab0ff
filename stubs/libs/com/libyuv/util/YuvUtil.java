// Stand-in for the app's libyuv JNI wrapper (com.libyuv.util.YuvUtil), which is not served. It
// scales an NV21 camera frame (nearest pixel), turns it by 0/90/180/270 degrees, mirrors it if
// asked, and writes I420, as the camera preview needs for the encoder.
package com.libyuv.util;

public class YuvUtil {

    /** Set by the caller once init has run. */
    public static boolean a;

    /** Sizes are passed to each compressYUV call, so there is nothing to prepare. */
    public static void init(int width, int height, int dstWidth, int dstHeight) {
    }

    public static void OnUnload() {
    }

    /**
     * src: NV21 of width x height; dst: I420 of dstWidth x dstHeight scaled, then turned by
     * degree (so 90/270 give dstHeight x dstWidth) and mirrored left to right.
     */
    public static void compressYUV(byte[] src, int width, int height, byte[] dst, int dstWidth, int dstHeight,
                                   int mode, int degree, boolean isMirror) {
        int ySize = width * height;
        int outY = dstWidth * dstHeight;
        plane(src, 0, width, height, 1, dst, 0, dstWidth, dstHeight, degree, isMirror);
        // NV21 chroma: V then U interleaved at half size; I420 puts U, then V
        plane(src, ySize + 1, width / 2, height / 2, 2, dst, outY, dstWidth / 2, dstHeight / 2, degree, isMirror);
        plane(src, ySize, width / 2, height / 2, 2, dst, outY + outY / 4, dstWidth / 2, dstHeight / 2, degree, isMirror);
    }

    private static void plane(byte[] src, int srcOffset, int srcW, int srcH, int step,
                              byte[] dst, int dstOffset, int w, int h, int degree, boolean mirror) {
        boolean turned = degree == 90 || degree == 270;
        int outW = turned ? h : w;
        int outH = turned ? w : h;
        for (int oy = 0; oy < outH; oy++) {
            for (int ox = 0; ox < outW; ox++) {
                int x = mirror ? outW - 1 - ox : ox;
                int sx;
                int sy;
                if (degree == 90) {
                    sx = oy;
                    sy = h - 1 - x;
                } else if (degree == 180) {
                    sx = w - 1 - x;
                    sy = h - 1 - oy;
                } else if (degree == 270) {
                    sx = w - 1 - oy;
                    sy = x;
                } else {
                    sx = x;
                    sy = oy;
                }
                int px = sx * srcW / w;
                int py = sy * srcH / h;
                dst[dstOffset + oy * outW + ox] = src[srcOffset + (py * srcW + px) * step];
            }
        }
    }
}
