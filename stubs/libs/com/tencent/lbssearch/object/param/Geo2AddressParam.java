/*
 * Stand-in for Tencent's LBS search (com.tencent.lbssearch): a reverse-geocoding request.
 */
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    private final LatLng location;
    private boolean poi;
    private PoiOptions poiOptions;

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }

    public Geo2AddressParam getPoi(boolean poi) {
        this.poi = poi;
        return this;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions options) {
        poiOptions = options;
        return this;
    }

    public LatLng getLocation() {
        return location;
    }

    public static class PoiOptions {
        private int policy;

        public PoiOptions setPolicy(int policy) {
            this.policy = policy;
            return this;
        }
    }
}
