/*
 * Stand-in for AMap's map SDK (com.amap.api.maps): screen pixels <-> points, by the Web Mercator
 * projection around the camera's target (256-pixel tiles).
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    private static double worldX(double longitude, double scale) {
        return (longitude + 180) / 360 * scale;
    }

    private static double worldY(double latitude, double scale) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
    }

    private double scale() {
        return 256 * Math.pow(2, camera.zoom);
    }

    /**
     * Tilt and bearing are ignored here; AMap's projection follows a tilted or rotated camera.
     */
    public Point toScreenLocation(LatLng point) {
        double scale = scale();
        double x = worldX(point.longitude, scale) - worldX(camera.target.longitude, scale) + width / 2.0;
        double y = worldY(point.latitude, scale) - worldY(camera.target.latitude, scale) + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = scale();
        double x = worldX(camera.target.longitude, scale) + point.x - width / 2.0;
        double y = worldY(camera.target.latitude, scale) + point.y - height / 2.0;
        double longitude = x / scale * 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / scale;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    float zoomToFit(LatLngBounds bounds, int padding) {
        double w = Math.max(1, width - 2 * padding);
        double h = Math.max(1, height - 2 * padding);
        double dx = Math.max(1e-9, worldX(bounds.northeast.longitude, 256) - worldX(bounds.southwest.longitude, 256));
        double dy = Math.max(1e-9, worldY(bounds.southwest.latitude, 256) - worldY(bounds.northeast.latitude, 256));
        double zoom = Math.min(Math.log(w / dx), Math.log(h / dy)) / Math.log(2);
        return (float) Math.max(AMap.MIN_ZOOM, Math.min(AMap.MAX_ZOOM, zoom));
    }
}
