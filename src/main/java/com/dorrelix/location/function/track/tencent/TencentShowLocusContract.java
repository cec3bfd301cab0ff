/*
 * Defines the track screen's view and presenter pair. The presenter loads a day's tracks and the
 * days that have them, deletes tracks by device IMEI and ids, and calls the view back to show
 * loading, data, the empty state or a network error; the view supplies the selected day.
 */
package com.dorrelix.location.function.track.tencent;

import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;

import java.util.List;

 interface TencentShowLocusContract {
    interface View extends BaseView<Presenter> {
        String getSelectDate();

        void showNoLocus();

        void showLoading();

        void hideLoading();

        void refreshData();

        void showNoNet();
    }

    interface Presenter extends BasePresenter {
        void loadLocus();

        void loadLocusList();

        Amount getAmount();

        void setAmount(Amount amount);

        List<Amount> getAmountList();

        List<String> getLoucsDates();

        List<Locus> getLocusList();

        void deleteHistorical(String imeiNumber, List<String> deleteIds);

        void reportLocusLocations(String imeiNumber);

        void setImei(String imeiNumber);

        void clearDataAndRefresh();
    }
}
