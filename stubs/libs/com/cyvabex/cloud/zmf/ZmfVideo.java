// Stand-in for the video module of Juphoon's "zmf" media SDK (renamed under com.cyvabex.cloud),
// which is not served: it keeps the orientations set, and the last frame a capture delivered.
package com.cyvabex.cloud.zmf;

import android.util.Log;

import java.nio.ByteBuffer;

public class ZmfVideo {
    private static final String TAG = "ZmfVideo";

    public static int screenOrientation;
    public static int captureListenRotation;
    public static int renderListenRotation;

    /** The last frame captured: its capture id, facing, turn and size, and the I420 bytes. */
    public static String lastCaptureId;
    public static int lastFace;
    public static int lastRotation;
    public static int[] lastSize;
    public static ByteBuffer lastFrame;

    public static void screenOrientation(int orientation) {
        screenOrientation = orientation;
    }

    public static void captureListenRotation(int rotation, int displayRotation) {
        captureListenRotation = rotation;
    }

    public static void renderListenRotation(int rotation, int displayRotation) {
        renderListenRotation = rotation;
    }

    public static int captureOrientation() {
        return screenOrientation;
    }

    public static void onCapture(String captureId, int face, int imageAngle, int captureOrient, int[] size, ByteBuffer frame) {
        lastCaptureId = captureId;
        lastFace = face;
        lastRotation = captureOrient;
        lastSize = size.clone();
        lastFrame = frame;
    }

    public static void onCaptureDidStop(String captureId) {
        if (captureId != null && captureId.equals(lastCaptureId)) {
            lastCaptureId = null;
            lastFrame = null;
        }
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }
}
