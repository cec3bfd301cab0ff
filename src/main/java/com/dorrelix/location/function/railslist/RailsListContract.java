/*
 * Links the fragment-side View and the Presenter of the rails list. The presenter supplies the
 * list and holds the IMEI, and it reports changes by position through the view's notify methods.
 * The view forwards refreshes, removals and incoming Rails to the presenter.
 */
package com.dorrelix.location.function.railslist;

import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;
import com.dorrelix.location.bean.Rails;

import java.util.List;

interface RailsListContract {

    interface View extends BaseView<Presenter> {

        void showEmptyUI();

        void notifyItemRemoved(int position);

        void notifyItemChanged(int position);

        void notifyItemInserted(int position);

        void notifyDataSetChanged();

        void finishLoading();
    }

    interface Presenter extends BasePresenter {
        List<Rails> getRailsList();

        void removeRails(int position);

        void insertOrChangeRails(Rails rails);

        void setImei(String imei);

        void refreshRailsList();
    }
}
