/*
 * Stand-in for AMap's map SDK (com.amap.api.maps): the user's consent to the privacy policy. As in
 * AMap's bundle, the map's consent is handed on to the (real) search SDK.
 */
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.services.core.ServiceSettings;

public final class MapsInitializer {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        ServiceSettings.updatePrivacyShow(context, isContains, isShow);
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        ServiceSettings.updatePrivacyAgree(context, isAgree);
    }
}
