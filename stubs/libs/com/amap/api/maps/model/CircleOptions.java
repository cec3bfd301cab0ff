/*
 * Stand-in for AMap's map SDK (com.amap.api.maps): what a new circle looks like.
 */
package com.amap.api.maps.model;

public final class CircleOptions {
    double radius;

    /**
     * Only the radius is kept; AMap also keeps the centre, colours and stroke width.
     */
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
