/*
 * Stand-in for Tencent's map SDK (com.tencent.tencentmap.mapsdk.maps): what a new circle looks like.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public final class CircleOptions {
    double radius;

    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        return this;
    }
}
