/*
 * Opens an Android camera and shows its NV21 preview on a surface. During a picked-up video call,
 * each frame is scaled and rotated by YuvUtil to frameWidth by frameHeight and handed to the frame
 * listener. start() chooses a preview size, sets the orientation, starts the preview and then
 * records the size actually used. onPreviewFrame uses those dimensions as its source size, so
 * start() must have run first. stop() releases the camera.
 */
package app.video.call;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.libyuv.util.YuvUtil;

import app.log.Logger2;
import app.log.LoggerFactory;
import app.media.util.DeviceUtils2;

import com.welmelin.video.PhoneStatus;

import java.io.IOException;
import java.util.List;

public class CameraPreview implements Camera.PreviewCallback {

    public Logger2 logger;

    public Camera camera; // 视频捕捉
    public int previewWidth;
    public int previewHeight;
    /**
     * Passed to Camera.open by start(). CallManager sets it back to 1 when a call goes idle.
     */
    public int cameraId = 1;

    public Context context;
    public SurfaceHolder surfaceHolder;

    /**
     * start() overwrites this with the display orientation for cameraId; onPreviewFrame passes it
     * to compressYUV.
     */
    public int rotation = 90; // 旋转角度

    /**
     * Counts frames handed to the listener; this class never resets it.
     */
    public long frameCount = 0;

    public long startTime;

    public FrameListener frameListener;

    public CameraPreview() {
        logger = LoggerFactory.getLogger(CameraPreview.class);
    }

    public void setFrameListener(FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    public void stop() {
        if(camera != null) {
            // The callback is cleared before stopping and releasing, so onPreviewFrame does not
            // run on a released camera. Nulling the field makes a second stop a no-op and lets
            // start() reopen.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }


    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        AppServices controller = AppServices.getInstance();

        // Frames are processed only while the controller is in a picked-up video call; all others
        // are dropped.
        boolean sending = controller.callMode == PhoneStatus.PHONE_VIDEO &&
                controller.callState == PhoneStatus.PHONE_PICKUP;

        if (sending) {
            long now = System.currentTimeMillis();

            // 录制时将图片裁剪成指定大小的图片
            if (!YuvUtil.a) {
                // While YuvUtil.a is false, this frame only calls init with the current preview
                // and target sizes and then sets the flag. It is not sent, so the first frame of
                // sending is lost.
                int destWidth = AppServices.frameWidth;
                int destHeight = AppServices.frameHeight;
                if (YuvUtil.a) {
                    YuvUtil.OnUnload();
                }
                YuvUtil.init(previewWidth, previewHeight, destWidth, destHeight);
                YuvUtil.a = true;
            } else {
                int destWidth = AppServices.frameWidth;
                int destHeight = AppServices.frameHeight;
                // The buffer holds 1.5 bytes per target pixel. For example, 640x480 gives 307200 +
                // 153600 = 460800 bytes.
                byte[] outYuv = new byte[destWidth * destHeight * 3 / 2];
                // 目标宽高交换传入
                YuvUtil.compressYUV(data, previewWidth, previewHeight, outYuv, destHeight, destWidth, 0,
                        rotation, rotation == 270);

                if (frameListener != null) {
                    frameListener.bytesReady(outYuv);
                    frameCount++;
                }
            }

        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void start() {
        if (context == null) {
            return;
        }

        try {
            // Any camera already held is released first, so start() can be called again, for
            // example after cameraId changes.
            if (camera != null) {
                stop();
            }

            camera = Camera.open(cameraId);

            rotation = DeviceUtils2.getCameraDisplayOrientation(context, cameraId);

            if (cameraId == 1) {
                // For id 1 the complementary angle is used: rotation 90 gives 270, 270 gives 90,
                // and 0 gives 0 because of the modulo.
                camera.setDisplayOrientation((360 - rotation) % 360);
            } else {
                camera.setDisplayOrientation(rotation);
            }


            Camera.Parameters parameters = camera.getParameters();

            // previewWidth and previewHeight are the request. On the first start they are 0, so no
            // supported size qualifies and the camera's preferred video size is used.
            applyPreviewSize(parameters, previewWidth, previewHeight);
            parameters.setPreviewFormat(ImageFormat.NV21);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(surfaceHolder);
            camera.setPreviewCallback(this);
            camera.startPreview();

            // Reads back the size the camera accepted. The frame callback then scales from the
            // real source size, and the next start() requests that size again.
            Camera.Size size = camera.getParameters().getPreviewSize(); //获取预览大小
            previewWidth = size.width;
            previewHeight = size.height; //预览宽高

        } catch (IOException e) {
            // Failures to open or configure are printed and swallowed, so the caller gets no
            // signal.
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the preview size in three steps. An exact match is applied at once. Otherwise the
     * widest supported size with the same aspect ratio and no wider than requested is used.
     * Otherwise the camera's preferred video size is used. For example, a 1280x720 request with
     * 1920x1080, 960x540 and 640x360 supported gives 960x540.
     */
    public void applyPreviewSize(Camera.Parameters parameters,
                                  final int requestedWidth,
                                  final int requestedHeight) {

        // 设置预览界面的长、高
        final List<Camera.Size> supportedSizes = parameters.getSupportedPreviewSizes();
        Camera.Size selectedSize = null;

        for (Camera.Size size : supportedSizes) {
            final int w = size.width;
            final int h = size.height;

            // Cross-multiplying compares aspect ratios without division: 960*720 and 540*1280 are
            // both 691200.
            if (w * requestedHeight == h * requestedWidth
                    && w <= requestedWidth
                    && (selectedSize == null || selectedSize.width < w)) {
                selectedSize = size;
            }

            if (w == requestedWidth && h == requestedHeight) {
                parameters.setPreviewSize(requestedWidth, requestedHeight);
                return;
            }
        }

        if (selectedSize != null) {
            parameters.setPreviewSize(selectedSize.width, selectedSize.height);
        } else {
            Camera.Size size = parameters.getPreferredPreviewSizeForVideo();
            parameters.setPreviewSize(size.width, size.height);
        }
    }

    /**
     * Receives each scaled frame from onPreviewFrame.
     */
    public interface FrameListener {
        void bytesReady(byte[] data);
    }
}
