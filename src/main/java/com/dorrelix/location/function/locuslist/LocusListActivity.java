package com.dorrelix.location.function.locuslist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrelix.location.R;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;

import dagger.internal.Preconditions;

import javax.inject.Inject;

/**
 * The days with a track of one watch (extra INTENT_IMEI). The title bar's right button turns the
 * delete mode on and off; in it the bottom bar selects all days or deletes the selected ones.
 */
public class LocusListActivity extends BaseActivity implements TitlebarView.BtnClickListener, View.OnClickListener {

    public static final String INTENT_IMEI = "INTENT_IMEI";

    @Inject
    LocusListPresenter mLocusListPresenter;

    private LocusListFragment mFragment;
    private View mBottomLayout;
    private TextView mTvChoice;
    private boolean mIsDeleteMode;
    private boolean mIsAllSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_locus_list);
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_location_track_history);
        titlebarView.setTitleBarClickListener(this);
        mBottomLayout = findViewById(R.id.ll_locus_list_bottom);
        mTvChoice = findViewById(R.id.tv_locus_list_choice);
        mTvChoice.setOnClickListener(this);
        findViewById(R.id.tv_locus_list_delete).setOnClickListener(this);
        // Starts outside delete mode with the bottom bar hidden. Both use the views found above,
        // so they must follow the findViewById calls.
        initSeleteMode();
        hideBottomLayout();

        // After a recreation the fragment manager already holds the fragment; reusing it keeps a
        // second one from being added.
        mFragment = (LocusListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mFragment == null) {
            mFragment = LocusListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mFragment, R.id.fragment_container);
        }
        // Built only once mFragment is set, since the presenter and lifecycle modules take the
        // fragment.
        DaggerLocusListComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .locusListPresenterModule(new LocusListPresenterModule(mFragment))
                .rxFragProviderModule(new RxFragProviderModule(mFragment))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build().inject(this);
        // Must follow inject, which sets mLocusListPresenter. A missing INTENT_IMEI extra throws
        // NullPointerException here.
        mLocusListPresenter.setImei(Preconditions.checkNotNull(getIntent().getStringExtra(INTENT_IMEI)));
    }

    /** The delete button shows only when there are days to delete. */
    public void showRightBtn(boolean isEmpty) {
        titlebarView.setBtnRightVisible(!isEmpty);
    }

    /** The bottom bar offers "select all" until every day is selected, then "select none". */
    public void setChoiceText(boolean isAllSelected) {
        mIsAllSelected = isAllSelected;
        mTvChoice.setText(isAllSelected ? R.string.module_location_select_none : R.string.module_location_select_all);
    }

    public void hideBottomLayout() {
        mBottomLayout.setVisibility(View.GONE);
    }

    /** Back to browsing: the title button offers the delete mode again. */
    public void initSeleteMode() {
        mIsDeleteMode = false;
        setChoiceText(false);
        titlebarView.setRightBtnText(true, R.string.module_location_del_track);
    }

    /**
     * Toggles delete mode. Leaving it hides the delete dots and the bottom bar and resets the
     * choice text. Entering it shows them and turns the button into cancel.
     */
    @Override
    public void rightClick() {
        if (mIsDeleteMode) {
            mFragment.showDeleteDot(false);
            initSeleteMode();
            hideBottomLayout();
        } else {
            mIsDeleteMode = true;
            mFragment.showDeleteDot(true);
            titlebarView.setRightBtnText(true, R.string.module_location_cancel);
            mBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void leftClick() {
    }

    /**
     * The choice button acts on mIsAllSelected as it was, then flips it through setChoiceText.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_locus_list_choice) {
            if (mIsAllSelected) {
                mFragment.showDeleteChoice(false);
            } else {
                mFragment.showDeleteAllDot(true);
            }
            setChoiceText(!mIsAllSelected);
        } else if (view.getId() == R.id.tv_locus_list_delete) {
            mFragment.selectList();
        }
    }
}
