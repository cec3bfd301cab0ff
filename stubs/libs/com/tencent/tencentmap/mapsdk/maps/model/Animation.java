/*
 * Stand-in for Tencent's map SDK (com.tencent.tencentmap.mapsdk.maps): a marker animation. There is no renderer, so
 * an animation is played at once.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import android.view.animation.Interpolator;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public abstract class Animation {

    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }

    protected abstract void apply(Marker marker);

    public final void play(Marker marker) {
        apply(marker);
    }
}
