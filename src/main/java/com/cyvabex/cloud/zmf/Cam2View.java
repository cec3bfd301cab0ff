/*
 * Captures camera frames through the camera2 API and hands each one, converted to I420, to
 * ZmfVideo. start() picks an output size, builds a YUV ImageReader and asks for the camera
 * asynchronously. The device callback then opens a capture session, and the session callback
 * starts a repeating preview request aimed only at the reader. Each frame runs through
 * OnImageAvailableListenerImpl, which reads shared state: _width/_height, _croppedSize, _camAngle,
 * _dir, and the _rotateAngle that rotate() sets. stop() and stopAll() tear the pipeline down in
 * the same way and report the end of capture once per started id.
 */
package com.cyvabex.cloud.zmf;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.util.Size;
import android.view.SurfaceHolder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class Cam2View extends VideoCapture
{
    Cam2View(Context context) {
        super(context);
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    boolean isCameraOpened(){
        return mCamera != null;
    }
    /**
     * Runs only after onOpened has set mCamera and start() has built the reader. Otherwise it
     * returns quietly. The reader surface is the only output of the session, so every frame goes
     * to the image listener. The next step waits for mSessionCallback. A failure here is only
     * logged, and no session is made.
     */
    private void startCaptureSession() {
        if (!isCameraOpened()) {
            return;
        }

        if (mScanImageReader == null) {
            return;
        }

        try {
            mPreviewRequestBuilder = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mPreviewRequestBuilder.addTarget(mScanImageReader.getSurface());
            mCamera.createCaptureSession(Arrays.asList(mScanImageReader.getSurface()), mSessionCallback, null);
        } catch (SecurityException | NullPointerException | CameraAccessException e) {
            ZmfVideo.logError("Failed to startCaptureSession()");
        }
    }

    private void updateAutoFocus() {
        if (mAutoFocus) {
            final int[] modes = mCameraCharacteristics.get(
                    CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            // Auto focus is not supported
            if (modes == null || modes.length == 0 ||
                    (modes.length == 1 && modes[0] == CameraCharacteristics.CONTROL_AF_MODE_OFF)) {
                mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                        CaptureRequest.CONTROL_AF_MODE_OFF);
            } else {
                mPreviewRequestBuilder.set(
                        CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            }
        } else {
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_OFF);
        }
    }

    private static final int MAX_PREVIEW_WIDTH = 1920;
    private static final int MAX_PREVIEW_HEIGHT = 1080;

    @Override
    public int start(String id, int width, int height, int frameRate) {
        try {
            _previewIncomed = false;
            _croppedSize[0] = _croppedSize[1] = 0;
            _captureId = id;
            mCameraCharacteristics = mCameraManager.getCameraCharacteristics(id);
            if (mScanImageReader != null) {
                mScanImageReader.close();
                mScanImageReader = null;
            }
            StreamConfigurationMap map = mCameraCharacteristics.get(
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

            Size[] sizes = map.getOutputSizes(SurfaceHolder.class);

            // Pick the output size closest to the requested one; undersized dimensions weigh double
            int min = Integer.MAX_VALUE;
            // Each error is scaled by the other requested dimension, so width and height count in
            // proportion. For a 640x480 request, 640x360 scores (360-480)*640 = -76800, doubled to
            // 153600. 720x480 scores 80*480 = 38400, so 720x480 wins. Ties keep the earlier size.
            for (Size size : sizes) {
                int widthError = (size.getWidth() - width) * height;
                int heightError = (size.getHeight() - height) * width;
                if (widthError < 0) widthError = -widthError * 2;
                if (heightError < 0) heightError = -heightError * 2;
                int score = widthError + heightError;
                if (score < min) {
                    min = score;
                    _width = size.getWidth();
                    _height = size.getHeight();
                }
            }
            mPreviewSize = new Size(_width, _height);
            // It holds one image at a time. The listener must close every image it takes, or no
            // later frame can be acquired.
            mScanImageReader = ImageReader.newInstance(
                    mPreviewSize.getWidth(), mPreviewSize.getHeight(), ImageFormat.YUV_420_888, 1);

            mScanImageReader.setOnImageAvailableListener(new OnImageAvailableListenerImpl(), null);

            // getOrient fills [facing, sensor orientation, mirrored orientation]. Facing 1 (front)
            // gives _dir = 1 and anything else gives -1. If getOrient fails, the zeros give a back
            // camera at angle 0.
            int []orient = new int[3];
            getOrient(_captureId, orient);
            _camAngle = orient[1];
            if (orient[0] == 1){
                _dir = 1;
            } else {
                _dir = -1;
            }

            // The I420 size is width*height*3/2, so 640x480 needs 460800 bytes. The buffer is only
            // reallocated when it must grow, so a larger earlier buffer is reused.
            int iSize = _width * _height * 3 / 2;
            if (_bufI420 == null || iSize > _bufI420.capacity()) {
                _bufI420 = ByteBuffer.allocateDirect(iSize).order(ByteOrder.nativeOrder());
            }
            mCameraManager.openCamera(id, mCameraDeviceCallback, null);
            return 0;
        } catch (Exception e) {
            ZmfVideo.logError(" start fail");
            return -1;
        }
    }

    private static Size chooseOptimalSize(Size[] choices, int minWidth, int minHeight,
                                          int maxWidth, int maxHeight, Size aspectRatio) {
        List<Size> bigEnough = new ArrayList<>();
        List<Size> notBigEnough = new ArrayList<>();
        int w = aspectRatio.getWidth();
        int h = aspectRatio.getHeight();
        for (Size option : choices) {
            if (option.getWidth() <= maxWidth && option.getHeight() <= maxHeight
                    && option.getHeight() == option.getWidth() * h / w) {
                if (option.getWidth() >= minWidth && option.getHeight() >= minHeight) {
                    bigEnough.add(option);
                } else {
                    notBigEnough.add(option);
                }
            }
        }
        if (bigEnough.size() > 0) {
            return Collections.min(bigEnough, new CompareSizesByArea());
        }
        if (notBigEnough.size() > 0) {
            return Collections.max(notBigEnough, new CompareSizesByArea());
        }
        ZmfVideo.logError("Couldn't find any suitable preview size");
        return choices[0];
    }

    /**
     * Closes the session, then the device, then the reader. Each field is nulled, so repeated
     * calls do nothing.
     */
    private void closeCamera() {
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
        if (mCamera != null) {
            mCamera.close();
            mCamera = null;
        }
        if (mScanImageReader != null) {
            mScanImageReader.close();
            mScanImageReader = null;
        }
    }

    /**
     * Compares two {@code Size}s based on their areas.
     */
    static class CompareSizesByArea implements Comparator<Size> {

        /**
         * The long products keep large sizes exact. 1920x1080 against 1280x720 gives 2073600 -
         * 921600 > 0, which returns 1.
         */
        @Override
        public int compare(Size lhs, Size rhs) {
            // We cast here to ensure the multiplications won't overflow
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() -
                    (long) rhs.getWidth() * rhs.getHeight());
        }
    }

    private Size mPreviewSize;
    private final CameraCaptureSession.StateCallback mSessionCallback
            = new CameraCaptureSession.StateCallback() {

        @Override
        public void onConfigured(CameraCaptureSession session) {
            // The device may have been disconnected or failed before configuration ended. In that
            // case the session is not used.
            if (mCamera == null) {
                return;
            }
            mCaptureSession = session;
            // Keeps the crop region that the preview template had before any change to the
            // request.
            mInitialCropRegion = mPreviewRequestBuilder.get(CaptureRequest.SCALER_CROP_REGION);
            try {
                // The capture callback is empty and the handler is null, so the repeating request
                // needs no per-frame handling.
                mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(),
                        new CameraCaptureSession.CaptureCallback() {
                        }, null);
            } catch (CameraAccessException e) {
                ZmfVideo.logError("Failed to start camera preview because it couldn't access camera:" + e.getMessage());
            } catch (IllegalStateException e) {
                ZmfVideo.logError("Failed to start camera preview:" + e.getMessage());
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            ZmfVideo.logError("Failed to configure capture session.");
        }

        @Override
        public void onClosed(CameraCaptureSession session) {
            // Clears the field only for the session it holds, so a late close of an older session
            // leaves a newer one in place.
            if (mCaptureSession != null && mCaptureSession.equals(session)) {
                mCaptureSession = null;
            }
        }
    };

    /**
     * Runs once per frame. It converts the latest image into _bufI420, reports it with orientation
     * data and closes the image on every return path.
     */
    private class OnImageAvailableListenerImpl implements ImageReader.OnImageAvailableListener{

        /**
         * Made from the first image and refilled from each later one, so the layout of the first
         * frame is reused.
         */
        YuvBuffer mYuvBuffer;

        @Override
        public void onImageAvailable(ImageReader reader) {
            Image image = reader.acquireLatestImage();
            if (image == null) {
                return;
            }

            try {
                if (mYuvBuffer == null) {
                    mYuvBuffer = new YuvBuffer(image);
                }
                mYuvBuffer.update(image);
            } catch (Exception ex) {
                image.close();
                ZmfVideo.logError(" acquireLatestImage fail");
                return;
            }
            // Reads the rotation once, so one rotate() call cannot change it partway through a
            // frame.
            int angle = _rotateAngle;

            // An entry of zero means no crop has been set, so the full output dimension is used.
            if (_croppedSize[0] == 0) {
                _croppedSize[0] = _width;
            }
            if (_croppedSize[1] == 0) {
                _croppedSize[1] = _height;
            }
            // The shift runs before the mask. Centring offsets are halved and then rounded down to
            // a multiple of 4. For width 1280 and crop 990: 290>>1 = 145, then 145 & ~3 = 144.
            int cropX = (_width - _croppedSize[0]) >> 1 & ~0x03;
            int cropY = (_height- _croppedSize[1]) >> 1 & ~0x03;

            int ret = Zmf.convertToI420(_bufI420,
                    mYuvBuffer.zmfFormat(),
                    mYuvBuffer.buffer(),
                    mYuvBuffer.width(),
                    mYuvBuffer.height(),
                    angle, cropX, cropY, _croppedSize);
            // A failed conversion drops the frame but still closes the image, so the reader can
            // deliver the next one.
            if (ret != 0) {
                ZmfVideo.logError("Zmf_ConvertToI420 failed");
                image.close();
                return;
            }

            // This is the rotation still owed after the requested one. Sensor 90 with rotate 90
            // gives 0, and sensor 270 with rotate 0 gives 270.
            int rotateByCamAndDisplay = (360 + _camAngle - angle ) % 360;

            // _dir flips the sign of the capture orientation for back cameras. A back camera with
            // sensor 90 and capture orientation 90 gives (-90+90+360)%360 = 0. Front cameras
            // report 1 and back cameras 2.
            int zoomOrientation = (ZmfVideo.captureOrientation() * _dir + _camAngle + 360) % 360;
            ZmfVideo.onCapture(_captureId, _dir == 1 ? 1 : 2, zoomOrientation, rotateByCamAndDisplay, _croppedSize, _bufI420);

            // Only quarter turns swap the pair. The next frame computes cropX from _croppedSize[0]
            // against _width, so the entries must be back in width-then-height order.
            if (angle == 90 || angle == 270) {
                int temp = _croppedSize[0];
                _croppedSize[0] = _croppedSize[1];
                _croppedSize[1] = temp;
            }
            image.close();
        }
    }

    @Override
    public int stop(String cameraId) {
        closeCamera();
        if (null != _captureId) {
            ZmfVideo.onCaptureDidStop(_captureId);
            _captureId = null;
        }
        _previewBuf = null;
        return 0;
    }

    @Override
    public int stopAll() {
        closeCamera();
        if (null != _captureId) {
            ZmfVideo.onCaptureDidStop(_captureId);
            _captureId = null;
        }
        _previewBuf = null;
        return 0;
    }

    @Override
    public int getCount() {
        try {
            return mCameraManager.getCameraIdList().length;
        } catch(CameraAccessException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public int getIndexById(String id) {
        try {
            String[] uniqueList = mCameraManager.getCameraIdList();
            for (int i = 0; i < mCameraManager.getCameraIdList().length; i++) {
                if (id.equals(uniqueList[i])) {
                    return i;
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
            ZmfVideo.logError("open failed:" + id);
        }
        return -1;
    }

    @Override
    public int getName(int index, String[] res) {
        try {
            res[0] = mCameraManager.getCameraIdList()[index];
            CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(res[0]);
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);

            int orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

            if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                res[1] = "Camera " + index + ", Facing back, Orientation " + orientation;
            }
            else {
                res[1] = "Camera " + index + ", Facing front, Orientation " + orientation;
            }
        } catch(Exception e) {
            e.printStackTrace();
            ZmfVideo.logError("open failed:" + index);
            res[0] = "";
            res[1] = "";
            return -1;
        }
        return 0;
    }

    @Override
    public int getOrient(String id, int[] res) {
        if (getIndexById(id) < 0) {
            return -1;
        }
        try {
            CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(id);
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);

            int orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

            if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                res[0] = 1; // front
                res[1] = (360 + orientation) % 360;
                res[2] = (360 - res[1]) % 360;
            }
            else {
                res[0] = 2; // back
                res[1] = (360 + orientation) % 360;
                res[2] = res[1];
            }
        } catch(Exception e) {
            e.printStackTrace();
            ZmfVideo.logError("open failed:" + id);
            return -1;
        }
        return  0;
    }
    @Override
    public int rotate(String id, int angle) {
        _rotateAngle = angle;
        _previewIncomed = false;
        return 0;
    }
    @Override
    public int effect(int type, JSONObject value, Object[] data) {
        int effect;
        if (value != null) {
            effect = Zmf.onCaptureEnhance(type, value.toString());
        } else {
            effect = Zmf.onCaptureEnhance(type, "");
        }
        return effect;
    }

    @Override
    public int focusAtPoint(String captureId, float[] touchRoi, int touchMode, float x, float y){
        int ret;
        float argx = x;
        float argy = y;
        float tmpx = 0;
        float tmpy = 0;
        if (_dir == -1) {//BACK
            if (_camAngle == 0) {//0
                tmpx = argx;
                tmpy = argy;
            } else if (_camAngle == 90) { //90
                tmpx = argy;
                tmpy = 1 - argx;
            } else if (_camAngle == 180) {//180
                tmpx = 1 - argx;
                tmpy = 1 - argy;
            } else { //270
                tmpx = 1 - argy;
                tmpy = argx;
            }
        } else { //FRONT
            if (_camAngle == 0) {//0
                tmpx = 1 - argx;
                tmpy = argy;
            } else if (_camAngle == 90) { //90
                tmpx = argy;
                tmpy = argx;
            } else if (_camAngle == 180) {//180
                tmpx = argx;
                tmpy = 1 - argy;
            } else { //270
                tmpx = 1 - argy;
                tmpy = 1 - argx;
            }
        }

        float drawX, drawY;
        // In mode 0, touchRoi[0] and [1] are pixel margins inside the cropped frame. Margin 40
        // with crop width 1280 and tmpx 0.5 gives 40 + 1200*0.5 = 640.
        if (touchMode == 0) {
            drawX = touchRoi[0] + (_croppedSize[0] - 2 * touchRoi[0]) * tmpx;
            drawY = touchRoi[1] + (_croppedSize[1] - 2 * touchRoi[1]) * tmpy;
        }
        else {
            //计算检测线
            if (Math.abs(tmpx - 0.5) > touchRoi[2] / 2 || Math.abs(tmpy - 0.5) > touchRoi[3] / 2) {
                drawX = _croppedSize[0] / 2;
                drawY = _croppedSize[1] / 2;
                ZmfVideo.logInfo("focus at screen center");
            }
            else {
                drawX = (tmpx - (1 - touchRoi[2]) / 2) / touchRoi[2] * _croppedSize[0];
                drawY = (tmpy - (1 - touchRoi[3]) / 2) / touchRoi[3] * _croppedSize[1];
            }
        }
        // Builds two areas from the same point, the second 1.5 times the size of the first.
        Rect armRect1 = calculateTapArea(drawX, drawY, 1, _width, _height, _croppedSize[0], _croppedSize[1]);
        Rect armRect2 = calculateTapArea(drawX, drawY, 1.5f, _width, _height, _croppedSize[0], _croppedSize[1]);
        if(isCameraOpened()) {
            ret = 0;
        } else {
            ret = -1;
        }
        return ret;
    }

    // Maps a point in the cropped frame to the camera metering space (-1000..1000)
    Rect calculateTapArea(float x, float y, float coefficient, int screen_x, int screen_y, int cropWidth, int cropHeight) {
        // The x-derived value sets the horizontal bounds and the y-derived value sets the vertical
        // ones. Offsets are divided by the full output size, not the crop size. With 1280x720 for
        // both, x=960, y=360 and coefficient 1, the result is Rect(400, -100, 600, 100).
        int areaSize = (int) (200 * coefficient);
        int left = (int) ((y - 0.5 * cropHeight) / screen_y * 2000);
        int top = (int) ((x - 0.5 * cropWidth) / screen_x * 2000);
        return new Rect(clamp(top - areaSize / 2, -1000, 1000),
                clamp(left - areaSize / 2, -1000, 1000),
                clamp(top + areaSize / 2, -1000, 1000),
                clamp(left + areaSize / 2, -1000, 1000));
    }
    /**
     * Pins x into [min, max]. It assumes min <= max.
     */
    int clamp(int x, int min, int max) {
        if (x > max) return max;
        if (x < min) return min;
        return x;
    }
    /**
     * Direct buffer in native byte order for the converted frame. It is sized in start() and only
     * grows.
     */
    ByteBuffer _bufI420;
    int _width, _height;
    /**
     * Sensor orientation from getOrient, in degrees 0..359.
     */
    int _camAngle;
    int _rotateAngle;
    /**
     * Output crop width and height. Zero means the full frame.
     */
    private int []_croppedSize = new int[2];
    /**
     * 1 for a front camera, -1 for any other. It sets the sign in the orientation maths and the
     * branch used in focusAtPoint.
     */
    int _dir;
    int _format;
    String _captureId;
    ByteBuffer _previewBuf;
    boolean _previewIncomed;
    private SurfaceTexture _preview = new SurfaceTexture(0);

    private final CameraManager mCameraManager;
    private Rect mInitialCropRegion;
    private CameraDevice mCamera;

    private ImageReader mScanImageReader;
    private CameraCharacteristics mCameraCharacteristics;

    private boolean mAutoFocus = true;
    private CameraCaptureSession mCaptureSession;
    private CaptureRequest.Builder mPreviewRequestBuilder;
    /**
     * onOpened must set mCamera before it starts the session, because startCaptureSession checks
     * isCameraOpened. Disconnect and error clear mCamera. After that, onConfigured ignores a later
     * session and focusAtPoint returns -1.
     */
    private final CameraDevice.StateCallback mCameraDeviceCallback =
            new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    mCamera = camera;
                    startCaptureSession();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    ZmfVideo.logError("onDisconnected");

                    mCamera = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    switch (error) {
                        case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:
                            ZmfVideo.logError("Camera.onError(ERROR_CAMERA_IN_USE): Opening the camera fails due to the camera being used by a higher-priority camera API client.");
                            break;
                        case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:
                            ZmfVideo.logError("Camera.onError(ERROR_MAX_CAMERAS_IN_USE): The system-wide limit for number of open cameras has been reached, and more camera devices cannot be opened until previous instances are closed.");
                            break;
                        case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:
                            ZmfVideo.logError("Camera.onError(ERROR_CAMERA_DISABLED): The camera device could not be opened due to a device policy.");
                            break;
                        case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
                            ZmfVideo.logError("Camera.onError(ERROR_CAMERA_DEVICE): The camera device has encountered a fatal error, needs to be re-opened to be used again.");
                            break;
                        case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE:
                            ZmfVideo.logError("Camera.onError(ERROR_CAMERA_SERVICE): The camera service has encountered a fatal error, " +
                                    "The Android device may need to be shut down and restarted to restore camera function, " +
                                    "or there may be a persistent hardware problem, " +
                                    "An attempt at recovery <i>may</i> be possible by closing the CameraDevice and the CameraManager, and trying to acquire all resources again from scratch.");
                            break;
                        default:
                            ZmfVideo.logError("Camera.onError(" + error + "): Unknown");
                            break;
                    }
                    mCamera = null;
                }
            };
}
