// Stand-in for the call settings database of Juphoon's "lemon" SDK (renamed under
// com.cyvabex.cloud), which is not served: it keeps each setting under its name, for the call
// engine of the com.juphoon.cloud stand-ins to read.
package com.cyvabex.cloud.lemon;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MtcCallDb {

    /** Every setting made, by name (codec settings by "name:codec"). */
    public static final Map<String, Object> settings = new ConcurrentHashMap<>();

    private static int set(String name, Object value) {
        settings.put(name, value);
        return 0;
    }

    public static int Mtc_CallDbSetAnUsePresetVideoParams(boolean use) {
        return set("AnUsePresetVideoParams", use);
    }

    public static int Mtc_CallDbSetAudioCodecEnable(String codec, boolean enable) {
        return set("AudioCodecEnable:" + codec, enable);
    }

    public static int Mtc_CallDbSetAudioCodecByPriority(String codec, short priority) {
        return set("AudioCodecByPriority:" + codec, priority);
    }

    public static int Mtc_CallDbSetVideoCodecEnable(String codec, boolean enable) {
        return set("VideoCodecEnable:" + codec, enable);
    }

    public static int Mtc_CallDbSetArsEnable(boolean enable) {
        return set("ArsEnable", enable);
    }

    public static int Mtc_CallDbSetRxAnrEnable(boolean enable) {
        return set("RxAnrEnable", enable);
    }

    public static int Mtc_CallDbSetSrtpCryptoType(int type) {
        return set("SrtpCryptoType", type);
    }

    public static int Mtc_CallDbSetAecMode(short mode) {
        return set("AecMode", mode);
    }

    public static int Mtc_CallDbSetResolutionControl(boolean enable) {
        return set("ResolutionControl", enable);
    }

    public static int Mtc_CallDbSetVideoArs(boolean enable) {
        return set("VideoArs", enable);
    }

    public static int Mtc_CallDbSetAnVideoSendFramerate(int framerate) {
        return set("AnVideoSendFramerate", framerate);
    }

    public static int Mtc_CallDbSetVideoRedFec(boolean enable) {
        return set("VideoRedFec", enable);
    }

    public static int Mtc_CallDbSetVideoFramerate(int framerate) {
        return set("VideoFramerate", framerate);
    }

    public static int Mtc_CallDbSetAnVideoRecvResolution(int width, int height) {
        return set("AnVideoRecvResolution", new int[]{width, height});
    }

    public static int Mtc_CallDbSetVideoArsParm(int bitrateHigh, int bitrateLow, int framerateHigh, int framerateLow) {
        return set("VideoArsParm", Arrays.asList(bitrateHigh, bitrateLow, framerateHigh, framerateLow));
    }

    public static int Mtc_CallDbSetVideoArsFixBitrate(int bitrate) {
        return set("VideoArsFixBitrate", bitrate);
    }

    public static int Mtc_CallDbSetFullScreen(boolean fullScreen) {
        return set("FullScreen", fullScreen);
    }
}
