/*
 * Shows the track history of one device, hosting a TencentShowLocusAllFragment in fr_container and
 * switching it between a list and a map. onCreate sets up the fragment first, then builds the
 * Dagger component around it, and only after injection passes the IMEI from the intent to the
 * presenter. The same IMEI loads the stored DeviceInfo, which is handed to the fragment. The title
 * bar's right button flips currentStatus and tells the fragment which view to show, and its label
 * always names the view the next click will switch to.
 */
package com.dorrelix.location.function.track.tencent;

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
 * MVP  查看历史轨迹界面
 * 加载所有轨迹数据
 */
public class TencentShowLocusActivity extends BaseActivity implements View.OnClickListener, TitlebarView.BtnClickListener {
    /**
     * Starts in the list state; only rightClick, the two show methods and setCurrentStatus change
     * it.
     */
    private int currentStatus = 1;
    public static final int STATUS_LIST_LOCUS = 1;
    public static final int STATUS_MAP_LOCUS = 2;
    /**
     * 获取轨迹界面
     */
    @Inject
    TencentShowLocusPresenter mLocusPresenter;
    public static final String INTENT_IMEI = "INTENT_IMEI";
    @Inject
    DataCache cache;

    private TencentShowLocusAllFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_showlocus);
        initTitleBar();
        // After a recreation the fragment manager may already hold the fragment, and reusing it
        // avoids stacking a second copy in the container.
        fragment = (TencentShowLocusAllFragment) this.getSupportFragmentManager().findFragmentById(R.id.fr_container);
        if (fragment == null) {
            fragment = TencentShowLocusAllFragment.newInstance();
            ActivityUtils.addFragmentToActivity(this.getSupportFragmentManager(), fragment, R.id.fr_container);
        }
        // The component must be built after the fragment exists, since the presenter and Rx
        // modules take it; inject fills mLocusPresenter and cache, so neither may be used above
        // this point.
        DaggerTencentShowLocusComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .tencentShowLocusPresenterModule(new TencentShowLocusPresenterModule(fragment))
                .rxFragProviderModule(new RxFragProviderModule(fragment))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build().inject(this);
        // checkNotNull throws a NullPointerException when the intent carries no IMEI extra.
        String imei = Preconditions.checkNotNull(getIntent().getStringExtra(INTENT_IMEI));
        mLocusPresenter.setImei(imei);
        titlebarView.setTitle(R.string.module_location_track_history);
        if (imei != null) {
            // The IMEI is the key of the device table; if no row matches, load returns null and
            // the fragment receives null.
            DeviceInfo deviceInfo = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(imei);
            // The device is handed over whether or not the fragment is attached yet.
            fragment.setCurrentDevice(deviceInfo);
        }
        titlebarView.setTitleBarClickListener(this);
    }

    /**
     * 头部UI
     */
    private void initTitleBar() {
        titlebarSetLeftFinish();
    }

    @Override
    public void leftClick() {
        // The fragment reference is dropped after finishing, so a right click arriving afterwards
        // returns early in rightClick.
        finish();
        AppManager.removeActivity(this);
        fragment = null;
    }


    protected void showLocusDataStatus() {
        // The button label names the other view; in list state it offers the map.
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
     * Example: with status 1 a click calls showMapStatus and sets 2, and the next click calls
     * showLocusDataStatus and sets 1 again.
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
        v.getId();
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    /**
     * Changes only the stored state; the fragment and the button label are not updated until the
     * next toggle or showTitleViewBtn.
     */
    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public TitlebarView getTitleView() {
        return titlebarView;
    }

    /**
     * Both the button and its visibility are turned off; showTitleViewBtn restores them with the
     * label that matches currentStatus.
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
