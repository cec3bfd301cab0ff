/*
 * Pairs the track screen's view and presenter. The presenter loads, clears, counts and deletes a
 * device's track data, keyed by IMEI, and calls the view back to show loading, no network, no
 * tracks or refreshed data. The view supplies the selected day as a date string.
 */
package com.dorrelix.location.function.track;

import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;

import java.util.List;

interface ShowLocusContract {
    interface View extends BaseView<Presenter> {

        String getSelectDate();

        void showNoNet();

        void showNoLocus();

        void refreshData();

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends BasePresenter {

        void setImei(String imei);

        void loadLocus();

        void clearDataAndRefresh();

        List<Locus> getLocusList();

        List<Amount> getAmountList();

        List<String> getLoucsDates();

        void loadLocusList();

        void deleteHistorical(String imei, List<String> id);

        Amount getAmount();

        void setAmount(Amount amount);

        void reportLocusLocations(String imei);
    }
}
