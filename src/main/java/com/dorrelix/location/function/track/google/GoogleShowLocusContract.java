/*
 * Contract between the track screen's view and presenter: the presenter loads the dated list and
 * one day's tracks, deletes records and exposes its lists, while the view supplies the selected
 * day and shows loading, empty, offline or refreshed states.
 */
package com.dorrelix.location.function.track.google;

import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;

import java.util.List;

interface GoogleShowLocusContract {

    interface View extends BaseView<Presenter> {
        void showNoNet();

        String getSelectDate();

        void showNoLocus();

        void showLoading();

        void hideLoading();

        void refreshData();
    }

    interface Presenter extends BasePresenter {

        void loadLocus();

        void loadLocusList();

        void reportLocusLocations(String date);

        void deleteHistorical(String imei, List<String> dates);

        void clearDataAndRefresh();

        List<Amount> getAmountList();

        List<String> getLoucsDates();

        List<Locus> getLocusList();

        void setAmount(Amount amount);

        Amount getAmount();

        void setImei(String imei);

    }
}
