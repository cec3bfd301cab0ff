/*
 * Pairs the view and presenter interfaces of the Tencent address-edit screen. Through the view,
 * the presenter moves the map camera or requests a location permission check. Through the
 * presenter, the view reaches history remarks and the phone's location.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address_tencent;

import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;
import com.lk.baselibrary.dao.HistoryRemark;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

/**
 * 约束类
 */

public interface TencentEditRalisAdContract {
     interface EaDView extends BaseView<EaDPresenter> {

          void setMapCamera(LatLng latLng, float zoomLevel);

          void checkLocationPermission();

     }

     interface EaDPresenter extends BasePresenter {

          List<HistoryRemark> queryHistoryRemark(String name);

          void destroyLocationClient();

          void startMobileLocation();

     }
}
