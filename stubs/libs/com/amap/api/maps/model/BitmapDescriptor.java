/*
 * Stand-in for AMap's map SDK (com.amap.api.maps): a marker's picture. It keeps the bitmap it was
 * made from, if any (nothing is drawn).
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The picture, or null for one made from a resource. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
