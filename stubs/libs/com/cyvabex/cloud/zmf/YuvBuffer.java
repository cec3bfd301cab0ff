// Stand-in for the image buffer of Juphoon's "zmf" media SDK (renamed under com.cyvabex.cloud),
// which is not served: it copies a YUV_420_888 camera image into packed I420.
package com.cyvabex.cloud.zmf;

import android.media.Image;

import java.nio.ByteBuffer;

public class YuvBuffer {
    /** The only format this buffer holds. */
    public static final int FORMAT_I420 = 1;

    private ByteBuffer buffer;
    private int width;
    private int height;

    public YuvBuffer(Image image) {
        update(image);
    }

    public void update(Image image) {
        width = image.getWidth();
        height = image.getHeight();
        int size = width * height * 3 / 2;
        if (buffer == null || buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size);
        }
        buffer.clear();
        Image.Plane[] planes = image.getPlanes();
        for (int p = 0; p < 3; p++) {
            int w = p == 0 ? width : width / 2;
            int h = p == 0 ? height : height / 2;
            ByteBuffer src = planes[p].getBuffer();
            int rowStride = planes[p].getRowStride();
            int pixelStride = planes[p].getPixelStride();
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    buffer.put(src.get(y * rowStride + x * pixelStride));
                }
            }
        }
        buffer.flip();
    }

    public int zmfFormat() {
        return FORMAT_I420;
    }

    public ByteBuffer buffer() {
        return buffer;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }
}
