/*
 * Hosts the customer-service list: onCreate shows the simple layout and the title bar, puts a
 * ServiceFragment in the container, and then injects a presenter that uses that fragment as its
 * view.
 */
package com.dorrelix.mine.function.service;

import android.os.Bundle;

import com.dorrelix.mine.R;
import com.dorrelix.mine.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;

import javax.inject.Inject;

/**
 * 客服热线
 */

public class ServiceActivity extends BaseActivity {
    @Inject
    ServicePresenter mServicePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_simple_act);
        initTitleBar();

        // A fragment the manager already holds, for example after recreation, is reused instead of
        // adding a second copy. The presenter injected below is still attached to whichever
        // fragment ends up here.
        ServiceFragment serviceFragment = (ServiceFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        if (serviceFragment == null) {
            serviceFragment = ServiceFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), serviceFragment, R.id.fragment_container);
        }

        DaggerServiceComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .servicePresenterModule(new ServicePresenterModule(serviceFragment))
                .build()
                .inject(this);
    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_mine_service);
    }
}
