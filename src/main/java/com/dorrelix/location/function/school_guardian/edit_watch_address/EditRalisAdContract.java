/*
 * Defines the view and presenter roles for the edit-address map screen. The presenter asks the
 * view to move the map camera or to check location permission, and the view can ask the presenter
 * to start a phone fix.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;
import com.lk.baselibrary.dao.HistoryRemark;

import java.util.List;

public interface EditRalisAdContract {

    interface EaDView extends BaseView {
        void checkLocationPermission();

        /**
         * The presenter always passes zoom 14.
         */
        void setMapCamera(LatLng lng, float zoom);
    }

    interface EaDPresenter extends BasePresenter {

        void startMobileLocation();

        List<HistoryRemark> queryHistoryRemark(String s);

        void destroyLocationClient();
    }
}
