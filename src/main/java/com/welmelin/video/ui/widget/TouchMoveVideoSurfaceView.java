/*
 * Shows one side of a video call on a SurfaceView, acting either as the local camera view
 * (codeStatus 1) or as the remote view fed decoded frames (codeStatus 0). It registers itself for
 * phone status changes with the call controller. When the call is picked up, it either configures
 * and starts the session's H.264 encoder, or hooks itself into the decoder's frame sink and starts
 * decoding. Surface callbacks start and stop the camera preview or rendering. In encode mode the
 * first surface size is saved while the view expands to full screen, and that size is restored at
 * pickup.
 */
package com.welmelin.video.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import app.log.Logger2;
import app.log.LoggerFactory;
import app.media.codec.video.H264Encoder;
import app.media.codec.video.VideoEncodeTask;
import app.media.codec.video.VideoEncoder;
import app.media.util.DeviceUtils2;
import app.ui.anim.TouchMoveAnimListener;
import app.video.call.AppServices;
import app.video.call.CallManager;
import app.video.call.CallSession;
import app.video.call.CameraPreview;
import app.video.decode.FrameSink;
import app.video.decode.VideoDecoder;

import com.welmelin.video.PhoneStatus;
import com.welmelin.video.callback.PhoneStatusListener;

public class TouchMoveVideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback,
        FrameSink.FrameListener, PhoneStatusListener {

    public SurfaceHolder surfaceHolder;
    public boolean displayEnabled;
    public CallSession session;
    public AppServices appServices;
    public DecodeViewListener decodeViewListener;
    public Logger2 logger = LoggerFactory.getLogger(getClass());
    public final String tag = TouchMoveVideoSurfaceView.class.getSimpleName();
    public boolean finished = false;
    public Context context;
    /**
     * Starts at 2, which matches neither mode constant: until setCodeStatus or toggleCodeStatus
     * picks one, pickup does nothing and surfaceDestroyed only stops the preview.
     */
    public int codeStatus = 2;
    public final static int SurfaceView_DECODE = 0;       //解码状态
    public final static int SurfaceView_ENCODE = 1;       //编码状态
    public boolean topShow = false;
    /**
     * Size of the first encode-mode surface, kept so the view can go back to it at pickup; 0 means
     * not captured yet.
     */
    public int preWidth = 0;
    public int preHeight = 0;
    public int statusBarHeight = 0;
    public int navigationBarHeight = 0;
    /**
     * Chooses at pickup between running a 500 ms ValueAnimator with a TouchMoveAnimListener and
     * setting the saved size directly.
     */
    public boolean preAnimation = true;

    public TouchMoveVideoSurfaceView(Context context) {
        this(context, null);
    }

    public TouchMoveVideoSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchMoveVideoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Session and controller are taken from the CallManager singleton once, when the view is
        // built.
        this.session = CallManager.getInstance().getSession();
        this.appServices = CallManager.getInstance().getController();
        this.surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        setKeepScreenOn(true);
        logger.log(tag, codeStatus + "TouchMoveVideoSurfaceView  create: ");
        // This registration is undone in onDetachedFromWindow.
        appServices.addPhoneStatusListener(this);
        statusBarHeight = DeviceUtils2.getStatusBarHeight(context);
        navigationBarHeight = DeviceUtils2.getNavigationBarHeight(context);

    }

    private synchronized void setDisplayEnabled(boolean enabled) {
        displayEnabled = enabled;
    }

    @Override
    public void PhoneStatusChanged(int phoneStatus, int action, String uid) {
        if (codeStatus == 1) {
            if (phoneStatus == PhoneStatus.PHONE_PICKUP) {
                session.localView = this;

                //設置編碼分辨率
                int width = AppServices.encodeWidth;
                int height = AppServices.encodeHeight;
                //設置編碼fps
                int fps = AppServices.encodeFps;

                // The encoder is held in the session's videoEncoder field and must be a
                // VideoEncoder, or the cast fails.
                VideoEncoder videoEncoder = (VideoEncoder) session.videoEncoder;
                // The encode size comes from the static settings in AppServices, not from this
                // view's size.
                videoEncoder.width = width;
                videoEncoder.height = height;

                H264Encoder h264Encoder = videoEncoder.h264Encoder;
                byte[] outputBuffer = h264Encoder.outputBuffer;
                // An existing output buffer means the encoder was set up before. It is closed and
                // reopened only when the input size changed, and the buffer grows to at least
                // width*height bytes but never shrinks; for example, 640x480 needs 307200 bytes,
                // so a smaller buffer is replaced.
                if (outputBuffer != null) {
                    // 与之前设置的值不一样时需要重新设置
                    if (h264Encoder.inputWidth != width || h264Encoder.inputHeight != height) {
                        h264Encoder.inputWidth = width;
                        h264Encoder.inputHeight = height;
                        if (outputBuffer.length < (width * height)) {
                            h264Encoder.outputBuffer = new byte[width * height];
                        }
                        h264Encoder.close();
                        h264Encoder.open();
                    }

                    if (h264Encoder.frameRate != fps) {
                        h264Encoder.frameRate = fps;
                    }
                } else {
                    // With no buffer yet, size and frame rate are set directly and a buffer of
                    // width*height bytes is allocated.
                    h264Encoder.inputWidth = width;
                    h264Encoder.inputHeight = height;
                    h264Encoder.frameRate = fps;
                    if (outputBuffer == null || outputBuffer.length < (width * height)) {
                        h264Encoder.outputBuffer = new byte[width * height];
                    }
                }

                // open runs on every pickup, including after the close and open above.
                videoEncoder.h264Encoder.open();

                // A task is submitted to the encoder's executor only when its started flag is
                // false.
                if (!videoEncoder.started) {
                    videoEncoder.executor.execute(new VideoEncodeTask(videoEncoder, appServices));
                }
                if (preAnimation) {
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 100f);
                    valueAnimator.setTarget(this);
                    valueAnimator.setDuration(500).start();
                    valueAnimator.addUpdateListener(new TouchMoveAnimListener(this));
                } else {
                    // Without animation the view is set straight back to the size captured in
                    // surfaceChanged.
                    setLayoutSize(preWidth, preHeight);
                }
            }
        } else if (codeStatus == 0) {
            if (phoneStatus == PhoneStatus.PHONE_PICKUP) {
                session.remoteView = this;
                VideoDecoder videoDecoder = session.videoDecoder;
                // Pointing the sink's listener at this view makes decoded bitmaps arrive in
                // onFrame.
                videoDecoder.frameSink.listener = this;
                // When the decoder's initialized flag is set, it is cleared and a new decode
                // thread is created and started; otherwise the current thread state is left alone.
                if (videoDecoder.initialized) {
                    videoDecoder.initialized = false;
                    videoDecoder.decodeThread = videoDecoder.new DecodeThread();
                    videoDecoder.decodeThread.start();
                }
                videoDecoder.frameSink.enabled = true;
            }
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.setDisplayEnabled(true);

        setBackgroundColor(Color.argb(0, 0, 0, 0));
        if (codeStatus == SurfaceView_ENCODE) {
            // Camera preview in CIF size on this surface
            CameraPreview preview = session.preview;
            SurfaceHolder previewHolder = this.getHolder();
            preview.startTime = 0L;
            // The camera preview runs at 352x288 on this view's own holder, with its start time
            // reset to 0.
            preview.previewWidth = 352;
            preview.previewHeight = 288;
            preview.surfaceHolder = previewHolder;
            preview.start();
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (codeStatus == SurfaceView_DECODE) {
            // The decode-mode listener hears about every surface size change, even after finished
            // is set.
            if (decodeViewListener != null) {
                decodeViewListener.onLayoutChanged(getLayoutParams());
            }
        }
        // Once toggleCodeStatus has set finished, the size capture below no longer runs.
        if (finished) {
            return;
        }

        // Only the first encode-mode surfaceChanged saves the size and expands the view to the
        // display's full pixel size. Because preWidth is then nonzero, later calls, including any
        // caused by this resize, skip this step.
        if (preWidth == 0 && codeStatus == SurfaceView_ENCODE) {
            preWidth = width;
            preHeight = height;
            setLayoutSize(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        }


    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.setDisplayEnabled(false);
        if (codeStatus == SurfaceView_DECODE) {
            // Decode mode turns off the session's rendering; encode mode and the initial mode 2
            // stop the camera preview.
            session.disableRendering();
        } else if (codeStatus == SurfaceView_ENCODE) {
            session.preview.stop();
        } else if (codeStatus == 2) {
            session.preview.stop();
        }
    }

    @Override
    public void onFrame(Bitmap bitmap) {
        boolean enabled = false;
        synchronized (this) {
            enabled = displayEnabled;
        }

        if (!enabled || bitmap == null) {
            return;
        }

        // onBeforeDraw runs only when drawing is enabled and the bitmap is not null, before the
        // canvas is locked.
        if (decodeViewListener != null) {
            decodeViewListener.onBeforeDraw();
        }

        Canvas canvas = surfaceHolder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.BLACK);
            // Unlike VideoSurfaceView, the bitmap is stretched over the whole view with no aspect
            // handling.
            canvas.drawBitmap(bitmap, null,
                    new Rect(0, 0, getWidth(), getHeight()), null);
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes the constructor's addPhoneStatusListener by removing this view from the
        // controller's listener list.
        appServices.statusListeners.remove(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void phoneTypeChage() {

    }

    public void setDecodeViewListener(DecodeViewListener listener) {
        this.decodeViewListener = listener;
    }

    public void setIsfloat(boolean isfloat) {

    }

    @Override
    public void settime(int timer) {

    }

    public void toggleCodeStatus() {
        // Sets finished so surfaceChanged stops capturing the encode size; only modes 0 and 1 are
        // swapped, and 2 stays as it is.
        finished = true;
        if (codeStatus == SurfaceView_ENCODE) {
            codeStatus = SurfaceView_DECODE;
        } else if (codeStatus == SurfaceView_DECODE) {
            codeStatus = SurfaceView_ENCODE;
        }
    }

    public void setCodeStatus(int codeStatus) {
        this.codeStatus = codeStatus;
    }

    public void setTopshow(boolean topshow) {
        this.topShow = topshow;
    }

    public final void setLayoutSize(int w, int h) {
        // Needs layout params already set, normally by a parent, since they are changed in place
        // and reapplied; setLayoutParams then requests a new layout.
        ViewGroup.LayoutParams lp = this.getLayoutParams();
        lp.width = w;
        lp.height = h;
        this.setLayoutParams(lp);
    }

    public void setPreAnimation(boolean preAnimation) {
        this.preAnimation = preAnimation;
    }

    /**
     * Callbacks for the decode-mode view: layout params on each surface change, and a hook before
     * each frame is drawn.
     */
    public interface DecodeViewListener {
        void onLayoutChanged(ViewGroup.LayoutParams lp);

        void onBeforeDraw();
    }
}
