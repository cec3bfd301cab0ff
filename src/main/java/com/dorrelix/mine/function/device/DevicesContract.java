/*
 * Pairs the device list view, which receives a list of DeviceInfo, with its presenter type, which
 * adds nothing to BasePresenter.
 */
package com.dorrelix.mine.function.device;

import com.dorrelix.mine.base.BasePresenter;
import com.dorrelix.mine.base.BaseView;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

interface DevicesContract {
    interface View extends BaseView<Presenter> {

        void setDeviceList(List<DeviceInfo> deviceInfoList);

    }

    interface Presenter extends BasePresenter {

    }
}
