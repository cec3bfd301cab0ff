/*
 * Fetches the watch's last reported position and hands it to a GetLastLocusCallback. The
 * constructor copies the access token, open id and IMEI from the data cache once, so later changes
 * in the cache do not reach this instance. getLastLocus sends the token and IMEI to
 * queryLastLocus, composed with RxHelper.io_main. It then reports either parsed coordinates
 * through onSuccess or onNullLocus, which is called when the coordinates or id are missing or the
 * response is abnormal.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.bean.LastLocationResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

class EditAdRailsModel {
    private LocationNetApi mNetApi;
    private LifecycleProvider<ActivityEvent> mLifecycleProvider;
    private String mOpenId;
    private String mAccessToken;
    private String mImei;
    private int mVendor;

    @Inject
    EditAdRailsModel(LocationNetApi netApi, DataCache dataCache) {
        mNetApi = netApi;
        mOpenId = dataCache.getUser().getOpenid();
        mAccessToken = dataCache.getUser().getAccessToken();
        mImei = dataCache.getDevice().getImei();
    }

    void getLastLocus(GetLastLocusCallback callback) {
        mNetApi.queryLastLocus(mAccessToken, mImei).compose(RxHelper.io_main()).subscribe(new RxSubscriber<LastLocationResponse>() {

            @Override
            public void onNormal(LastLocationResponse response) {
                // Missing data ends the request silently, with neither callback called; empty
                // coordinates count as no locus.
                if (response.getData() == null) {
                    return;
                }
                if (TextUtils.isEmpty(response.getData().getLatitude()) ||
                        TextUtils.isEmpty(response.getData().getLongitude())) {
                    callback.onNullLocus();
                    return;
                }
                // Coordinates without an id also count as having no locus.
                if (response.getData().getId() == null) {
                    callback.onNullLocus();
                } else {
                    // Strings such as "22.54" and "113.93" become a LatLng of 22.54, 113.93. A
                    // non-numeric string makes parseDouble throw a NumberFormatException.
                    LatLng point = new LatLng(Double.parseDouble(response.getData().getLatitude()), Double.parseDouble(response.getData().getLongitude()));
                    callback.onSuccess(point);
                }
            }

            @Override
            public void onAbnormal(LastLocationResponse response) {
                // After the base handling runs, the caller still gets onNullLocus. An abnormal
                // response therefore takes the same path as an empty locus.
                super.onAbnormal(response);
                callback.onNullLocus();
            }
        });
    }

    interface GetLastLocusCallback {
        void onSuccess(LatLng lng);

        void onNullLocus();
    }


}
