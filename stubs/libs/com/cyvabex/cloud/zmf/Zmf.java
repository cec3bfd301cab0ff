// Stand-in for the frame conversion of Juphoon's "zmf" media SDK (renamed under
// com.cyvabex.cloud), which is not served: it crops and turns packed I420 frames.
package com.cyvabex.cloud.zmf;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Zmf {

    /** Capture enhancements asked for, by type. */
    public static final Map<Integer, String> enhancements = new ConcurrentHashMap<>();

    /**
     * Crops croppedSize[0] x croppedSize[1] at (cropX, cropY) out of the width x height I420 frame
     * src, turns it by angle (0, 90, 180, 270) into dst and, for 90 and 270, swaps croppedSize.
     * Returns 0, or -1 for a format other than I420 or a crop that does not fit.
     */
    public static int convertToI420(ByteBuffer dst, int format, Object src, int width, int height,
                                    int angle, int cropX, int cropY, int[] croppedSize) {
        int w = croppedSize[0];
        int h = croppedSize[1];
        if (format != YuvBuffer.FORMAT_I420 || cropX + w > width || cropY + h > height) {
            return -1;
        }
        ByteBuffer in = (ByteBuffer) src;
        dst.clear();
        int[] offsets = {0, width * height, width * height * 5 / 4};
        for (int p = 0; p < 3; p++) {
            int shift = p == 0 ? 0 : 1;
            int pw = w >> shift;
            int ph = h >> shift;
            boolean turned = angle == 90 || angle == 270;
            int outW = turned ? ph : pw;
            int outH = turned ? pw : ph;
            for (int oy = 0; oy < outH; oy++) {
                for (int ox = 0; ox < outW; ox++) {
                    int sx = angle == 90 ? oy : angle == 180 ? pw - 1 - ox : angle == 270 ? pw - 1 - oy : ox;
                    int sy = angle == 90 ? ph - 1 - ox : angle == 180 ? ph - 1 - oy : angle == 270 ? ox : oy;
                    int x = (cropX >> shift) + sx;
                    int y = (cropY >> shift) + sy;
                    dst.put(in.get(offsets[p] + y * (width >> shift) + x));
                }
            }
        }
        dst.flip();
        if (angle == 90 || angle == 270) {
            croppedSize[0] = h;
            croppedSize[1] = w;
        }
        return 0;
    }

    public static int onCaptureEnhance(int type, String value) {
        enhancements.put(type, value);
        return 0;
    }
}
