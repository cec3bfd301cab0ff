package com.dorrelix.location.function.location;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;
import com.dorrelix.location.bean.BatteryResponse;
import com.dorrelix.location.bean.Locus;

import java.util.List;

/**
 * The home tab's location screen (AMap, Tencent and Google maps) and its presenter.
 */
public interface LocationContract {

    interface View extends BaseView<Presenter> {
        void showLocus(List<Locus> locusList);

        void setMapCamera(LatLng latLng, float zoomLevel);

        /**
         * The two overloads differ only by locTime.
         */
        void drawUserMarker(LatLng latLng, int radius, String locType, String address);

        void drawUserMarker(LatLng latLng, int radius, String locType, double locTime, String address);

        void resetUserMarker();

        void getBatterySuccess(BatteryResponse response);

        void getDeviceLocationError();

        void showLoading();

        void onLocationSuccess(String msg);

        void showLoadingMsg(String msg);

        void showLoadingMsg(int msg);

        void dismissLoding();

        void setBattery(int battery, int maxLevel, int currLevel);

        void setOnlineStatus(String isOnline);

        void resetBattery();
    }

    interface Presenter extends BasePresenter {
        String getImei();

        void getUserLocation();

        void getDeviceLocation();

        void destroyLocationClient();

        void refresh();

        void getBattery();

        void getLastLocation();

        void getLastLocation2();

        void getDistance();

        /**
         * Unlike the other presenter calls, the result goes to the given callback rather than to
         * the View.
         */
        void getGoogleGeocode(String latlng, LocationModel.GoogleGeocodeCallback callback);
    }
}
