/*
 * Connects the locus list screen to its model: each user action (refresh, load more, delete) is
 * forwarded to the model with a callback that turns its three outcomes into view calls. The view
 * and model arrive through the injected constructor, and the injected setupListeners method then
 * registers this presenter with the view, so construction must finish before the view can call
 * back. The amount list is read straight from the model and is not held here.
 */
package com.dorrelix.location.function.locuslist;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Amount;

import java.util.List;

import javax.inject.Inject;

final class LocusListPresenter implements LocusListContract.Presenter {

    private LocusListContract.View mLocusListView;

    private LocusListModel mLocusListModel;

    @Inject
    LocusListPresenter(LocusListContract.View view, LocusListModel model) {
        this.mLocusListView = view;
        this.mLocusListModel = model;
    }

    @Inject
    void setupListeners() {
        // Runs after the constructor as an injected method, because the view field must already be
        // set before this presenter is handed to it.
        mLocusListView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void setImei(String imei) {
        mLocusListModel.setImei(imei);
    }

    @Override
    public List<Amount> getAmountList() {
        return mLocusListModel.getTotalAmountList();
    }

    @Override
    public void refresh() {
        mLocusListModel.refreshLocusList(new LocusListModel.LoadLocusListCallback() {
            @Override
            public void onFinish() {
                mLocusListView.finishRefresh();
            }

            @Override
            public void onNoMore() {
                // Reaching the end on refresh is not shown to the user; only the load-more path
                // below adds a toast.
                mLocusListView.finishRefresh();
            }

            @Override
            public void onNoNet() {
                mLocusListView.noNet();
            }
        });
    }

    @Override
    public void loadMore() {
        mLocusListModel.loadMoreLocusList(new LocusListModel.LoadLocusListCallback() {
            @Override
            public void onFinish() {
                mLocusListView.finishLoadMore();
            }

            @Override
            public void onNoMore() {
                mLocusListView.finishLoadMore();
                mLocusListView.showToast(R.string.module_location_no_more_locus);
            }

            @Override
            public void onNoNet() {
                mLocusListView.noNet();
            }
        });
    }

    @Override
    public void deleteHistorical(List<String> datas) {
        mLocusListModel.deleteLocusList(datas, new LocusListModel.LoadLocusListCallback() {
            @Override
            public void onFinish() {
                mLocusListView.deleteSuc();
            }

            // A no-more outcome during delete leaves the view with neither a success nor a failure
            // call.
            @Override
            public void onNoMore() {

            }

            @Override
            public void onNoNet() {
                // A no-network outcome of a delete is shown as a delete failure.
                mLocusListView.deleteFail();
            }
        });
    }

}
