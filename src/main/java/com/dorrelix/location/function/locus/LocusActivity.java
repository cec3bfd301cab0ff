/*
 * Shows the locus screen for one Amount. It reuses or adds a LocusFragment in the container, then
 * builds a Dagger component that wires the presenter to that fragment and its data and network
 * modules. It then hands the presenter the Amount from the intent and titles the bar with its
 * formatted date. Injection must come before setAmount, because mLocusPresenter stays null until
 * inject(this) runs.
 */
package com.dorrelix.location.function.locus;

import android.os.Bundle;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.ActivityUtils;
import com.dorrelix.location.utils.DateUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;

import dagger.internal.Preconditions;

import javax.inject.Inject;

public class LocusActivity extends BaseActivity {

    /**
     * Callers must put a parcelable Amount under this key to open the screen.
     */
    public static final String INTENT_AMOUNT = "INTENT_AMOUNT";

    @Inject
    LocusPresenter mLocusPresenter;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_locus);
        initTitleBar();

        // After recreation the fragment manager restores the fragment, so it is looked up first,
        // and adding it every time would stack a second copy.
        LocusFragment locusFragment = (LocusFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (locusFragment == null) {
            // Create the fragment
            locusFragment = LocusFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), locusFragment, R.id.fragment_container);
        }

        // Create the presenter
        DaggerLocusComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .locusPresenterModule(new LocusPresenterModule(locusFragment))
                .rxFragProviderModule(new RxFragProviderModule(locusFragment))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build()
                .inject(this);

        // The extra is required: if it is absent, checkNotNull throws a NullPointerException
        // before the presenter or title is touched.
        Amount amount = Preconditions.checkNotNull(getIntent().getParcelableExtra(INTENT_AMOUNT));
        mLocusPresenter.setAmount(amount);
        titlebarView.setTitle(DateUtils.getFormatDate(amount.getDate()));
    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
    }
}
