/*
 * Stand-in for AMap's map SDK (com.amap.api.maps): the map's view. It draws nothing; a tap or a
 * long press on it goes to the map at the point under the finger.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();
    private float touchX = -1, touchY = -1;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map.attach(this);
        setOnClickListener(v -> map.tap(pointUnderFinger()));
        setOnLongClickListener(v -> {
            map.longPress(pointUnderFinger());
            return true;
        });
    }

    public AMap getMap() {
        return map;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        return super.onTouchEvent(event);
    }

    private com.amap.api.maps.model.LatLng pointUnderFinger() {
        Projection projection = map.getProjection();
        if (touchX < 0) {
            return map.getCameraPosition().target;
        }
        return projection.fromScreenLocation(new Point((int) touchX, (int) touchY));
    }

    /**
     * These are empty here; AMap's MapView needs these lifecycle calls to create, pause and save
     * its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
