/*
 * Hosts the fence screen built on RailsFragment. It shows the fragment, injects the presenter
 * through a component built around it, then passes the device id and an optional existing Rails
 * from the intent. The title bar's right button saves straight through the presenter, with no
 * check by the fragment first.
 */
package com.dorrelix.location.function.rails;

import android.os.Bundle;
import android.view.WindowManager;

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

import javax.inject.Inject;

public class RailsActivity extends BaseActivity implements TitlebarView.BtnClickListener {
    @Inject
    RailsPresenter mRailsPresenter;
    /**
     * Intent extra keys: INTENT_IMEI is required and INTENT_RAILS is optional.
     */
    public static final String INTENT_IMEI = "INTENT_IMEI";
    public static final String INTENT_RAILS = "INTENT_RAILS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_rails);
        initTitleBar();
        RailsFragment fragment = (RailsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_rails);
        if (fragment == null) {
            fragment = RailsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.fragment_container_rails);
        }
        // Injection must come after the fragment is created, since the modules take the fragment,
        // and before the presenter calls below.
        DaggerRailsComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .railsPresenterModule(new RailsPresenterModule(fragment))
                .rxFragProviderModule(new RxFragProviderModule(fragment))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build().inject(this);
        // Throws NullPointerException when the device id extra is missing.
        String imei = Preconditions.checkNotNull(getIntent().getStringExtra(INTENT_IMEI));
        mRailsPresenter.setImei(imei);
        Rails rails = getIntent().getParcelableExtra(INTENT_RAILS);
        // A passed Rails switches the presenter into modify mode and keeps the soft keyboard
        // hidden on entry; without one, the presenter is set to add a new fence.
        if (rails != null) {
            mRailsPresenter.setRails(rails);
            mRailsPresenter.setIsModifyRails(true);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            mRailsPresenter.setIsModifyRails(false);
        }
    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_location_edit_rails);
        titlebarView.setRightBtnText(true, R.string.module_location_save_rails);
        titlebarView.setTitleBarClickListener(this);
    }

    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick() {
        mRailsPresenter.saveRails();
    }
}
