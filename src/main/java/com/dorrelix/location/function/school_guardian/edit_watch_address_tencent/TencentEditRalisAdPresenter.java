/*
 * Runs the Tencent address-edit screen. On start it asks the model for the device's last position,
 * then either centres the map there or has the view check location permission. Dagger constructs
 * it with the view, model, DataCache and GreenDaoManager, then calls setupListeners, which hands
 * this presenter back to the view.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address_tencent;

import com.amap.api.maps.model.LatLng;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.HistoryRemark;
import com.lk.baselibrary.managers.GreenDaoManager;

import java.util.List;

import javax.inject.Inject;

/**
 * presenter层
 */
public class TencentEditRalisAdPresenter implements TencentEditRalisAdContract.EaDPresenter {

     private DataCache dataCache;
     private TencentEditRalisAdContract.EaDView eaDView;
     private GreenDaoManager greenDaoManager;
     private TencentEditRailsAdModel mRailsModel;



     @Inject
     public TencentEditRalisAdPresenter(DataCache dataCache,
                                TencentEditRalisAdContract.EaDView eaDView,
                                GreenDaoManager greenDaoManager,
                                TencentEditRailsAdModel model) {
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
     public void destroyLocationClient() {

     }

     @Override
     public void start() {
          mRailsModel.getLastLocus(new TencentEditRailsAdModel.GetLastLocusCallback() {
               @Override
               public void onSuccess(LatLng lastLocus) {
                    // The model returns an AMap LatLng, so its latitude and longitude are copied
                    // into the Tencent map type that the view expects; 14 is passed as the zoom
                    // level.
                    eaDView.setMapCamera(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(lastLocus.latitude, lastLocus.longitude), 14);
               }

               @Override
               public void onNullLocus() {
                    eaDView.checkLocationPermission();
               }
          });
     }



     @Override
     public List<HistoryRemark> queryHistoryRemark(String name) {
          return null;
     }

     @Override
     public void startMobileLocation() {
     }

}
