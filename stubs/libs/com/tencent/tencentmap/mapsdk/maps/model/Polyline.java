/*
 * Stand-in for Tencent's map SDK (com.tencent.tencentmap.mapsdk.maps): a line the code put on a map.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private final List<LatLng> points;

    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        points = new ArrayList<>(options.points);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        synchronized (owner) {
            owner.remove(this);
        }
    }
}
