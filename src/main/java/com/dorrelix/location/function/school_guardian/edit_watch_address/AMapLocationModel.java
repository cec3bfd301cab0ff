/*
 * Wraps an AMap location client to take one fix of the phone's position and report it through
 * AMapLocationCallback. Callers must call initClient before startLocation. initClient sets
 * battery-saving, once-only mode and registers this object as the listener. startLocation stores
 * the callback that onLocationChanged later uses. A good fix becomes a LatLng and the client is
 * stopped; an error becomes a string resource id passed to onFailure.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import androidx.annotation.StringRes;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.R;

import javax.inject.Inject;

class AMapLocationModel implements AMapLocationListener {
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationClientOption;
    /**
     * Set by startLocation, so it must be set before any location event reaches onLocationChanged.
     */
    private AMapLocationCallback mLocationCallback;

    @Inject
    public AMapLocationModel(AMapLocationClient client, AMapLocationClientOption option) {
        this.mLocationClient = client;
        this.mLocationClientOption = option;
    }

    void initClient() {
        mLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationClientOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationClientOption);
        mLocationClient.setLocationListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored, and neither callback runs.
        if (aMapLocation != null) {
            // Error code 0 is the SDK's success value; every other code goes to onFailure with a
            // fixed message.
            if (aMapLocation.getErrorCode() == 0) {
                LatLng point = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                mLocationCallback.onSuccess(point);
                // 定位只需要一次，拿到定位的位置之后就停止此次定位
                mLocationClient.stopLocation();
            } else {
                mLocationCallback.onFailure(R.string.module_location_location_failure);
            }
        }
    }

    void startLocation(AMapLocationCallback callback) {
        mLocationCallback = callback;
        mLocationClient.startLocation();
    }

    void destroyClient() {
        if (mLocationClient != null) {
            // Releases the client's resources, so the client should not be used after this.
            mLocationClient.onDestroy();
        }
    }

    interface AMapLocationCallback {
        void onSuccess(LatLng point);

        void onFailure(@StringRes int msg);
    }
}
