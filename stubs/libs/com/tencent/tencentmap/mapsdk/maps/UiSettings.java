/*
 * Stand-in for Tencent's map SDK (com.tencent.tencentmap.mapsdk.maps): which of the map's own controls show.
 */
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {

    /** The stand-in draws no controls. */
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
