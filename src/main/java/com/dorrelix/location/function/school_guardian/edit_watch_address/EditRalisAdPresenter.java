/*
 * Drives the edit-address map. start first asks EditAdRailsModel for the watch's last position and
 * centres the map there; if there is none, it asks the view to check location permission.
 * startMobileLocation takes a one-time phone fix through AMapLocationModel instead. Both paths
 * centre at zoom 14, and a failed phone fix shows a toast. setupListeners, run by the members
 * injector right after construction, registers the presenter with the view.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import androidx.annotation.StringRes;

import com.amap.api.maps.model.LatLng;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.HistoryRemark;
import com.lk.baselibrary.managers.GreenDaoManager;

import java.util.List;

import javax.inject.Inject;

public class EditRalisAdPresenter implements EditRalisAdContract.EaDPresenter {
    private DataCache dataCache;
    private EditRalisAdContract.EaDView eaDView;
    private GreenDaoManager greenDaoManager;
    private AMapLocationModel mAMapLocationModel;
    private EditAdRailsModel mRailsModel;

    @Inject
    public EditRalisAdPresenter(DataCache dataCache,
                                EditRalisAdContract.EaDView eaDView,
                                GreenDaoManager greenDaoManager,
                                AMapLocationModel aMapLocationModel,
                                EditAdRailsModel railsModel) {
        this.dataCache = dataCache;
        this.eaDView = eaDView;
        this.greenDaoManager = greenDaoManager;
        this.mAMapLocationModel = aMapLocationModel;
        this.mRailsModel = railsModel;
    }

    /**
     * Injection complete
     */
    @Inject
    void setupListeners() {
        eaDView.setPresenter(this);
    }

    @Override
    public void startMobileLocation() {
        // 启动高德地图进行定位移动设备，初始化高德地图客户端
        mAMapLocationModel.initClient();
        mAMapLocationModel.startLocation(new AMapLocationModel.AMapLocationCallback() {
            @Override
            public void onSuccess(LatLng point) {
                eaDView.setMapCamera(point, 14);
            }

            @Override
            public void onFailure(@StringRes int msg) {
                eaDView.showToast(msg);
            }
        });
    }

    @Override
    public void start() {
        // 获取上一次的轨迹点，如果没有则检查定位权限
        mRailsModel.getLastLocus(new EditAdRailsModel.GetLastLocusCallback() {
            @Override
            public void onSuccess(LatLng lng) {
                eaDView.setMapCamera(lng, 14);
            }

            @Override
            public void onNullLocus() {
                // 调用权限请求
                eaDView.checkLocationPermission();
            }
        });
    }

    @Override
    public List<HistoryRemark> queryHistoryRemark(String data) {
        return null;
    }

    @Override
    public void destroyLocationClient() {

    }
}
