/*
 * Pairs the device screen's view callbacks with a presenter type that adds nothing to
 * IBasePresenter. Through these callbacks, results such as the last location, the location mode
 * and three integer switch states reach the fragment.
 */
package com.sydetia.studentcard.guard.fragments.device;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.LocationMode;
import com.lk.baselibrary.bean.DeviceLastLocation;

public interface DeviceContract {
    interface IView extends IBaseView {
        void showSuccessFind();

        void setLastLocationSuccess(DeviceLastLocation data);

        void setLastLocationFailed();

        void setLocationMode(LocationMode locationMode);

        void setRejectStrangerCall(int status);

        void setDialSwitch(int dialSwitch);

        void setLightSensor(int lightSensor);
    }

    interface IPresenter extends IBasePresenter {
    }
}
