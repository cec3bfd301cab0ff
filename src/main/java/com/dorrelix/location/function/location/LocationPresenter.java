/*
 * Drives the location screen. It gathers data through LocationModel, through AMapLocationModel for
 * the phone's own position, and through direct LocationNetApi calls, then pushes the results into
 * the LocationContract.View. Dagger builds it and then calls setupListeners, which registers it
 * with the view. start prepares the AMap client and refreshes the geofence cache, and
 * destroyLocationClient releases the client. Both last-location requests fall back to
 * getDeviceLocation when the server has no coordinates.
 */
package com.dorrelix.location.function.location;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.bean.BatteryResponse;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.function.track.google.GoogleLocationFragment;
import com.dorrelix.location.function.track.tencent.TencentLocationFragment;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.bean.LastLocationResponse;

import java.net.SocketTimeoutException;
import java.util.List;

import javax.inject.Inject;

/**
 * Listens to user actions from the UI ({@link LocationFragment}), retrieves the data and updates the
 * UI as required.
 */
public final class LocationPresenter implements LocationContract.Presenter{


    private LocationContract.View mLocationView;
    private LocationModel mLocationModel;

    private AMapLocationModel mAMapLocationModel;

    private LocationNetApi api;

    private DataCache mDataCache;


    @Inject
    LocationPresenter(LocationContract.View locationView,
                      LocationModel locationModel,
                      AMapLocationModel aMapLocationModel,
                      LocationNetApi api, DataCache dataCache) {



        mLocationView = locationView;
        mLocationModel = locationModel;
        mAMapLocationModel = aMapLocationModel;
        this.api = api;
        mDataCache = dataCache;


    }

    @Inject
    void setupListeners() {
        mLocationView.setPresenter(this);
    }

    @Override
    public String getImei() {
        return mLocationModel.getImei();
    }

    /**
     * The geofence reload runs in the background, and its result is not passed to the view.
     */
    @Override
    public void start() {
        mAMapLocationModel.initClient();
        mLocationModel.loadRailsList();
    }

    private void getHistory() {
        // Only successes reach the view, because getLocus gives the callback nothing on failure.
        mLocationModel.getLocus(new LocationModel.GetLocusCallback() {
            @Override
            public void onSuccess(List<Locus> locusList) {
                mLocationView.showLocus(locusList);
            }
        });
    }

    @Override
    public void getUserLocation() {
        // On success the camera centres on the phone's position at zoom 14, the marker is drawn,
        // and then the loading state is dismissed.
        mAMapLocationModel.startLocation(new AMapLocationModel.AMapLocationCallback() {
            @Override
            public void onSuccess(LatLng latLng, int type) {
                //添加用户位
                mLocationView.setMapCamera(latLng, 14.0F);
                mLocationView.drawUserMarker(latLng, type, null,"");
                mLocationView.dismissLoding();
            }

            @Override
            public void onFailure(int resId) {
                mLocationView.showToast(resId);
            }
        });
    }


    @Override
    public void getDeviceLocation() {
        // Failure paths call a message overload first and then the no-argument onfail, so the
        // message is shown before loading is dismissed.
        mLocationModel.getDeviceLocation(new LocationModel.GetCurrentLocusCallback() {
            @Override
            public void onfail(String message) {
                mLocationView.showLoadingMsg(message);
            }

            @Override
            public void onfail(int messageRes) {
                mLocationView.showLoadingMsg(messageRes);
            }

            @Override
            public void onSuccess(String onlineStatus) {
                // 更新定位图标的样式
                mLocationView.onLocationSuccess(onlineStatus);
            }

            @Override
            public void onfail() {
                mLocationView.dismissLoding();
            }
        });
    }

    @Override
    public void destroyLocationClient() {
        mAMapLocationModel.destroyClient();
    }

