/*
 * Hosts the track-history screen. It reuses or adds a ShowLocusAllFragment in the container and
 * builds the injection component around that fragment to get the presenter and cache. It then
 * hands the presenter the IMEI from the launching intent and hands the fragment the matching
 * stored device. The title bar's right button toggles the fragment between its list and map views,
 * with currentStatus recording which one is showing, and the left button finishes the screen.
 */
package com.dorrelix.location.function.track;

import android.os.Bundle;
import android.view.View;

import com.dorrelix.location.R;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.ActivityUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.internal.Preconditions;

import javax.inject.Inject;

public class ShowLocusActivity extends BaseActivity implements View.OnClickListener, TitlebarView.BtnClickListener {

    /**
     * Intent extra key for the device IMEI; onCreate requires it, so callers must put it in the
     * intent before starting this activity.
     */
    public static final String INTENT_IMEI = "INTENT_IMEI";
    public static final int STATUS_LIST_LOCUS = 1;
    public static final int STATUS_MAP_LOCUS = 2;
    private ShowLocusAllFragment fragment;
    /**
     * Holds STATUS_LIST_LOCUS or STATUS_MAP_LOCUS; the screen starts in the list state.
     */
    private int currentStatus = STATUS_LIST_LOCUS;

    @Inject
    ShowLocusPresenter mLocusPresenter;
    @Inject
    DataCache cache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_showlocus);
        initTitleBar();
        // After recreation the fragment manager already holds the fragment, so it is looked up
        // first to avoid adding a second one.
        fragment = (ShowLocusAllFragment) getSupportFragmentManager().findFragmentById(R.id.fr_container);
        if (fragment == null) {
            fragment = ShowLocusAllFragment.newInstance();
            // Add fragment to Activity
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment,
                    R.id.fr_container);
        }
        // The component is built only after the fragment is known, because the presenter and Rx
        // modules are constructed with it; mLocusPresenter and cache stay null until inject
        // returns.
        DaggerShowLocusComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .showLocusPresenterModule(new ShowLocusPresenterModule(fragment))
                .rxFragProviderModule(new RxFragProviderModule(fragment))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build().inject(this);
        // Throws NullPointerException when the intent lacks the IMEI extra, so onCreate ends
        // before the presenter is used.
        String imei = Preconditions.checkNotNull(getIntent().getStringExtra(INTENT_IMEI));
        mLocusPresenter.setImei(imei);
        titlebarView.setTitle(R.string.module_location_track_history);
        if (imei != null) {
            // Loads the stored device record whose key is the IMEI; greenDAO's load returns null
            // when no row matches.
            DeviceInfo device = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(imei);
            // The device is passed on whether or not the fragment is attached yet.
            fragment.setCurrentDevice(device);
        }
        titlebarView.setTitleBarClickListener(this);
    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
    }

    @Override
    public void leftClick() {
        //返回处理
        finish();
        // Unregisters this activity from the app's activity list. rightClick checks the cleared
        // field before switching the status.
        AppManager.removeActivity(this);
        fragment = null;
    }

    /**
     * The right button is labelled with the view it will switch to, so in the list state it offers
     * the map.
     */
    protected void showLocusDataStatus() {
        titlebarView.setRightBtnText(true, R.string.module_location_map_show);
        fragment.showLocusStatus();
        currentStatus = STATUS_LIST_LOCUS;
    }

    protected void showMapStatus() {
        titlebarView.setRightBtnText(true, R.string.module_location_track_show);
        fragment.showMapFragment();
        currentStatus = STATUS_MAP_LOCUS;
    }


    /**
     * Alternates the two states: from the initial list state a first click shows the map and a
     * second click returns to the list.
     */
    @Override
    public void rightClick() {
        if (fragment == null) {
            return;
        }
        if (currentStatus == STATUS_LIST_LOCUS) {
            showMapStatus();
        } else {
            showLocusDataStatus();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public TitlebarView getTitleView() {
        return titlebarView;
    }

    public void hideTitleView() {
        titlebarView.setRightBtn(false);
        titlebarView.setBtnRightVisible(false);
    }

    /**
     * Restores the right button after hideTitleView, choosing the label from currentStatus so it
     * matches what showLocusDataStatus and showMapStatus set.
     */
    public void showTitleViewBtn() {
        if (currentStatus == STATUS_LIST_LOCUS)
            titlebarView.setRightBtnText(true, R.string.module_location_map_show);
        else titlebarView.setRightBtnText(true, R.string.module_location_track_show);
        titlebarView.setBtnRightVisible(true);
    }
}
