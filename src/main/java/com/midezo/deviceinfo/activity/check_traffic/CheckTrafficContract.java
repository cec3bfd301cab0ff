package com.midezo.deviceinfo.activity.check_traffic;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.TrafficResponse;

import java.util.List;

/**
 * Contract between the SIM data/balance screen and its presenter.
 */
public interface CheckTrafficContract {

    interface IView extends IBaseView {

        void showQuerySuccess();

        void showTrafficList(List<TrafficResponse.TrafficBean> trafficBeans);

        void showEmpty();

        void showDeleteSuccess();

        void showNetError();
    }

    interface IPresenter extends IBasePresenter {

        /**
         * type is TYPE_FLOW (1) or TYPE_COST (2) from CheckTrafficActivity. The answer comes later
         * as a "CostFlow" message.
         */
        void queryTraffic(int type);

        /**
         * imei may be null when the screen was started without one.
         */
        void queryTrafficHistory(String imei);

        void deleteHistoryTraffic();
    }
}
