/*
 * Fetches the device's last reported position and reports either a coordinate or its absence
 * through a callback. The constructor copies the access token and device IMEI from DataCache once.
 * getLastLocus sends those values to queryLastLocus and passes the response through
 * RxHelper.io_main. An RxSubscriber then picks the callback method.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address_tencent;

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

/**
 * model
 */

class TencentEditRailsAdModel  {

      private LocationNetApi mNetApi;
      private String mOpenId;
      private String mAccessToken;
      private String mImei;
      private LifecycleProvider<ActivityEvent> mLifecycleProvider;
      private int mVendor;


     @Inject
     TencentEditRailsAdModel(LocationNetApi netApi, DataCache dataCache) {
          this.mNetApi = netApi;
          // The user and device values are read once here, so changes made to DataCache later are
          // not seen by this instance.
          this.mOpenId = dataCache.getUser().getOpenid();
          this.mAccessToken = dataCache.getUser().getAccessToken();
          this.mImei = dataCache.getDevice().getImei();

     }


     /**
      * Calls onSuccess only when latitude and longitude are both non-empty and the record id is
      * non-null; every other normal or abnormal response calls onNullLocus.
      */
     void getLastLocus(final GetLastLocusCallback callback) {
          mNetApi.queryLastLocus(mAccessToken,mImei)
                  .compose(RxHelper.<LastLocationResponse>io_main())
                  .subscribe(new RxSubscriber<LastLocationResponse>() {
                       @Override
                       public void onNormal(LastLocationResponse response) {
                            //设置地图中心点
                            if (!TextUtils.isEmpty(response.getData().getLatitude()) && !TextUtils.isEmpty(response.getData().getLongitude())) {
                                 if(response.getData().getId() == null){
                                      callback.onNullLocus();

                                 }else {
                                      LatLng center = new LatLng(Double.valueOf(response.getData().getLatitude()), Double.valueOf(response.getData().getLongitude()));
                                      callback.onSuccess(center);
                                 }
                            } else {
                                 callback.onNullLocus();
                            }
                       }

                       @Override
                       public void onAbnormal(LastLocationResponse response) {
                            // The base handling runs first; then the caller gets the same fallback
                            // as for empty data.
                            super.onAbnormal(response);
                            callback.onNullLocus();
                       }
                  });
     }

     /**
      * For each normal or abnormal response, exactly one of these methods is called.
      */
     interface GetLastLocusCallback {
          void onSuccess(LatLng lastLocus);
          void onNullLocus();
     }

}
