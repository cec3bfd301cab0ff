/*
 * Holds a native H.264 decoder handle and its frame size. open passes width and height to the
 * native library, so set them first. The handle is 0 when AVPlayerLoad isn't loaded, and close
 * then skips the native call.
 */
package app.video.decode;

import com.welmelin.video.AVPlayerLoad;

public class NativeDecoder {

    public long handle;

    public boolean opened;

    public int[] frameBuffer;

    public int width;

    public int height;

    public void open(){
        if(!opened){
            handle = AVPlayerLoad.loaded ? AVPlayerLoad.H264decoderOpen(width, height) : 0;
            opened = true;
        }
    }

    public void close(){
        if(opened && handle != 0 && AVPlayerLoad.loaded)
            AVPlayerLoad.H264decoderClose(handle);
        opened = false;
    }
}
