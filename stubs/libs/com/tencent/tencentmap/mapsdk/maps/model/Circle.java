/*
 * Stand-in for Tencent's map SDK (com.tencent.tencentmap.mapsdk.maps): a circle the code put on a map (its radius
 * in metres is kept; nothing is drawn).
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public final class Circle {
    private final List<Circle> owner;
    private double radius;

    public Circle(List<Circle> owner, CircleOptions options) {
        this.owner = owner;
        radius = options.radius;
    }

    public void setCenter(LatLng center) {
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void remove() {
        synchronized (owner) {
            owner.remove(this);
        }
    }
}
