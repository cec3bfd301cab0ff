/*
 * Host screen for the rails list. It places RailsListFragment in a container and builds the
 * component around that fragment to get an injected RailsListPresenter. It then hands the
 * presenter the device IMEI from its intent. The right title-bar button opens EditRalisActivity
 * for the same device.
 */
package com.dorrelix.location.function.railslist;

import android.content.Intent;
import android.os.Bundle;

import com.dorrelix.location.R;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.function.rails.EditRalisActivity;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;

import dagger.internal.Preconditions;

import javax.inject.Inject;

public class RailsListActivity extends BaseActivity implements TitlebarView.BtnClickListener {

    public static final String INTENT_IMEI = "INTENT_IMEI";
    private String mImei;

    @Inject
    RailsListPresenter mRailsListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_rails_list);
        initTitleBar();
        // Reuses a fragment already in the container, such as one restored after recreation, and
        // adds a new one only when none is found, so two fragments never stack.
        RailsListFragment railsListFragment = (RailsListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (railsListFragment == null) {
            railsListFragment = RailsListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), railsListFragment, R.id.fragment_container);
        }

        // Built after the fragment is settled, because both the presenter module and the lifecycle
        // module wrap that fragment. No LocationNetModule is passed, so build supplies the
        // default.
        DaggerRailsListComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .railsListPresenterModule(new RailsListPresenterModule(railsListFragment))
                .rxFragProviderModule(new RxFragProviderModule(railsListFragment))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build().inject(this);

        // INTENT_IMEI is required: a missing extra makes checkNotNull throw during onCreate. This
        // runs after inject, so mRailsListPresenter is already set.
        mImei = Preconditions.checkNotNull(getIntent().getStringExtra(INTENT_IMEI));
        mRailsListPresenter.setImei(mImei);
    }

    /**
     * The left button finishes the screen through titlebarSetLeftFinish. This activity is
     * registered to receive the title-bar clicks.
     */
    private void initTitleBar() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_location_rails);
        titlebarView.setRightBtnText(true,R.string.module_location_add_rails);
        titlebarView.setTitleBarClickListener(this);
    }

    @Override
    public void rightClick() {
        // The IMEI goes under "query_deviceid", a different key from INTENT_IMEI.
        Intent intent = new Intent(this,EditRalisActivity.class);
        intent.putExtra("query_deviceid",mImei);
        startActivity(intent);
    }

    @Override
    public void leftClick() {
    }
}
