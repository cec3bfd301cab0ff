/*
 * Hosts the SIM list screen. onCreate sets the layout and title bar, then reuses the fragment
 * already in the container or adds a new one. It then builds a SimComponent around that fragment
 * and injects this activity, which creates a presenter and binds it to the fragment.
 */
package com.dorrelix.mine.function.sim;

import android.os.Bundle;

import com.dorrelix.mine.R;
import com.dorrelix.mine.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;

import javax.inject.Inject;

public class SimActivity extends BaseActivity {
    @Inject
    SimPresenter mSimPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_simple_act);

        initTitleBar();

        // After a recreation the fragment manager may already hold the fragment, so it is reused
        // rather than added a second time.
        SimFragment simFragment = (SimFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (simFragment == null) {
            simFragment = SimFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), simFragment, R.id.fragment_container);
        }

        DaggerSimComponent.builder()
            .appComponent(MyApplication.getAppComponent())
            .simPresenterModule(new SimPresenterModule(simFragment))
            .build()
            .inject(this);
    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_mine_sim);
    }
}
