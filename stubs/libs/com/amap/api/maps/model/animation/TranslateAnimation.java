/*
 * Stand-in for AMap's map SDK (com.amap.api.maps): moves a marker to a point.
 */
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class TranslateAnimation extends Animation {
    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    @Override
    protected void apply(Marker marker) {
        marker.setPosition(target);
    }
}
