/*
 * Draws decoded video frames onto a SurfaceView, placing each bitmap in a display rectangle chosen
 * by one of three display modes. Surface callbacks turn drawing on and off and feed the surface
 * size into updateDispRect. Whenever the frame size changes, onFrame recomputes the rectangle
 * before painting black and drawing the bitmap into it. Clicks cycle the mode, and each change is
 * saved in shared preferences. The mode and rectangle are guarded by the holder's monitor, while
 * the drawing flag is guarded by the view's own monitor.
 */
package com.welmelin.video.decoder.h264;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import app.video.decode.FrameSink;

public class VideoSurfaceView extends SurfaceView
        implements SurfaceHolder.Callback, View.OnClickListener, FrameSink.FrameListener {
    /**
     * Size of the last frame drawn; both stay 0 until the first frame arrives.
     */
    public int videoWidth;
    public int videoHeight;
    public int surfaceWidth;
    public int surfaceHeight;
    public SurfaceHolder surfaceHolder;
    public Rect dispRect = new Rect();
    public int dispMode;
    public boolean displayEnabled;

    public VideoSurfaceView(Context context) {
        this(context, null);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeepScreenOn(true);
        displayEnabled = false;
        // Before layout a view reports 0 for both sizes, so the real size arrives later through
        // surfaceChanged.
        surfaceWidth = getWidth();
        surfaceHeight = getHeight();
        surfaceHolder = getHolder();
        // Starts in mode 3, stretching over the whole surface; this value is not written to
        // preferences.
        resetDispMode();
        surfaceHolder.addCallback(this);
    }

    private Rect getDispRect() {
        synchronized (surfaceHolder) {
            return dispRect;
        }
    }

    private synchronized void setDisplayEnabled(boolean enabled) {
        displayEnabled = enabled;
    }

    @Override
    public void onFrame(Bitmap bitmap) {
        boolean enabled = false;
        synchronized (this) {
            // Read under the same lock that setDisplayEnabled takes, so the value set by the
            // surface callbacks is seen consistently.
            enabled = displayEnabled;
        }

        if (!enabled || bitmap == null) {
            return;
        }

        // A null canvas drops the frame without drawing anything.
        Canvas canvas = surfaceHolder.lockCanvas();
        if (canvas != null) {
            int frameWidth = bitmap.getWidth();
            int frameHeight = bitmap.getHeight();
            if (videoWidth != frameWidth || videoHeight != frameHeight) {
                videoWidth = frameWidth;
                videoHeight = frameHeight;
                updateDispRect();
            }
            // Clearing to black first leaves bars around the rectangle whenever it does not cover
            // the whole surface.
            canvas.drawColor(Color.BLACK);
            canvas.drawBitmap(bitmap, null, getDispRect(), null);
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    public final void updateDispRect() {
        int width;
        int height;
        int left;
        int top;

        // Mode 1 and any other value not matched fall to the default case.
        switch (dispMode) {
            // Video enlarged 2.5 times, shrunk to fit the surface when too big
            case 2: {
                width = (int) (videoWidth * 2.5);
                height = (int) (videoHeight * 2.5);
                // While the surface size is still 0, no shrinking is done and the enlarged size is
                // used as it is.
                if (surfaceWidth != 0 && surfaceHeight != 0) {
                    if (width > surfaceWidth || height > surfaceHeight) {
                        // Scale down
                        left = surfaceWidth;
                        // Fits the video inside the surface keeping its aspect ratio, trying full
                        // width first and then full height if that is too tall. Example: a 640x480
                        // video in a 1080x720 surface gives 1600x1200, which is too big; width
                        // 1080 gives height 810 > 720, so height becomes 720 and width 960.
                        top = left * videoHeight / videoWidth;
                        if (top > surfaceHeight) {
                            top = surfaceHeight;
                            left = top * videoWidth / videoHeight;
                        }
                        width = left;
                        height = top;
                    }
                }

                // Centers the result. For a 320x240 video in 1080x720, the 800x600 rectangle fits
                // and lands at left 140, top 60; the 960x720 case above lands at left 60, top 0.
                left = (surfaceWidth - width) >> 1;
                top = (surfaceHeight - height) >> 1;
                break;
            }
            // Video stretched over the whole surface
            case 3:
                left = top = 0;
                width = surfaceWidth;
                height = surfaceHeight;
                break;
            // Video in its own size, centered
            default:
                width = videoWidth;
                height = videoHeight;
                // Centered when the video is smaller, otherwise pinned to the top or left edge;
                // 320x240 in 1080x720 gives left 380, top 240.
                left = surfaceWidth > videoWidth ? (surfaceWidth - videoWidth) >> 1 : 0;
                top = surfaceHeight > videoHeight ? (surfaceHeight - videoHeight) >> 1 : 0;
                break;
        }

        synchronized (surfaceHolder) {
            // Right and bottom are the last covered pixel, one less than left plus width.
            dispRect = new Rect(left, top, left + width - 1, top + height - 1);
        }
    }

    public int getDispMode() {
        synchronized (surfaceHolder) {
            return dispMode;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks cycle 1, 2, 3 and back to 1; any other mode value also goes to 1.
        if (dispMode == 1) {
            setDispMode(2);
        } else if (dispMode == 2) {
            setDispMode(3);
        } else {
            setDispMode(1);
        }
    }

    public final void resetDispMode() {
        dispMode = 3;
    }

    public void setDispMode(int dispMode) {
        // An unchanged mode returns before recomputing the rectangle or writing preferences.
        if (dispMode == this.dispMode) {
            return;
        }
        synchronized (surfaceHolder) {
            this.dispMode = dispMode;
        }
        updateDispRect();
        SharedPreferences.Editor editor = getContext().getSharedPreferences(
                "video_surface_view", Context.MODE_PRIVATE).edit();
        editor.putInt("video_disp_mode", this.dispMode);
        // commit writes the preference to storage synchronously on the calling thread.
        editor.commit();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        setDisplayEnabled(true);
        setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only a real size change recomputes the rectangle.
        if (width != surfaceWidth || height != surfaceHeight) {
            synchronized (surfaceHolder) {
                surfaceWidth = width;
                surfaceHeight = height;
            }
            updateDispRect();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        setDisplayEnabled(false);
    }
}
