/*
 * Sits between the fragment and the model. It forwards list operations to the model and turns the
 * model's callbacks into view calls, adding finishLoading after refresh results. Dagger builds it
 * with the view and the model and then runs setupListeners, which gives the view this presenter.
 * saveRails checks the radius before anything is sent.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.text.TextUtils;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.List;

import javax.inject.Inject;

final class SchoolGuardianPresenter implements SchoolGuardianContract.Presenter {

    private SchoolGuardianContract.View mRailsListView;
    private SchoolGuardianModel mRailsListModel;

    @Inject
    SchoolGuardianPresenter(SchoolGuardianContract.View view, SchoolGuardianModel model) {
        mRailsListView = view;
        mRailsListModel = model;
    }

    /**
     * Dagger calls this method after the constructor, so the view receives the presenter only once
     * the presenter is fully built.
     */
    @Inject
    void setupListeners() {
        mRailsListView.setPresenter(this);
    }

    @Override
    public void start() {
        // Loads from the local table only; nothing is fetched from the server here.
        mRailsListModel.loadRailsList();
    }

    @Override
    public void refreshRailsList() {
        mRailsListModel.refreshRailsList(new SchoolGuardianModel.RefreshRailsListCallback() {
            @Override
            public void notifyDataSetChanged() {
                mRailsListView.notifyDataSetChanged();
                mRailsListView.finishLoading();
            }

            @Override
            public void showEmptyUI() {
                mRailsListView.showEmptyUI();
                mRailsListView.finishLoading();
            }
        });
    }

    @Override
    public void removeRails(Rails rails) {
        mRailsListModel.removeRails(rails, new SchoolGuardianModel.RemoveRailsCallback() {
            @Override
            public void showEmptyUI() {
                // Removal callbacks do not call finishLoading, since no refresh gesture is in
                // progress.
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
        mRailsListModel.insertOrChangeRails(rails, new SchoolGuardianModel.InsertOrChangeRailsCallback() {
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
    public void saveRails(final Rails rails) {
        String radius = rails.getRadius().toString();


        if (TextUtils.isEmpty(radius)) {
            ToastUtil.toastShort(R.string.module_location_area);
            return;
        }
        float parseInt = Float.parseFloat(radius);

        // The range is inclusive. A radius of 250 or 1200 shows a toast and saves nothing, while
        // 300, 500.5 and 1000 are sent.
        if (parseInt < 300 || parseInt > 1000) {
            ToastUtil.toastShort(R.string.module_location_area);
            return;
        }


        SchoolGuardianModel.SaveRailsCallback callback = new SchoolGuardianModel.SaveRailsCallback() {

            @Override
            public void onSuccess() {
                // On success the shared list is updated in place and the new status is shown as a
                // toast.
                insertOrChangeRails(rails);
                mRailsListView.showRailsStatus(rails);
            }

            @Override
            public void onError(int resId) {

            }
        };
        mRailsListModel.saveOldRails(rails,callback);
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
