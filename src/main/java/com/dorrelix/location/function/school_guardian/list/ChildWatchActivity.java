/*
 * Screen that lists a device's geofences. It reads the device IMEI from the launching intent, then
 * places or reuses the list fragment. It builds a Dagger component that uses that fragment as both
 * the presenter's view and the Rx provider, and it injects the presenter. The title bar's right
 * button opens the fence editor for the same IMEI.
 */
package com.dorrelix.location.function.school_guardian.list;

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

/**
 * 电子围栏列表
 */
public class ChildWatchActivity extends BaseActivity implements TitlebarView.BtnClickListener {

    private String mImei;

    public static final String INTENT_IMEI = "INTENT_IMEI";

    @Inject
    SchoolGuardianPresenter schoolGuardianPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_rails_list);

        initTitleBar();

        // Throws if the intent carries no IMEI, so the screen cannot start without one.
        mImei = Preconditions.checkNotNull(getIntent().getStringExtra(INTENT_IMEI));

        // Reuses a fragment the fragment manager already holds, for example after recreation,
        // instead of adding a second one.
        SchoolGuardianFragment schoolGuardianFragment =
                (SchoolGuardianFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if(schoolGuardianFragment == null) {
            // Create the fragment
            schoolGuardianFragment = SchoolGuardianFragment.newInstance();
            // The IMEI is written into the fragment only when it is newly created here.
            schoolGuardianFragment.mImei = mImei;
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), schoolGuardianFragment, R.id.fragment_container);
        }

        // Must run after the fragment is resolved, because the presenter module and the Rx module
        // are both built around it.
        DaggerSchoolGuardianComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .schoolGuardianPresenterModule(new SchoolGuardianPresenterModule(schoolGuardianFragment))
                .rxFragProviderModule(new RxFragProviderModule(schoolGuardianFragment))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build()
                .inject(this);

        // Called after injection, because the presenter field is null until inject(this) returns.
        schoolGuardianPresenter.setImei(mImei);
    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_location_rails);
        titlebarView.setRightBtnText(true, R.string.module_location_add_rails);

        titlebarView.setTitleBarClickListener(this);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        // The editor receives the IMEI under the key "query_deviceid", not under INTENT_IMEI.
        Intent intent = new Intent(this, EditRalisActivity.class);
        intent.putExtra("query_deviceid", mImei);
        startActivity(intent);
    }


}
