/*
 * Defines the presenter and view pair for the device message screen. The presenter sends commands
 * about the current device, and the view shows the results or asks for confirmation.
 */
package com.midezo.deviceinfo.activity.device_msg;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;

public interface DeviceMsgContract {
    interface IPresenter extends IBasePresenter {
        /**
         * The only presenter method that returns data, so the view reads device details
         * synchronously through it.
         */
        JuHuoDeviceInfo getJuHuoDeviceInfo();

        void setVolumeSetting(int value);

        void dissolveGroup();

        void setLocationMode(int value);

        void shutDownRemoteDevice();

        void setRejectStrangerCall(int value);

        void resetWatch();

        void unbindDevice();

        void deleteDevice();

        void monitorDevice(String source);

    }

    interface IView extends IBaseView {

        void setAvator(String imagePath);

        void setName(String name);

        void setDeviceNumber(String number);

        void setVoltage(String voltage);

        void showDissolveDialog();

        void setLocationMode(int value);

        /**
         * Both visibility setters take an int flag and pass it through unchanged.
         */
        void setBtnVisible(int viseble);

        void setVolume(int value);

        void setRejectStrangerCall(int value);

        void showShuttingDownDialog();

        void showLoadingProgress();

        void hideProgress();

        void showDeleteWarningDialog();

        /**
         * Redeclared from IBaseView so that the screen's own contract lists it among the view's
         * required methods.
         */
        @Override
        void finishSelf();

        void setKvvCodeVisible(int viseble);

        void Go2First();
    }
}
