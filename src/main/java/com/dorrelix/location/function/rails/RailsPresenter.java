/*
 * Presenter for a rails screen on an AMap map. It centres the camera on the model's last known
 * point, or on the phone's own location. It checks the form values the view supplies and sends
 * saving to one of four model calls. The view supplies form values and receives camera moves,
 * toasts and finish requests. The model holds the device id, the coordinates and any existing
 * Rails data, and most getters and setters here just forward to it. mIsModifyRails, set before
 * saveRails(), chooses between editing an existing area and adding a new one.
 */
package com.dorrelix.location.function.rails;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.function.polygon.bean.LatlngBean;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.List;

import javax.inject.Inject;

final class RailsPresenter implements RailsContract.Presenter {

    private RailsContract.View mRailsView;

    private RailsModel mRailsModel;

    private AMapLocationModel mAMapLocationModel;

    /**
     * Selects the update calls over the add calls in saveRails(). It is false until
     * setIsModifyRails(true) is called.
     */
    private boolean mIsModifyRails;

    @Inject
    RailsPresenter(RailsContract.View railsView, RailsModel railsModel,
                   AMapLocationModel aMapLocationModel) {
        mRailsView = railsView;
        mRailsModel = railsModel;
        mAMapLocationModel = aMapLocationModel;
    }

    /**
     * Runs after constructor injection, through the members injector, so the presenter registers
     * with a view that is already stored in mRailsView.
     */
    @Inject
    void setupListeners() {
        mRailsView.setPresenter(this);
    }

    @Override
    public void start() {
        // With a stored last point the map zooms there at level 14. Without one, the view is asked
        // to check location permission instead and the camera is left unchanged.
        mRailsModel.getLastLocus(new RailsModel.GetLastLocusCallback() {
            @Override
            public void onSuccess(LatLng latLng) {
                mRailsView.setMapCamera(latLng, 14.0F);
            }

            @Override
            public void onNullLocus() {
                mRailsView.checkLocationPermission();
            }
        });
    }

    @Override
    public void startMobileLocation() {
        // The client is initialised before each start. destroyLocationClient() releases it.
        mAMapLocationModel.initClient();
        mAMapLocationModel.startLocation(new AMapLocationModel.AMapLocationCallback() {
            @Override
            public void onSuccess(LatLng latLng) {
                mRailsView.setMapCamera(latLng, 14.0F);
            }

            @Override
            public void onFailure(int code) {
                // The failure code is handed to the view unchanged for display.
                mRailsView.showToast(code);
            }
        });
    }

    @Override
    public void saveRails() {
        // Only type "1" is checked here. Other types go straight to the polygon calls, with no
        // check on the point list in this method.
        String type = mRailsView.getRailsType();
        String radius = mRailsView.getRadius();
        String terminalTime = mRailsView.getRailsProperty();
        // "1" is the circular rails type, which needs a radius between 300 and 1000
        if ("1".equals(type)) {
            if (TextUtils.isEmpty(radius)) {
                ToastUtil.toastShort(R.string.module_location_area);
                return;
            }
            float r = Float.parseFloat(radius);
            // Bounds are inclusive: 300 and 1000 pass, while 299.5 or 1000.1 show the area toast
            // and nothing is saved.
            boolean b = !(r < 300 || r > 1000);
            if (!b) {
                ToastUtil.toastShort(R.string.module_location_area);
                return;
            }
        }
        // One callback serves all four save paths: an error becomes a toast with the given
        // resource, and success closes the screen.
        RailsModel.SaveRailsCallback saveRailsCallback = new RailsModel.SaveRailsCallback() {
            @Override
            public void onError(int res) {
                mRailsView.showToast(res);
            }

            @Override
            public void onSuccess() {
                mRailsView.finishActivity();
            }
        };
        String name = mRailsView.getName();
        String address = mRailsView.getAddress();
        List<LatlngBean> pointList = mRailsView.getPointList();
        // The circular type sends the radius, and any other type sends the view's point list
        // instead, so the radius read above is not used on those paths.
        if (mIsModifyRails) {
            if ("1".equals(type)) {
                mRailsModel.saveOldRails(name, address, radius, terminalTime, saveRailsCallback);
            } else {
                mRailsModel.updateRails2Polygon(name, address, pointList, terminalTime, saveRailsCallback);
            }
        } else {
            if ("1".equals(type)) {
                mRailsModel.saveNewRails(name, address, radius, terminalTime, saveRailsCallback);
            } else {
                mRailsModel.addRails2Polygon(name, address, pointList, terminalTime, saveRailsCallback);
            }
        }
    }

    @Override
    public void destroyLocationClient() {
        mAMapLocationModel.destroyClient();
    }

    @Override
    public void setImei(String imei) {
        mRailsModel.setImei(imei);
    }

    /**
     * The coordinates and rails fields live in the model. The presenter keeps no copy, so these
     * reads reflect whatever the model currently holds.
     */
    @Override
    public float getLat() {
        return mRailsModel.getLat();
    }

    @Override
    public void setLat(float latitude) {
        mRailsModel.setLat(latitude);
    }

    @Override
    public float getLon() {
        return mRailsModel.getLon();
    }

    @Override
    public void setLon(float longitude) {
        mRailsModel.setLon(longitude);
    }

    @Override
    public void setIsModifyRails(boolean isModifyRails) {
        mIsModifyRails = isModifyRails;
    }

    @Override
    public boolean isModifyRails() {
        return mIsModifyRails;
    }

    @Override
    public void setRails(Rails rails) {
        mRailsModel.setRails(rails);
    }

    @Override
    public String getRailsName() {
        return mRailsModel.getRailsName();
    }

    @Override
    public String getRailsAddress() {
        return mRailsModel.getRailsAddress();
    }

    @Override
    public String getRailsRadius() {
        return mRailsModel.getRailsRadius();
    }

    @Override
    public String getStartTime() {
        return mRailsModel.getmStartTime();
    }

    @Override
    public String getEndTime() {
        return mRailsModel.getmEndTime();
    }

    @Override
    public LatLng getLatLng() {
        return mRailsModel.getLatLng();
    }

}
