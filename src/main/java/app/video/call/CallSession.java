/*
 * Owns the call's video parts: camera preview, encoder, decoder, and the local and remote views.
 * The constructor loads the native library and then creates them. It registers itself as the
 * preview's frame listener, so each captured frame reaches bytesReady and is queued for the
 * encoder.
 */
package app.video.call;

import android.content.Context;
import android.view.SurfaceView;

import com.welmelin.video.AVPlayerLoad;

import app.media.codec.VideoSink;
import app.media.codec.video.VideoEncoder;
import app.video.decode.FrameSink;
import app.video.decode.VideoDecoder;

public class CallSession implements CameraPreview.FrameListener {
    public CameraPreview preview;
    public VideoDecoder videoDecoder;
    public VideoSink videoEncoder;

    public SurfaceView localView;

    public SurfaceView remoteView;

    public CallSession(Context context) {
        AVPlayerLoad.loadNativeLibrary();

        // Recording components
        preview = new CameraPreview();
        preview.setFrameListener(this);
        preview.setContext(context);

        videoEncoder = new VideoEncoder();

        // Playback component
        videoDecoder = new VideoDecoder(new FrameSink());
    }

    public void disableRendering() {
        // Turns off the decoder's frame sink, so decoded frames no longer reach the view.
        videoDecoder.frameSink.enabled = false;
    }


    @Override
    public void bytesReady(byte[] data) {
        VideoEncoder encoder = (VideoEncoder) videoEncoder;
        if (encoder.getStarted()) {
            // At most one frame is kept in the queue. Any waiting frame is dropped before the new
            // one is added, so the encoder always takes the latest. Frames that arrive while the
            // encoder is stopped are discarded.
            if (encoder.getFrameQueue().size() >= 1) {
                encoder.getFrameQueue().poll();
            }
            encoder.getFrameQueue().add(data);
        }

    }
}
