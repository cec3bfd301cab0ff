/*
 * Wrapper over a native H.264 encoder handle. open takes its size and frame rate from the fields
 * and marks the wrapper opened even when the library isn't loaded (handle 0). close frees only a
 * nonzero handle.
 */
package app.media.codec.video;

import com.welmelin.video.AVPlayerLoad;

/**
 * 基于AVPlayerLoad native接口的H264编码器
 */
public class H264Encoder  {

    public long handle;
    public boolean opened;

    public int inputWidth;
    public int inputHeight;
    public int frameRate;
    /**
     * VideoEncodeTask throws and drops the frame while this is null, so the caller must set it
     * first.
     */
    public byte[] outputBuffer;

    public H264Encoder() {

    }

    public void close() {
        if (opened && handle != 0 && AVPlayerLoad.loaded) {
            AVPlayerLoad.H264encoderrClose(handle);
        }
        opened = false;
    }

    public void open() {
        if (!opened) {
            handle = AVPlayerLoad.loaded ? AVPlayerLoad.H264encoderOpen(inputWidth, inputHeight, frameRate) : 0;
            opened = true;
        }
    }
}
