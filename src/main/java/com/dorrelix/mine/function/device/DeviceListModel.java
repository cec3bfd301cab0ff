/*
 * Supplies the device list from the local GreenDao DeviceInfo table and reports it through a
 * callback.
 */
package com.dorrelix.mine.function.device;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;

import java.util.List;

import javax.inject.Inject;

class DeviceListModel {

    @Inject
    DeviceListModel(DataCache dataCache) {
        // DataCache must hold a user at construction; the open id is read once here.
        mOpenId = dataCache.getUser()
                .getOpenid();
    }

    private String mOpenId;

    void loadDeviceListFromDAO(LoadDeviceListCallback callback) {

        // Every DeviceInfo row is queried on the calling thread, so success runs before this
        // method returns.
        List<DeviceInfo> list = GreenDaoManager.getInstance()
                .getSession()
                .getDeviceInfoDao()
                .queryBuilder()
                .list();
        callback.success(list);
    }

    interface LoadDeviceListCallback {
        void success(List<DeviceInfo> deviceInfoList);

    }

}
