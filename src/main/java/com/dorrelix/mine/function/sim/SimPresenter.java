/*
 * Supplies the SIM screen's fixed menu. Once constructed with its view, it registers itself
 * through setupListener. start builds five entries with localized titles and ids "1" to "5" and
 * passes them to the view.
 */
package com.dorrelix.mine.function.sim;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.Sim;
import com.lk.baselibrary.MyApplication;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

final class SimPresenter implements SimContract.Presenter {
    private SimContract.View mView;

    @Inject
    SimPresenter(SimContract.View view) {
        mView = view;
    }

    /**
     * Runs as method injection after the constructor, so the view only receives this presenter
     * once it is fully built.
     */
    @Inject
    void setupListener() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        List<Sim> simList = Arrays.asList(
            new Sim(getStrFromResId(R.string.module_mine_esim_activate), "1"),
            new Sim(getStrFromResId(R.string.module_mine_esim_charge), "2"),
            new Sim(getStrFromResId(R.string.module_mine_esim_package_change), "3"),
            new Sim(getStrFromResId(R.string.module_mine_esim_logout_account), "4"),
            new Sim(getStrFromResId(R.string.module_mine_esim_add_account), "5")
        );
        mView.setSimList(simList);
    }

    private String getStrFromResId(int resId) {
        return MyApplication.getContext().getString(resId);
    }
}
