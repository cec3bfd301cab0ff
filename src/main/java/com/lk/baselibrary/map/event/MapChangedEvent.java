/*
 * Carries the newly chosen map type, meant as one of AMAP, TMAP or GMAP; any other int is stored
 * unchecked.
 */
package com.lk.baselibrary.map.event;

/**
 * 地图切换变化
 *
 */
public class MapChangedEvent {
    public static final int AMAP = 0;
    public static final int TMAP = 1;
    public static final int GMAP = 2;
    private int mapType;

    public MapChangedEvent(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }
}
