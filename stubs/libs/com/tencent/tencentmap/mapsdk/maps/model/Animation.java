/*
 * Stand-in for Tencent's map SDK (com.tencent.tencentmap.mapsdk.maps): a marker animation. There is no renderer, so
 * an animation is played at once.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import android.view.animation.Interpolator;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public abstract class Animation {

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    private AnimationListener listener;
    private long duration;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setInterpolator(Interpolator interpolator) {
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    protected abstract void apply(Marker marker);

    public final void play(Marker marker) {
        if (listener != null) {
            listener.onAnimationStart();
        }
        apply(marker);
        if (listener != null) {
            listener.onAnimationEnd();
        }
    }
}
