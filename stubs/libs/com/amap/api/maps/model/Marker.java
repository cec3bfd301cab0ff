/*
 * Stand-in for AMap's map SDK (com.amap.api.maps): a marker the code put on a map. It keeps its
 * position, title, snippet and picture (nothing is drawn); remove() takes it off the map.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private Animation animation;

    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** The picture is kept, not drawn. */
    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** The marker's pictures (one here). */
    public ArrayList<BitmapDescriptor> getIcons() {
        ArrayList<BitmapDescriptor> icons = new ArrayList<>();
        icons.add(icon);
        return icons;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    /** No info window is drawn. */
    public void setInfoWindowEnable(boolean enable) {
    }

    public void hideInfoWindow() {
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Plays the animation at once: the marker is where it ends. */
    public boolean startAnimation() {
        if (animation == null) {
            return false;
        }
        animation.play(this);
        return true;
    }

    public void remove() {
        synchronized (owner) {
            owner.remove(this);
        }
    }
}
