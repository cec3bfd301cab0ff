/*
 * Connects the locus view to LocusModel: start asks the model to load points and routes the result
 * to showLocus, or a failure message id to showToast. The Amount to show is stored in the model
 * and read back from it.
 */
package com.dorrelix.location.function.locus;

import androidx.annotation.StringRes;

import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;

import java.util.List;

import javax.inject.Inject;

 final class LocusPresenter implements LocusContract.Presenter {

    private LocusModel mLocusModel;
    private LocusContract.View mLocusView;

    @Inject
    LocusPresenter(LocusContract.View locusView, LocusModel locusModel) {

        mLocusView = locusView;
        mLocusModel = locusModel;
    }

    /**
     * Runs as an injected method after construction, so the view gets this presenter only once the
     * presenter is fully built.
     */
    @Inject
    void setupListener() {

        mLocusView.setPresenter(this);
    }

    @Override
    public void start() {

        mLocusModel.loadLocus(new LocusModel.LoadLocusCallback() {
            @Override
            public void onSuccess(List<Locus> locusList) {
                mLocusView.showLocus(locusList);
            }

            @Override
            public void onNetWorkError(@StringRes int msgId) {
                mLocusView.showToast(msgId);
            }
        });
    }

    @Override
    public void setAmount(Amount amount) {

        mLocusModel.setAmount(amount);
    }

    @Override
    public Amount getAmount() {

        return mLocusModel.getmAmount();
    }
}
