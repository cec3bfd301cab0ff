/*
 * Presenter for the rails list screen. It forwards each request to RailsListModel and turns the
 * model's callbacks into calls on the view. Dagger constructs it with the view and model, then
 * calls setupListeners so the view gets a reference back to the presenter. start loads the locally
 * stored rails, and refresh, remove and insert-or-change then update the same list the view reads
 * through getRailsList.
 */
package com.dorrelix.location.function.railslist;

import com.dorrelix.location.bean.Rails;

import java.util.List;

import javax.inject.Inject;

final class RailsListPresenter implements RailsListContract.Presenter {

    private RailsListContract.View mRailsListView;
    private RailsListModel mRailsListModel;

    @Inject
    RailsListPresenter(RailsListContract.View view,
                       RailsListModel model) {
        mRailsListView = view;
        mRailsListModel = model;
    }

    /**
     * Method injection: Dagger calls this after the constructor, so the view receives the
     * presenter only once construction has finished.
     */
    @Inject
    void setupListeners() {
        mRailsListView.setPresenter(this);
    }

    @Override
    public void start() {
        mRailsListModel.loadRailsList();
    }

    @Override
    public void refreshRailsList() {
        mRailsListModel.refreshRailsList(new RailsListModel.RefreshRailsListCallback() {
            @Override
            public void notifyDataSetChanged() {
                // finishLoading runs with every refresh notification, whether the request
                // succeeded, failed or returned no rails.
                mRailsListView.notifyDataSetChanged();
                mRailsListView.finishLoading();
            }
        });
    }

    @Override
    public void removeRails(int position) {
        mRailsListModel.removeRails(position, new RailsListModel.RemoveRailsCallback() {
            @Override
            public void showEmptyUI() {
                mRailsListView.showEmptyUI();
            }

            @Override
            public void notifyItemRemoved(int position) {
                mRailsListView.notifyItemRemoved(position);
            }
        });
    }

    @Override
    public void insertOrChangeRails(Rails rails) {
        mRailsListModel.insertOrChangeRails(rails, new RailsListModel.InsertOrChangeRailsCallback() {
            @Override
            public void notifyItemChanged(int position) {
                mRailsListView.notifyItemChanged(position);
            }

            @Override
            public void notifyDataSetChanged() {
                mRailsListView.notifyDataSetChanged();
            }

            @Override
            public void notifyItemInserted(int position) {
                mRailsListView.notifyItemInserted(position);
            }
        });
    }

    @Override
    public void setImei(String imei) {
        mRailsListModel.setImei(imei);
    }

    @Override
    public List<Rails> getRailsList() {
        return mRailsListModel.getRailsList();
    }
}
