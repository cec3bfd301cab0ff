/*
 * Stand-in for AMap's map SDK (com.amap.api.maps): a marker animation. There is no renderer, so
 * an animation is played at once.
 */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.amap.api.maps.model.Marker;

public abstract class Animation {

    /**
     * Ignored here; AMap times the animation by it.
     */
    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }

    protected abstract void apply(Marker marker);

    public final void play(Marker marker) {
        apply(marker);
    }
}
