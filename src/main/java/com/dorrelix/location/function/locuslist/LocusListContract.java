package com.dorrelix.location.function.locuslist;

import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;
import com.dorrelix.location.bean.Amount;

import java.util.List;

/**
 * The list of days with a track, and its presenter.
 */
interface LocusListContract {

    interface View extends BaseView<Presenter> {
        void finishRefresh();

        void finishLoadMore();

        void deleteSuc();

        void deleteFail();

        void noNet();
    }

    interface Presenter extends BasePresenter {
        /**
         * LocusListActivity sets this right after injection, from its INTENT_IMEI extra.
         */
        void setImei(String imei);

        List<Amount> getAmountList();

        void refresh();

        void loadMore();

        /**
         * The days to delete are named by date strings.
         */
        void deleteHistorical(List<String> dates);
    }
}
