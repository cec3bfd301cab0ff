/*
 * Hosts the fence add/edit screen. It reads an optional existing Rails and its boundary points
 * from the intent, shows an EditRailsFragment, builds the injection graph around that fragment and
 * puts the presenter into add or modify mode. Saving starts from the title bar's right button,
 * which asks the fragment first and only then has the presenter save.
 */
package com.dorrelix.location.function.rails;

import android.os.Bundle;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;

import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Inject;

public class EditRalisActivity extends BaseActivity implements TitlebarView.BtnClickListener {
    private Rails myRails;
    private ArrayList<Rails.BoundaryCoordinate> myRailsPoints;

    @Inject
    RailsPresenter mRailsPresenter;

    private EditRailsFragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_rails);
        // Both extras may be absent; a null myRails means a new fence, which sets both the title
        // and the presenter's modify flag.
        myRails = getIntent().getParcelableExtra("query_radils");
        myRailsPoints = getIntent().getParcelableArrayListExtra("query_radils_points");
        initTitleBar();
        // A missing device id extra throws NullPointerException here and aborts onCreate.
        String imei = Preconditions.checkNotNull(getIntent().getStringExtra("query_deviceid"));
        // Reuses a fragment already in the container, as after recreation, so a second copy is not
        // added on top.
        fragment = (EditRailsFragment) getSupportFragmentManager()
            .findFragmentById(R.id.fragment_container_rails);
        if (fragment == null) {
            fragment = EditRailsFragment.newInstance(myRails);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                fragment, R.id.fragment_container_rails);
        }
        // Points are handed to the new or the reused fragment only when the extra was present.
        if (myRailsPoints!=null) {
            fragment.setMyRailsPoints(myRailsPoints);
        }
        // The graph can only be built once the fragment exists, because the presenter and Rx
        // modules are built around it. Injection fills mRailsPresenter, so every presenter call
        // must come after it.
        DaggerEditRailsComponent.builder()
            .appComponent(MyApplication.getAppComponent())
            .railsPresenterModule(new RailsPresenterModule(fragment))
            .rxFragProviderModule(new RxFragProviderModule(fragment))
            .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
            .build().inject(this);
        mRailsPresenter.setImei(imei);
        if (myRails!=null) {
            mRailsPresenter.setRails(myRails);
            mRailsPresenter.setIsModifyRails(true);
        }else {
            mRailsPresenter.setIsModifyRails(false);
        }
    }

    public RailsPresenter getmRailsPresenter() {
        return mRailsPresenter;
    }

    public void setmRailsPresenter(RailsPresenter mRailsPresenter) {
        this.mRailsPresenter = mRailsPresenter;
    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
        if (myRails==null) {
            titlebarView.setTitle(R.string.module_location_add_fence);
        }else {
            titlebarView.setTitle(R.string.module_location_edit_fence);
        }

        titlebarView.setTitleBarClickListener(this);
        titlebarView.setRightBtnText(true, R.string.module_location_save);
    }

    @Override public void leftClick() {
        finish();
    }

    @Override public void rightClick() {
        save();
    }

    private void save(){
        // When fragment.save() returns false, nothing is passed to the presenter.
        if (fragment.save()) {
            mRailsPresenter.saveRails();
        }
    }
}
