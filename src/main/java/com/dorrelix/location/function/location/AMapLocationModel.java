package com.dorrelix.location.function.location;

import androidx.annotation.StringRes;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.R;

import javax.inject.Inject;

/**
 * Wraps a one-shot location request of the phone and reports the result through a callback that
 * holds either a LatLng with the AMap location type, or a string resource ID.
 */
class AMapLocationModel implements AMapLocationListener {

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationClientOption;

    /**
     * For each non-null result, exactly one of these two methods fires.
     */
    interface AMapLocationCallback {
        void onSuccess(LatLng location, int type);
        void onFailure(@StringRes int messageID);
    }

    /**
     * Kept until the next startLocation replaces it. destroyClient does not clear it.
     */
    private AMapLocationCallback mLocationCallback;

    @Inject
    public AMapLocationModel(AMapLocationClient aMapLocationClient,
                             AMapLocationClientOption aMapLocationClientOption) {
        mLocationClient = aMapLocationClient;
        mLocationClientOption = aMapLocationClientOption;
    }

    /**
     * Must run before startLocation, because the option only takes effect once it is passed to
     * setLocationOption.
     */
    void initClient() {
        // 设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // 设置只定位一次
        mLocationClientOption.setOnceLocation(true);
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationClientOption);
        // 设置定位回调监听
        mLocationClient.setLocationListener(this);

    }

    /**
     * 定位结果回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored, and no callback fires.
        if (aMapLocation != null) {
            // An error code of 0 is the AMap location SDK's success code. Any other code is
            // reported as a failure.
            if (aMapLocation.getErrorCode() == 0) {
                LatLng location = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // startLocation must have set mLocationCallback first; otherwise this call throws
                // a NullPointerException.
                mLocationCallback.onSuccess(location, aMapLocation.getLocationType());
                // Stops the client only after a successful fix. After a failure the client is left
                // running.
                mLocationClient.stopLocation();
            }
            else {
                //定位失败:
                mLocationCallback.onFailure(R.string.module_location_location_failure);
            }
        }
    }

    /**
     * Replaces any earlier callback, so only the most recent caller is notified.
     */
    void startLocation(AMapLocationCallback locationCallback) {
        // Stored before the client starts, so a result from this start finds this callback in
        // place.
        mLocationCallback = locationCallback;
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * After onDestroy the client should not be started again.
     */
    void destroyClient() {
        // Destroys the injected client. This model has no way to get a new one afterwards.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }
}
