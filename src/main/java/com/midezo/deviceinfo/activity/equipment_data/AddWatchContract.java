/*
 * Defines the view–presenter contract for adding or editing a watch. The presenter pulls every
 * form field from the view through the getter methods and sends the values to the server. It
 * reports back through the success, failure and data callbacks, and asks the view to show or hide
 * the wait dialog around requests.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.DeviceInfoModifyQueryResponse;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValue;

import java.util.ArrayList;

public interface AddWatchContract {
    interface IView extends IBaseView {
        void addDevicesSuccess();
        void addDevicesErorr();
        void getDevicesValue(DeviceInfoModifyQueryResponse.DeviceModifyInfo modifyInfo);
        void getDevicesValue(ArrayList<DevicesValue> parents,ArrayList<DevicesValue> teachers);
        void modifyDevicesSuccess();
        String getNameValue();
        String getSexValue();
        String getBirthdayValue();
        String getHeightValue();
        String getWeightValue();
        String getDevicePhoneValue();
        String getImeiValue();
        String getHeadImagePath();
        String getRelationshipValue();

        /**
         * Read by the presenter when adding a device; the value "1" makes it also send the school,
         * grade and class ids from the getters below.
         */
        String getVirtualFlag();
        int getRelationshipId();
        String getLocalPhoneValue();

        String getSchId();
        String getClassId();
        String getGradeId();
        void showWaitDialog();
        void hideLoading();
        void getDevicesData(DevicesData data);
        void JumpToLogin();
        void modifyFailure();
        void addDevicesFailure();
    }

    interface IPresenter extends IBasePresenter {

    }
}
