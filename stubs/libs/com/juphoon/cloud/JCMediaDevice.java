/* Stand-in for the Juphoon cloud SDK (vendor library, not served): a plain replacement with only the members the app calls. */
package com.juphoon.cloud;

import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/** Camera, speaker and renderers: their state is kept; no media is captured or shown. */
public class JCMediaDevice {

    private static JCMediaDevice instance;
    private final JCClient client;
    private final JCMediaDeviceCallback callback;
    final List<JCMediaDeviceVideoCanvas> canvases = new ArrayList<>();
    private boolean speakerOn;
    private boolean cameraOpen;
    private int camera;
    int videoAngle;
    int[] screenCapture;

    private JCMediaDevice(JCClient client, JCMediaDeviceCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public static JCMediaDevice create(JCClient client, JCMediaDeviceCallback callback) {
        if (instance == null) {
            instance = new JCMediaDevice(client, callback);
        }
        return instance;
    }

    public static void destroy() {
        instance = null;
    }

    public void setVideoAngle(int angle) {
        videoAngle = angle;
    }

    public void setScreenCaptureProperty(int width, int height, int framerate) {
        screenCapture = new int[]{width, height, framerate};
    }

    public boolean enableSpeaker(boolean enable) {
        speakerOn = enable;
        return true;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    public boolean isCameraOpen() {
        return cameraOpen;
    }

    public boolean switchCamera() {
        camera = 1 - camera;
        client.main.post(callback::onCameraUpdate);
        return true;
    }

    public void stopCamera() {
        cameraOpen = false;
    }

    /** Opens the camera and renders it. */
    public JCMediaDeviceVideoCanvas startCameraVideo(int renderType) {
        cameraOpen = true;
        return startVideo("camera" + camera, renderType);
    }

    /** Renders a video source (a call item's render id or the camera). */
    public JCMediaDeviceVideoCanvas startVideo(String renderId, int renderType) {
        final JCMediaDeviceVideoCanvas canvas = new JCMediaDeviceVideoCanvas(renderId, new SurfaceView(client.context));
        canvases.add(canvas);
        client.main.post(() -> callback.onRenderStart(canvas));
        return canvas;
    }

    public void stopVideo(JCMediaDeviceVideoCanvas canvas) {
        canvases.remove(canvas);
    }
}
