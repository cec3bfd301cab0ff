package com.dorrelix.location.function.school_guardian.edit_watch_address_google;

import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;
import com.google.android.gms.maps.model.LatLng;

/**
 * The circle fence's address picker on a Google map, and its presenter.
 */
public interface GoogleEditRalisAdContract {

    interface EaDView extends BaseView<EaDPresenter> {
        /**
         * Takes the Google Maps LatLng type, while the model returns AMap's LatLng, so coordinates
         * have to be copied across.
         */
        void setMapCamera(LatLng latLng, float zoom);

        /**
         * Called when no last position for the device is available.
         */
        void checkLocationPermission();
    }

    interface EaDPresenter extends BasePresenter {
        void startMobileLocation();

        /**
         * The result arrives only through the callback; nothing is returned.
         */
        void getGoogleGeocode(String latlng, GoogleEditRailsAdModel.GoogleGeocodeCallback callback);
    }
}
