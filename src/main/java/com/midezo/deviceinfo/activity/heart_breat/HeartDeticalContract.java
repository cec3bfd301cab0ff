/*
 * Pairs the view and presenter interfaces for the heart detail screen. The presenter makes the
 * network calls to query, request and configure heart readings. It reports each result through the
 * matching view callback.
 */
package com.midezo.deviceinfo.activity.heart_breat;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.bean.TempOrHeartResponse;

public interface HeartDeticalContract {

    interface IView extends IBaseView {

        void showLastHeart(TempOrHeartResponse heartResponse);

        void cmdGetHeartSuccess();

        void viewSetSwitchOrFreSuccess(int type);   //0表示更改的是开关状态 1表示更改的是频率

        void showFrequencyDialog();
    }

    interface IPresenter extends IBasePresenter {

        void queryLastHeart(String posId, String pageSize);

        void cmdGetHeart(String getWay);

        /**
         * type is passed back unchanged to viewSetSwitchOrFreSuccess, so the view can tell which
         * setting succeeded.
         */
        void setSwitchOrFrequency(String switchFlag, Integer frequencyTime, String frequencyValue, final int type);
    }
}
