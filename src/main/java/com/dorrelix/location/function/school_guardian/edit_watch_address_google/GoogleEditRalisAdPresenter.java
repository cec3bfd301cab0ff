package com.dorrelix.location.function.school_guardian.edit_watch_address_google;

import com.amap.api.maps.model.LatLng;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import javax.inject.Inject;

/**
 * Centres the Google map on the watch's last position and turns picked points into addresses.
 */
public class GoogleEditRalisAdPresenter implements GoogleEditRalisAdContract.EaDPresenter {
    private DataCache dataCache;
    private GoogleEditRalisAdContract.EaDView eaDView;
    private GreenDaoManager greenDaoManager;
    private GoogleEditRailsAdModel mRailsModel;

    @Inject
    public GoogleEditRalisAdPresenter(DataCache dataCache,
                                      GoogleEditRalisAdContract.EaDView eaDView,
                                      GreenDaoManager greenDaoManager,
                                      GoogleEditRailsAdModel model) {
        this.dataCache = dataCache;
        this.eaDView = eaDView;
        this.greenDaoManager = greenDaoManager;
        this.mRailsModel = model;
    }

    @Inject
    void setupListeners() {
        eaDView.setPresenter(this);
    }

    @Override
    public void start() {
        // The model's LatLng is the AMap type, but the view takes Google's type, so the
        // coordinates are copied across unchanged at zoom 14.
        mRailsModel.getLastLocus(new GoogleEditRailsAdModel.GetLastLocusCallback() {
            @Override
            public void onSuccess(LatLng lastLocus) {
                eaDView.setMapCamera(new com.google.android.gms.maps.model.LatLng(lastLocus.latitude, lastLocus.longitude), 14);
            }

            @Override
            public void onNullLocus() {
                // Without a last position the view checks location permission and decides what
                // follows.
                eaDView.checkLocationPermission();
            }
        });
    }

    @Override
    public void startMobileLocation() {
    }

    @Override
    public void getGoogleGeocode(String latlng, GoogleEditRailsAdModel.GoogleGeocodeCallback callback) {
        mRailsModel.getGoogleGeocode(latlng, callback);
    }
}
