/*
 * Stand-in for Tencent's map SDK (com.tencent.tencentmap.mapsdk.maps): keeps the application's
 * context for the pictures made from resources and assets.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;

public final class MapsInitializer {
    private static Context context;

    static void init(Context context) {
        MapsInitializer.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
