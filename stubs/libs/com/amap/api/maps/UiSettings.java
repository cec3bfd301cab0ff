/*
 * Stand-in for AMap's map SDK (com.amap.api.maps): which of the map's own controls show.
 */
package com.amap.api.maps;

public class UiSettings {

    /** The stand-in draws no controls. */
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
