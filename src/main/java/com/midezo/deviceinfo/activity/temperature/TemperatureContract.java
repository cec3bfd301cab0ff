/*
 * Pairs the temperature screen's view callbacks with the presenter requests that lead to them;
 * TemperaturePersenter reports each successful request through one matching IView method.
 */
package com.midezo.deviceinfo.activity.temperature;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.bean.TempOrHeartResponse;

public interface TemperatureContract {
    interface IView extends IBaseView{
        void showLastTemperature(TempOrHeartResponse response);
        void cmdGetTemperatureSuccess();
        void showFrequencyDialog();
        /**
         * type is passed back unchanged from setSwitchOrFrequency so the view knows which setting
         * succeeded.
         */
        void viewSetSwitchOrFreSuccess(int type);
    }

    interface IPresenter extends IBasePresenter{
        void queryLastTemperature(String imei, String date);
        void cmdGetTemperature(String imei);
        void setSwitchOrFrequency(String open, Integer state, String frequency, int type);
    }
}
