/*
 * Stand-in for AMap's map SDK (com.amap.api.maps): a marker's picture (nothing is drawn, so none is kept).
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
