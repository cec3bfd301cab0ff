/*
 * Stand-in for Tencent's map SDK (com.tencent.tencentmap.mapsdk.maps): the map's view drawn on a
 * texture; here the same as MapView.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