    @Override
    public void refresh() {
    }
    @Override
    public void getBattery() {
        // Vendor, IMEI, openid and token are read from DataCache at call time, and the field list
        // is sent as the literal "['battery']". Only normal responses reach the view.
        api.queryBattery(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken(), "['battery']")
                .compose(RxHelper.<BatteryResponse>io_main())
                .subscribe(new RxSubscriber<BatteryResponse>() {
                    @Override
                    public void onNormal(BatteryResponse response) {
                        mLocationView.getBatterySuccess(response);
                    }
                });
    }
    @Override
    @Deprecated
    public void getLastLocation() {
        // The cast to BaseFragment requires the view to be one, because the lifecycle binding
        // comes from it. Missing or empty coordinates fall through to getDeviceLocation. Otherwise
        // the camera moves to the parsed position at zoom 14.
        api.queryLastLocus(mDataCache.getUser().getAccessToken(),mDataCache.getDevice().getImei())
                .compose(RxHelper.<LastLocationResponse>io_main())
                .compose(((BaseFragment)mLocationView).<LastLocationResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<LastLocationResponse>() {
                    @Override
                    public void onNormal(LastLocationResponse response) {
                        if (response.getData() == null || TextUtils.isEmpty(response.getData().getLatitude()) || TextUtils.isEmpty(response.getData().getLongitude())) {
                            getDeviceLocation();
                        } else {
                            LatLng ll = new LatLng(Double.valueOf(response.getData().getLatitude()), Double.valueOf(response.getData().getLongitude()));
                            mLocationView.setMapCamera(ll, 14.0F);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts skip the base error handling, but the view is told about every
                        // error.
                        if (!(e instanceof SocketTimeoutException)) {
                            super.onError(e);
                        }
                        mLocationView.getDeviceLocationError();
                    }
                });
    }
    @Override
    public void getLastLocation2() {
        // As in getLastLocation, the view must be a BaseFragment. If it succeeds, this updates the
        // online status, camera, battery and marker from a single response.
        api.queryLastLocus2(mDataCache.getUser().getAccessToken(),mDataCache.getDevice().getImei())
                .compose(RxHelper.<LastLocationResponse>io_main())
                .compose(((BaseFragment)mLocationView).<LastLocationResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<LastLocationResponse>() {
                    @Override
                    public void onNormal(LastLocationResponse response) {
                        // No data or an empty coordinate means no known position: the view is reset to offline with no
                        // marker or battery before asking for the device location.
                        if (response.getData() == null || TextUtils.isEmpty(response.getData().getLatitude()) || TextUtils.isEmpty(response.getData().getLongitude())) {
                            mLocationView.setOnlineStatus("0");
                            mLocationView.resetUserMarker();
                            mLocationView.resetBattery();
                            getDeviceLocation();
                        } else {
                            // Coordinates are known to be non-empty here, as in
                            // getLastLocation.
                            Double lat = Double.parseDouble(response.getData().getLatitude());
                            Double lng = Double.parseDouble(response.getData().getLongitude());
                            LatLng ll = new LatLng(lat, lng);
                            // setIsSubLocation is not part of the view contract, so the concrete
                            // class picks the cast. Any view that is neither of the first two
                            // types is cast to GoogleLocationFragment.
                            if (mLocationView instanceof LocationFragment){
                                ((LocationFragment)mLocationView).setIsSubLocation(true);
                            }else if (mLocationView instanceof TencentLocationFragment){
                                ((TencentLocationFragment)mLocationView).setIsSubLocation(true);
                            }else{
                                ((GoogleLocationFragment)mLocationView).setIsSubLocation(true);
                            }
                            mLocationView.setOnlineStatus(response.getData().getOnlineStatus());
                            mLocationView.setMapCamera(ll, 14.0F);
                            mLocationView.setBattery(response.getData().getBattery(),0,0);
                            mLocationView.drawUserMarker(ll, 10,response.getData().getLocationType(),response.getData().getTimestemp(),response.getData().getAddr());
                        }

                    }

                    // Both overrides only delegate to the base class. Unlike getLastLocation, the
                    // view receives no error notice from this request.
                    @Override
                    public void onAbnormal(LastLocationResponse response) {
                        super.onAbnormal(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                       super.onError(e);
                    }
                });
    }

    @Override
    public void getDistance() {

    }

    @Override
    public void getGoogleGeocode(String latlng, LocationModel.GoogleGeocodeCallback callback) {
        // Callers pass only latlng and the callback, and the key argument is supplied here.
        mLocationModel.getGoogleGeocode(latlng,"YOUR_GOOGLE_MAPS_API_KEY",callback);
    }
}
