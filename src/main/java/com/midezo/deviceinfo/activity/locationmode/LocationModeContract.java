/*
 * Pairs the view and presenter roles for the location-mode screen: the presenter queries or sets
 * the mode, and the view receives either the fetched mode or the confirmed value.
 */
package com.midezo.deviceinfo.activity.locationmode;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.LocationMode;

/**
 * 把view层和P层要交互的接口放到一起，便于管理
 */
interface LocationModeContract {
    interface IView extends IBaseView {
        void setLocationMode(LocationMode locationMode);

        void setLocationModeSuccess(int locationMode);

    }

    interface IPresenter extends IBasePresenter {
        void queryLocationMode();

        void setLocationMode(int locationMode, int positioningModeLevel);


    }
}
