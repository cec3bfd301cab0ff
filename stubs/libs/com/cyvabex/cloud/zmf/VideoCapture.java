// Stand-in for the camera capture base class of Juphoon's "zmf" media SDK (renamed under
// com.cyvabex.cloud), which is not served. Cam2View, a capture of that SDK, extends it.
package com.cyvabex.cloud.zmf;

import android.content.Context;

import org.json.JSONObject;

public abstract class VideoCapture {
    protected final Context context;

    public VideoCapture(Context context) {
        this.context = context;
    }

    public abstract int start(String id, int width, int height, int frameRate);

    public abstract int stop(String id);

    public abstract int stopAll();

    public abstract int getCount();

    public abstract int getIndexById(String id);

    public abstract int getName(int index, String[] res);

    public abstract int getOrient(String id, int[] res);

    public abstract int rotate(String id, int angle);

    public abstract int effect(int type, JSONObject value, Object[] data);

    public abstract int focusAtPoint(String captureId, float[] touchRoi, int touchMode, float x, float y);
}
