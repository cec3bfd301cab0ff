/*
 * Hosts the locus history screen. onCreate makes sure a GoogleShowLocusAllFragment sits in
 * fr_container. It then builds the Dagger component with that fragment as the presenter's view and
 * Rx provider, injects presenter and cache, and hands the intent's IMEI and the matching
 * DeviceInfo to presenter and fragment. The title bar's right button toggles between the list and
 * map states, tracked in currentStatus. The toggling methods need fragment to be non-null.
 */
package com.dorrelix.location.function.track.google;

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

/**
 * 轨迹回放的 Activity
 *
 */
public class GoogleShowLocusActivity extends BaseActivity implements View.OnClickListener, TitlebarView.BtnClickListener {

    /**
     * Intent extra holding the device IMEI; onCreate throws NullPointerException if it is missing.
     */
    public static final String INTENT_IMEI = "INTENT_IMEI";

    //轨迹数据列表页状态
    public static final int STATUS_LIST_LOCUS = 1;
    //地图页状态
    public static final int STATUS_MAP_LOCUS = 2;
    /**
     * Starts in the list state; rightClick flips between 1 and 2.
     */
    private int currentStatus = STATUS_LIST_LOCUS;

    @Inject
    GoogleShowLocusPresenter mLocusPresenter;
    @Inject
    DataCache cache;

    private GoogleShowLocusAllFragment fragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_location_act_showlocus);
        initTitleBar();

        // Reuses a fragment the fragment manager already restored into the container, so
        // recreation does not add a second one.
        fragment = (GoogleShowLocusAllFragment) getSupportFragmentManager().findFragmentById(R.id.fr_container);
        if (fragment == null) {
            fragment = GoogleShowLocusAllFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fr_container);
        }
        // Must run after the fragment is known, since both modules take it; inject fills
        // mLocusPresenter and cache, which are used right below.
        DaggerGoogleShowLocusComponent.builder().appComponent(MyApplication.getAppComponent())
                .googleShowLocusPresenterModule(new GoogleShowLocusPresenterModule(fragment))
                .rxFragProviderModule(new RxFragProviderModule(fragment))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build()
                .inject(this);

        String imei = Preconditions.checkNotNull(getIntent().getStringExtra(INTENT_IMEI));
        mLocusPresenter.setImei(imei);
        titlebarView.setTitle(R.string.module_location_track_history);

        //获取当前设备的信息
        DeviceInfo deviceInfo = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(imei);
        // The fragment is updated whether or not it is attached yet.
        fragment.setCurrentDevice(deviceInfo);

        // This activity handles both the left and the right title bar clicks.
        titlebarView.setTitleBarClickListener(this);
    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
    }

    @Override
    public void leftClick() {
        // fragment is cleared here; rightClick checks for that before switching the status.
        finish();
        // finish only schedules the close, so these lines still run; fragment is left null for
        // rightClick to test.
        AppManager.removeActivity(this);
        fragment = null;
    }

    /**
     * 显示轨迹数据(列表)
     */
    protected void showLocusDataStatus() {
        // The right button names the other state, here the map, which the next click switches to.
        titlebarView.setRightBtnText(true, R.string.module_location_map_show);
        fragment.showLocusStatus();
        currentStatus = STATUS_LIST_LOCUS;
    }

    /**
     * 显示地图状态
     */
    protected void showMapStatus() {
        titlebarView.setRightBtnText(true, R.string.module_location_track_show);
        fragment.showMapFragment();
        currentStatus = STATUS_MAP_LOCUS;
    }

    @Override
    public void rightClick() {
        if (fragment == null) {
            return;
        }
        // Example: currentStatus 1 (list) leads to showMapStatus, which sets 2; the next click
        // returns to 1.
        if (currentStatus == STATUS_LIST_LOCUS) {
            showMapStatus();
        } else {
            showLocusDataStatus();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    /**
     * Changes only the field; button text and fragment stay as they are until showTitleViewBtn or
     * a toggle reads it.
     */
    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public TitlebarView getTitleView() {
        return titlebarView;
    }

    /**
     * Hides the toggle button; showTitleViewBtn brings it back with the label that matches
     * currentStatus.
     */
    public void hideTitleView() {
        titlebarView.setRightBtn(false);
        titlebarView.setBtnRightVisible(false);
    }

    public void showTitleViewBtn() {
        if (currentStatus == STATUS_LIST_LOCUS) {
            titlebarView.setRightBtnText(true, R.string.module_location_map_show);
        } else {
            titlebarView.setRightBtnText(true, R.string.module_location_track_show);
        }
        titlebarView.setBtnRightVisible(true);
    }
}
