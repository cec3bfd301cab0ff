package app.media.util;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import app.protocol.message.AudioPacket;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Byte helpers for the media frames (big-endian numbers, as PacketWriter writes them) and display
 * helpers.
 */
public class DeviceUtils2 {

    /**
     * Big-endian, reading at most the first 4 bytes; an empty array gives 0. Example: {0x01, 0x02}
     * gives 258.
     */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (int i = 0; i < Math.min(4, bytes.length); i++) {
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }

    /**
     * Same for up to 8 bytes; fewer bytes give a smaller number, not a zero-padded one.
     */
    public static long bytesToLong(byte[] bytes) {
        long value = 0;
        for (int i = 0; i < Math.min(8, bytes.length); i++) {
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }

    /**
     * Returns a new array and changes neither input; a null input throws.
     */
    public static byte[] concatBytes(byte[] first, byte[] second) {
        return ByteBuffer.allocate(first.length + second.length).put(first).put(second).array();
    }

    /**
     * Takes one frame off the front of the packet's audio into frame; what is left stays in the
     * packet. False when less than a frame is left.
     */
    public static boolean consumeFrameData(AudioPacket packet, byte[] frame) {
        byte[] data = packet.audioData;
        // A zero-length frame would take nothing off, so it is refused like a short packet.
        if (data == null || frame.length == 0 || data.length < frame.length) {
            return false;
        }
        System.arraycopy(data, 0, frame, 0, frame.length);
        // The rest is a new array; e.g. 100 bytes less a 32-byte frame leaves 68.
        byte[] rest = new byte[data.length - frame.length];
        System.arraycopy(data, frame.length, rest, 0, rest.length);
        packet.audioData = rest;
        return true;
    }

    /**
     * Text up to the first 0 byte, or all of it.
     */
    public static String readCString(byte[] bytes) {
        int end = 0;
        while (end < bytes.length && bytes[end] != 0) {
            end++;
        }
        // Decoded as UTF-8, so a multi-byte character cut at the end becomes a replacement
        // character.
        return new String(bytes, 0, end, StandardCharsets.UTF_8);
    }

    /**
     * Degrees the camera picture is turned against the display.
     */
    public static int getCameraDisplayOrientation(Context context, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        int degrees = 0;
        if (rotation == Surface.ROTATION_90) {
            degrees = 90;
        } else if (rotation == Surface.ROTATION_180) {
            degrees = 180;
        } else if (rotation == Surface.ROTATION_270) {
            degrees = 270;
        }
        // The front camera is mirrored, so the display turn is added; the back camera subtracts
        // it. Example: back camera 90, display 90 gives 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation + degrees) % 360;
        }
        // Adding 360 keeps the value non-negative before the modulo.
        return (info.orientation - degrees + 360) % 360;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimension(context, "navigation_bar_height");
    }

    private static int systemDimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        // An id of 0 means there is no such system dimension; 0 px is returned then.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
