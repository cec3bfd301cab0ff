/*
 * Links the device view and model: the constructor stores both, method injection registers the
 * presenter with the view, and start loads the list and passes it to the view.
 */
package com.dorrelix.mine.function.device;

import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

import javax.inject.Inject;

final class DevicesPresenter implements DevicesContract.Presenter {
    private DevicesContract.View mView;

    private DeviceListModel mDeviceListModel;

    @Inject
    DevicesPresenter(DevicesContract.View view, DeviceListModel deviceListModel) {
        mView = view;
        mDeviceListModel = deviceListModel;
    }

    /**
     * Runs through the members injector after the constructor, so mView is already set.
     */
    @Inject
    void setupListener() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mDeviceListModel.loadDeviceListFromDAO(new DeviceListModel.LoadDeviceListCallback() {
            @Override
            public void success(List<DeviceInfo> deviceInfoList) {
                mView.setDeviceList(deviceInfoList);
            }
        });
    }
}
