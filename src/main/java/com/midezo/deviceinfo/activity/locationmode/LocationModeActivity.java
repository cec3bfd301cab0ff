/*
 * Shows three location modes as radio buttons labelled with their intervals, marks the chosen one
 * with a trailing icon, and saves the choice through the presenter. setLocationMode is a callback
 * of the view contract. It fills the labels, marks the current mode, and installs the radio
 * listener that updates selectInterval and selectLevel. The title bar's save button sends those
 * two values. setLocationModeSuccess returns RESULT_OK and closes the screen.
 */
package com.midezo.deviceinfo.activity.locationmode;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.LocationMode;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.GreenDaoManager;

import javax.inject.Inject;

public class LocationModeActivity extends BasePresenterActivity<LocationModePresenter> implements LocationModeContract.IView {
    @BindView(R.id.rg_location_mode)
    RadioGroup radioGroup;
    @BindView(R.id.rb_simple)
    RadioButton rb_simple;
    @BindView(R.id.rb_saving)
    RadioButton rb_saving;
    @BindView(R.id.rb_high)
    RadioButton rb_high;

    /**
     * Icon shown to the right of the selected radio button. It is loaded in onCreate, before
     * setLocationMode uses it.
     */
    Drawable drawable;

    /**
     * Interval and level sent on save. Both stay 0 until setLocationMode runs, so a save before
     * then sends 0 and 0.
     */
    private int selectInterval;
    private int selectLevel;
    @Inject
    DataCache dataCache;
    @Inject
    GreenDaoManager greenDaoManager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_mode);

        drawable = ContextCompat.getDrawable(this, R.mipmap.ic_mode);

        // ActivityModule receives this activity in both arguments. Injection follows
        // setContentView and supplies the presenter that the save button calls.
        DaggerLocationModeComponent.builder().
                appComponent(MyApplication.getAppComponent()).
                baseModule(new BaseModule())
                .activityModule(new ActivityModule(this, this))
                .build().inject(this);
    }

    @Override
    public int getTitleText() {
        titlebarView.setRightBtnText(true, R.string.add_contact_save);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                showLoading(R.string.setting);
                // selectInterval and selectLevel are read at click time, so the last radio choice
                // is what gets saved.
                mPresenter.setLocationMode(selectInterval,selectLevel);
            }
        });

        return R.string.device_msg_location_mode;
    }

    @Override
    public void setLocationModeSuccess(int mode) {
        // The mode argument is not used; the caller only receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setLocationMode(LocationMode lm) {
        // Starts from the values the presenter holds, so saving without touching the radios
        // resends them.
        selectInterval = mPresenter.getLocationInterval();
        selectLevel = mPresenter.getLocationLevel();
        Log.d("TAG", "onCreate: " + selectInterval);
        final int simpleInterval = lm.getPositioningOneInterva();
        final int savingInterval = lm.getPositioningTwoInterva();
        final int highInterval = lm.getPositioningThreeInterva();
        // Each label is the mode name, a full-width colon, the interval and the unit. For example,
        // a simpleInterval of 60 gives mode_simple + "：60" + location_mode_unit.
        rb_simple.setText(getString(R.string.mode_simple) + "：" + simpleInterval + getString(R.string.location_mode_unit));
        rb_saving.setText(getString(R.string.mode_saving) + "：" + savingInterval + getString(R.string.location_mode_unit));
        rb_high.setText(getString(R.string.mode_high) + "：" + highInterval + getString(R.string.location_mode_unit));

        // The first match wins. For example, simpleInterval = savingInterval = 60 with
        // selectInterval 60 marks only simple. With no match, simple is marked while
        // selectInterval keeps its value.
        if (selectInterval == simpleInterval) {
            rb_simple.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else if (selectInterval == savingInterval) {
            rb_saving.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else if (selectInterval == highInterval) {
            rb_high.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            rb_simple.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        // Each of the three ifs sets or clears its own button's icon, so only the checked button
        // keeps it. For example, checking rb_saving sets selectInterval to savingInterval and
        // selectLevel to 2, and clears the icons on rb_high and rb_simple. Levels are 1 for
        // simple, 2 for saving and 3 for high. A repeated setLocationMode call replaces this
        // listener with one bound to the new intervals.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_high) {
                    selectInterval = highInterval;
                    selectLevel = 3;
                    rb_high.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    rb_high.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                if (checkedId == R.id.rb_saving) {
                    selectInterval = savingInterval;
                    selectLevel = 2;
                    rb_saving.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    rb_saving.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                if (checkedId == R.id.rb_simple) {
                    selectInterval = simpleInterval;
                    selectLevel = 1;
                    rb_simple.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    rb_simple.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        });
    }
}
