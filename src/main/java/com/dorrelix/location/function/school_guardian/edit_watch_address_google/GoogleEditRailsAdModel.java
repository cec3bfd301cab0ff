package com.dorrelix.location.function.school_guardian.edit_watch_address_google;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.config.Config;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.GoogleGeocodeResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.bean.LastLocationResponse;

import javax.inject.Inject;

/**
 * The watch's last position from the server, and Google's reverse geocoding.
 */
class GoogleEditRailsAdModel {

    private LocationNetApi mNetApi;
    private String mAccessToken;
    private String mImei;

    @Inject
    GoogleEditRailsAdModel(LocationNetApi netApi, DataCache dataCache) {
        this.mNetApi = netApi;
        this.mAccessToken = dataCache.getUser().getAccessToken();
        this.mImei = dataCache.getDevice().getImei();
    }

    void getLastLocus(final GetLastLocusCallback callback) {
        mNetApi.queryLastLocus(mAccessToken, mImei)
                .compose(RxHelper.<LastLocationResponse>io_main())
                .subscribe(new RxSubscriber<LastLocationResponse>() {
                    @Override
                    public void onNormal(LastLocationResponse response) {
                        if (response.getData() == null || TextUtils.isEmpty(response.getData().getLatitude())
                                || TextUtils.isEmpty(response.getData().getLongitude())) {
                            callback.onNullLocus();
                            return;
                        }
                        if (response.getData().getId() == null) {
                            callback.onNullLocus();
                        } else {
                            callback.onSuccess(new LatLng(Double.parseDouble(response.getData().getLatitude()),
                                    Double.parseDouble(response.getData().getLongitude())));
                        }
                    }

                    @Override
                    public void onAbnormal(LastLocationResponse response) {
                        super.onAbnormal(response);
                        callback.onNullLocus();
                    }
                });
    }

    void getGoogleGeocode(String latlng, final GoogleGeocodeCallback callback) {
        mNetApi.geocode(latlng, Config.GMapKey)
                .compose(RxHelper.<GoogleGeocodeResponse>io_main())
                .subscribe(new RxSubscriber<GoogleGeocodeResponse>() {
                    @Override
                    public void onNormal(GoogleGeocodeResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onAbnormal(GoogleGeocodeResponse response) {
                        super.onAbnormal(response);
                        callback.onFail();
                    }
                });
    }

    interface GetLastLocusCallback {
        void onSuccess(LatLng lastLocus);

        void onNullLocus();
    }

    public interface GoogleGeocodeCallback {
        void onSuccess(GoogleGeocodeResponse response);

        void onFail();
    }
}
