/* Stand-in for the Juphoon cloud SDK (vendor library, not served): a plain replacement with only the members the app calls. */
package com.juphoon.cloud;

import android.view.SurfaceView;

/** A video being rendered: the view that shows it (the stand-in draws nothing into it). */
public class JCMediaDeviceVideoCanvas {
    final String renderId;
    private final SurfaceView view;

    JCMediaDeviceVideoCanvas(String renderId, SurfaceView view) {
        this.renderId = renderId;
        this.view = view;
    }

    public SurfaceView getVideoView() {
        return view;
    }
}
