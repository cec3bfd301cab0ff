/*
 * Stand-in for Tencent's map SDK (com.tencent.tencentmap.mapsdk.maps): a marker's picture (nothing is drawn, so
 * none is kept).
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptor {
}
