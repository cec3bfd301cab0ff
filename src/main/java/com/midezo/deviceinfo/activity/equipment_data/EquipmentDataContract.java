/*
 * Contract for the device profile screen: the view gives the presenter its current form values,
 * which are read when an add or modify request is built, and gets results back through its
 * callbacks.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValue;

import java.util.ArrayList;

/**
 *  功能： 设备资料
 */
public interface EquipmentDataContract {

    interface IView extends IBaseView {

        /**
         * Local path of the chosen head image; the presenter sends no image part when it is null
         * or empty.
         */
        String getHeadImagePath();
            //修改设备资料
        String getDevicePhoneValue();
        String getImeiValue();
        String getLocalPhoneValue();
        int getRelationshipId();
        String getNameValue();
        String getSexValue();
        String getHeightValue();
        String getBirthdayValue();
        String getWeightValue();
        String getRelationshipValue();


        void getDevicesData(DevicesData devicesData);

        void addDevicesSuccess();

        void addDevicesFailure();

        /**
         * Called with the chat-group devices first and the owned devices second.
         */
        void getDevicesValue(ArrayList<DevicesValue> devicesValues, ArrayList<DevicesValue> devicesValues2);

        void addDevicesErorr();

        void modifyDevicesSuccess();

        void        modifyFailure();
    }

    interface IPresenter extends IBasePresenter {

    }
}
