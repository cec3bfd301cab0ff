/*
 * Stand-in for Tencent's LBS search (com.tencent.lbssearch): a reverse-geocoding request.
 */
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    /** The request is never sent (see TencentSearch), so nothing of it is kept. */
    public Geo2AddressParam(LatLng location) {
    }

    public Geo2AddressParam getPoi(boolean poi) {
        return this;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions options) {
        return this;
    }

    public static class PoiOptions {

        public PoiOptions setPolicy(int policy) {
            return this;
        }
    }
}
