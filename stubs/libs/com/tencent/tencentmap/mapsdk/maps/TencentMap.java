/*
 * Stand-in for Tencent's map SDK (com.tencent.tencentmap.mapsdk.maps: the served vector SDK 4.3.9.9 is
 * built on the old support library and needs its native engine). There is no renderer: the map keeps what the
 * code puts on it (markers, circles, lines, camera, listeners) so that it can be read back,
 * and reports camera moves to its camera listener the way a renderer does after the next frame.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 19f;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View view;
    private boolean destroyed;
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0, 0);
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapLongClickListener onMapLongClickListener;

    void attach(View view) {
        this.view = view;
    }

    /** The map is gone: it reports nothing more. */
    void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        synchronized (markers) {
            markers.add(marker);
        }
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(circles, options);
        synchronized (circles) {
            circles.add(circle);
        }
        return circle;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        synchronized (polylines) {
            polylines.add(polyline);
        }
        return polyline;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        synchronized (markers) {
            return new ArrayList<>(markers);
        }
    }

    /** The circles on the map (what the code put on it; the real SDK draws them). */
    public List<Circle> getCircles() {
        synchronized (circles) {
            return new ArrayList<>(circles);
        }
    }

    /** The lines on the map (what the code put on it; the real SDK draws them). */
    public List<Polyline> getPolylines() {
        synchronized (polylines) {
            return new ArrayList<>(polylines);
        }
    }

    public void clearAllOverlays() {
        synchronized (markers) {
            markers.clear();
        }
        synchronized (circles) {
            circles.clear();
        }
        synchronized (polylines) {
            polylines.clear();
        }
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera, getProjection());
        camera = new CameraPosition(camera.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, camera.zoom)), camera.tilt, camera.bearing);
        final CameraPosition moved = camera;
        final OnCameraChangeListener listener = onCameraChangeListener;
        if (listener != null && !destroyed) {
            handler.post(() -> {
                listener.onCameraChange(moved);
                listener.onCameraChangeFinished(moved);
            });
        }
    }

    /**
     * Moves the camera at once and reports it as already finished, unlike the SDK, which animates
     * it over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        int width = view == null || view.getWidth() == 0 ? 1080 : view.getWidth();
        int height = view == null || view.getHeight() == 0 ? 1920 : view.getHeight();
        return new Projection(camera, width, height);
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** No info window is drawn. */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        onMapLongClickListener = listener;
    }

    /** A tap on the map at a point goes to the nearest marker within 40 pixels. */
    void tap(LatLng point) {
        Projection projection = getProjection();
        android.graphics.Point at = projection.toScreenLocation(point);
        for (Marker marker : getMapScreenMarkers()) {
            android.graphics.Point p = projection.toScreenLocation(marker.getPosition());
            if (Math.hypot(p.x - at.x, p.y - at.y) < 40 && onMarkerClickListener != null) {
                onMarkerClickListener.onMarkerClick(marker);
                return;
            }
        }
    }

    void longPress(LatLng point) {
        if (onMapLongClickListener != null) {
            onMapLongClickListener.onMapLongClick(point);
        }
    }

    public void clearCache() {
    }
}
