/*
 * Shows one device's recorded tracks for a selected day, with a list panel that slides over a
 * child map fragment, day-by-day stepping, a calendar popup and deletion of the day's record. Each
 * way of changing the day moves selectDate into lastDate, updates the date label and the next-day
 * button, and calls showLocusStatus to slide the list in. It then asks the presenter to load
 * tracks when its date list contains that day, and otherwise to clear. The presenter answers
 * through the contract's view methods: refreshData copies the presenter's list into locusDatas and
 * the adapter. showMapFragment slides the list away and plays those points on the map.
 */
package com.dorrelix.location.function.track.google;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrelix.location.R;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.function.track.MyLinearLayoutManager;
import com.dorrelix.location.function.track.ShowLocusAdapter;
import com.dorrelix.location.utils.ActivityUtils;
import com.dorrelix.location.utils.DateUtils;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.CalendarPopView;
import com.lk.baselibrary.customview.CalendarView;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ScreenUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lk.baselibrary.utils.dialog.LoadingDialog;
import com.squareup.picasso.Picasso;

import dagger.internal.Preconditions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class GoogleShowLocusAllFragment extends BaseFragment implements View.OnClickListener,
        CalendarView.OnItemClickListener, GoogleShowLocusContract.View {

    /**
     * Set through setPresenter; every load, delete and date lookup goes through it, so it must be
     * set before any button or lifecycle callback uses it.
     */
    private GoogleShowLocusContract.Presenter mPresenter;
    @Nullable
    private LinearLayout preBtn, nextBtn, chooseDateBtn, llDelete;
    @Nullable
    private CircleImageView civBabyHeader;
    @Nullable
    private TextView tvLocusAcount;
    @Nullable
    private RelativeLayout rlLocus, rlShowLocus, rlLocusFoot;
    @Nullable
    private FrameLayout rlLocusMap;
    @Nullable
    private GoogleLocusMapFragment locusMapFragment;
    @Nullable
    private StatusView svLocus;
    @Nullable
    private RecyclerView rvLocus;
    @Nullable
    private LoadingDialog loadingLocusDialog;
    @Nullable
    private SimpleDateFormat sdFormat;
    @Nullable
    private CalendarPopView calendarPopView;
    @Nullable
    private TextView tvDayText;
    @Nullable
    private RelativeLayout clChooseDay;
    @Nullable
    private LinearLayout rlLocusParent;
    @Nullable
    private ShowLocusAdapter mShowLocusAdapter;

    /**
     * The day being shown, starting at the current time; onDestroyView clears it, and
     * onViewCreated or getSelectDate re-create it as now.
     */
    private Date selectDate = new Date();
    /**
     * The previously shown day, written just before each change of selectDate and when the map is
     * shown.
     */
    private Date lastDate = null;

    /**
     * Either set through setCurrentDevice before the view exists or taken from the host activity's
     * cache in onViewCreated; cleared when the view is destroyed.
     */
    private DeviceInfo currentDevice;

    /**
     * Only handed to the adapter when it is built; later data reaches the adapter through refresh
     * calls with locusDatas.
     */
    private List<Locus> locusList = new ArrayList<>();
    /**
     * Latest result from the presenter, replaced in refreshData and used for sorting, the adapter
     * and map playback.
     */
    private List<Locus> locusDatas = new ArrayList<>();

    public GoogleShowLocusAllFragment() {
    }

    /**
     * Holds the shared instance returned by newInstance, released in onDestroy.
     */
    static GoogleShowLocusAllFragment fragment;

    /**
     * Returns one shared instance held in a static field until it is destroyed, so every caller
     * meanwhile gets the same fragment and whatever device, date and list state it still holds.
     */
    public static GoogleShowLocusAllFragment newInstance() {
        if (fragment == null) {
            fragment = new GoogleShowLocusAllFragment();
        }
        return fragment;
    }

    public void setCurrentDevice(DeviceInfo currentDevice) {
        this.currentDevice = currentDevice;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i("LocusListFragment", "createView");
        return inflater.inflate(R.layout.activity_newlocus, container, false);
    }

    @Override
    public void setPresenter(GoogleShowLocusContract.Presenter presenter) {
        // checkNotNull throws a NullPointerException on a null presenter, so a missing presenter
        // fails here rather than on first use.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The instance outlives its view through the static field, and onDestroyView nulls
        // selectDate, so a re-created view starts again from now.
        if (selectDate == null) {
            selectDate = new Date();
        }
        // Reuses a map fragment already attached in the container and adds a new one only when
        // none is found, so re-creating the view does not stack a second map.
        locusMapFragment = (GoogleLocusMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_container);
        if (locusMapFragment == null) {
            locusMapFragment = GoogleLocusMapFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getChildFragmentManager(), locusMapFragment, R.id.fragment_container);
        }
        initView(view);
        initRecy();

        // Parses the "yyyy-MM-dd" strings from returnDate back into Dates, which drops the time of
        // day and lands on midnight local time.
        sdFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The screen starts on today, so there is no later day to step to.
        nextBtn.setEnabled(false);
        calendarPopView = new CalendarPopView(activity, this);

        if (currentDevice != null) {
            // An empty image path is passed as null so Picasso falls back to the placeholder; a
            // sex of "girl" picks the girl icon and anything else the boy icon.
            Picasso.with(activity).load(TextUtils.isEmpty(currentDevice.getImage()) ? null : currentDevice.getImage()).error(currentDevice.getSex().equals("girl") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy).placeholder(currentDevice.getSex().equals("girl") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy).fit().into(civBabyHeader);
        } else {
            // Without a device set beforehand, the host must be a GoogleShowLocusActivity whose
            // cache supplies one.
            currentDevice = ((GoogleShowLocusActivity) activity).cache.getDevice();
            Picasso.with(activity).load(TextUtils.isEmpty(currentDevice.getImage()) ? null : currentDevice.getImage()).error(currentDevice.getSex().equals("girl") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy).placeholder(currentDevice.getSex().equals("girl") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy).fit().into(civBabyHeader);
        }
    }

    /**
     * Looks up every view and wires the four buttons to onClick; it must run before anything else
     * here touches those fields.
     */
    private void initView(View v) {
        preBtn = (LinearLayout) v.findViewById(R.id.ll_lastday);
        nextBtn = (LinearLayout) v.findViewById(R.id.ll_nextday);
        chooseDateBtn = (LinearLayout) v.findViewById(R.id.ll_choosedate);
        civBabyHeader = (CircleImageView) v.findViewById(R.id.iv_locus_child_header);
        llDelete = (LinearLayout) v.findViewById(R.id.ll_delte_locus);
        tvLocusAcount = (TextView) v.findViewById(R.id.tv_locus_acount);
        rlLocus = (RelativeLayout) v.findViewById(R.id.rl_locus_list);
        rlLocusMap = (FrameLayout) v.findViewById(R.id.fragment_container);
        rlShowLocus = (RelativeLayout) v.findViewById(R.id.rl_show_locus);
        svLocus = (StatusView) v.findViewById(R.id.sv_locus);
        rvLocus = (RecyclerView) v.findViewById(R.id.recy_locus_roller);
        rlLocusFoot = (RelativeLayout) v.findViewById(R.id.rl_newlocus_foot);
        tvDayText = (TextView) v.findViewById(R.id.tv_today);
        clChooseDay = (RelativeLayout) v.findViewById(R.id.cl_chooseday);

        preBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        chooseDateBtn.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        loadingLocusDialog = new LoadingDialog(activity);
        loadingLocusDialog.setText(R.string.module_location_track_loading);
    }

    /**
     * Starts with an empty list, the list area hidden and the status view in state 3, the same
     * state showNoLocus uses, until refreshData brings data.
     */
    private void initRecy() {
        mShowLocusAdapter = new ShowLocusAdapter(activity, locusList);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLocus.setAdapter(mShowLocusAdapter);
        rvLocus.setLayoutManager(layoutManager);
        rlShowLocus.setVisibility(View.GONE);
        svLocus.setVisibility(View.VISIBLE);
        svLocus.show(3, false);
    }

    /**
     * Sorts locusDatas newest first, slides the list panel from its current offset back to 0 over
     * 500 ms, and sets the activity status to 1, which showNoNet and onStart read as list showing.
     */
    public void showLocusStatus() {
        sortData(locusDatas);
        float start = rlLocus.getTranslationY();
        rlLocus.setVisibility(View.VISIBLE);

        // 轨迹界面，隐藏顶部按钮
        ((GoogleShowLocusActivity) activity).hideTitleView();

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator aniY = ObjectAnimator.ofFloat(rlLocus, "translationY",
                start, 0);
        animatorSet.playTogether(aniY);
        animatorSet.setDuration(500);
        animatorSet.start();
        // Added right after start, yet still called, because the end callback arrives on a later
        // animation frame.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rlLocus.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams mapLayoutParams = (RelativeLayout.LayoutParams) svLocus.getLayoutParams();
                mapLayoutParams.height = ScreenUtil.getPhoneHeight(activity);
                svLocus.setLayoutParams(mapLayoutParams);

                // Clearing the recycled view pool keeps rows bound for the earlier day from being
                // reused before the adapter is refreshed.
                rvLocus.getRecycledViewPool().clear();
                mShowLocusAdapter.refresh(locusDatas);
            }
        });
        if (locusMapFragment != null) {
            locusMapFragment.clearMapBuildings();
        }
        ((GoogleShowLocusActivity) activity).setCurrentStatus(1);
        // Title buttons are shown only when there are tracks to act on.
        if (locusDatas == null || locusDatas.size() == 0) {
            ((GoogleShowLocusActivity) activity).hideTitleView();
        } else {
            ((GoogleShowLocusActivity) activity).showTitleViewBtn();
        }

    }

    /**
     * Sorts the given list in place by descending stamp and logs each entry with its formatted
     * time; null or empty lists are left untouched.
     */
    private void sortData(List<Locus> locusList) {
        if (locusList != null && locusList.size() != 0) {

            // newest first
            Collections.sort(locusList, new Comparator<Locus>() {
                @Override
                public int compare(Locus o1, Locus o2) {
                    // The stamp difference is cast to int, so for stamps 1000 and 2500 the result
                    // is 1500 and the 2500 entry comes first.
                    return (int) (o2.getDoubleStamp() - o1.getDoubleStamp());
                }
            });
            for (int i = 0; i < locusList.size(); i++) {
                LogUtil.d("CpartData", locusList.get(i).toString() + "  " + DateUtils.stamp2Time(locusList.get(i).getDoubleStamp()));
            }
        }

    }

    /**
     * Slides the list panel up by the full phone height over 500 ms, hides it when done, and
     * meanwhile hands locusDatas to the map for playback.
     */
    public void showMapFragment() {
        lastDate = selectDate;
        AnimatorSet animatorSet = new AnimatorSet();
        float start = rlLocus.getTranslationY();

        ObjectAnimator aniY = ObjectAnimator.ofFloat(rlLocus, "translationY", start, -ScreenUtil.getPhoneHeight(activity));

        animatorSet.playTogether(aniY);
        animatorSet.setDuration(500);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rlLocus.setVisibility(View.GONE);
            }
        });
        if (locusMapFragment != null) {
            locusMapFragment.playMapLocus(locusDatas);
        }
    }

    @Override
    public void showNoNet() {
        // Status 1 means the list panel is showing, so the offline state replaces the list there;
        // otherwise a short toast is posted to the UI thread.
        if (((GoogleShowLocusActivity) activity).getCurrentStatus() == 1) {
            if (rlShowLocus != null) {
                rlShowLocus.setVisibility(View.GONE);
            }
            if (svLocus != null) {
                svLocus.setVisibility(View.VISIBLE);
            }
            svLocus.show(8, false);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastShort(R.string.module_location_check_net_status);
                }
            });
        }
    }

    @Override
    public String getSelectDate() {
        if (selectDate == null) {
            selectDate = new Date();
        }
        return DateFormat.format("yyyy-MM-dd", selectDate).toString();
    }

    @Override
    public void showNoLocus() {
        if (rlShowLocus != null) {
            rlShowLocus.setVisibility(View.GONE);
        }
        if (svLocus != null) {
            svLocus.setVisibility(View.VISIBLE);
            svLocus.show(3, false);
        }
        if (mShowLocusAdapter != null) {
            mShowLocusAdapter.clear();
        }
        // 无轨迹界面，隐藏顶部按钮
        ((GoogleShowLocusActivity) activity).hideTitleView();
    }

    @Override
    public void showLoading() {
        if (loadingLocusDialog != null) {
            loadingLocusDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingLocusDialog != null) {
            loadingLocusDialog.dismiss();
        }
    }

    /**
     * Steps back one day; the next-day button is enabled first because a later day now exists, and
     * is disabled again only when the new day counts as today.
     */
    private void selectLastDayLocus() { // 前一天
        boolean isToday = false;

        nextBtn.setEnabled(true);
        try {
            lastDate = selectDate;
            selectDate = sdFormat.parse(returnDate("last"));
            // A day counts as today when it lies less than 24 hours from now; at 15:00, today's
            // midnight is 15 hours back and counts, while yesterday's midnight is 39 hours back
            // and does not.
            isToday = (Math.abs(selectDate.getTime() - (new Date().getTime())) < (24 * 3600000));
            if (selectDate.getTime() >= new Date().getTime() || isToday) {
                nextBtn.setEnabled(false);

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        tvDayText.setText(DateFormat.format(getString(R.string.module_location_date_fmt_yyyy_mm_dd), selectDate).toString());
        showLocusStatus();
        // Loads only when the presenter's date list has the day; otherwise the presenter clears
        // its data and refreshes.
        if (checkContainsLocus()) {
            mPresenter.loadLocus();
        } else {
            mPresenter.clearDataAndRefresh();
        }
    }

    @Override
    public void OnItemClick(Date selectDate) {
        lastDate = this.selectDate;
        this.selectDate = selectDate;
        boolean isToday = false;

        isToday = (Math.abs(this.selectDate.getTime() - (new Date().getTime())) < (24 * 3600000));
        // The next-day button is usable only for a past day more than 24 hours from now.
        if (!isToday && this.selectDate.getTime() <= new Date().getTime()) {
            nextBtn.setEnabled(true);
        } else {
            nextBtn.setEnabled(false);
        }

        if (isToday) {
            tvDayText.setText(getString(R.string.module_location_today));
        } else {
            tvDayText.setText(DateFormat.format(getString(R.string.module_location_date_fmt_yyyy_mm_dd), this.selectDate).toString());
        }

        showLocusStatus();
        if (checkContainsLocus()) {
            mPresenter.loadLocus();
        } else {
            mPresenter.clearDataAndRefresh();
        }
        calendarPopView.dismiss();
    }

    /**
     * Steps forward one day; if parsing fails, lastDate has already moved while selectDate, the
     * label and the data stay as they were.
     */
    private void selectNextDayLocus() {
        boolean isToday = false;
        try {
            lastDate = selectDate;
            selectDate = sdFormat.parse(returnDate("next"));
            isToday = (Math.abs(selectDate.getTime() - (new Date().getTime())) < (24 * 3600000));
            if (!isToday && selectDate.getTime() <= new Date().getTime()) {
                nextBtn.setEnabled(true);
            } else {
                nextBtn.setEnabled(false);
            }
            if (isToday) {
                // The label reads today instead of a date when the new day lies within 24 hours of
                // now.
                tvDayText.setText(R.string.module_location_today);
            } else {
                tvDayText.setText(DateFormat.format(getString(R.string.module_location_date_fmt_yyyy_mm_dd), selectDate).toString());
            }

            showLocusStatus();
            if (checkContainsLocus()) {
                mPresenter.loadLocus();
            } else {
                mPresenter.clearDataAndRefresh();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the calendar popup, anchored below the date row.
     */
    private void choosePointDayLocus() { // 选择自定义轨迹日期

        if (calendarPopView.isShowing()) {
            calendarPopView.dismiss();
        } else {
            calendarPopView.showAsDropDown(clChooseDay);
        }

    }


    /**
     * Looks up the record id for the selected day and asks for confirmation; only the confirm
     * button sends it to the presenter, and cancel just closes the dialog.
     */
    private void deleteLocus() {
        String chooseDate = getDeleteId();
        final List<String> ids = new ArrayList<>();
        ids.add(chooseDate);
        DialogUtils.showNormalDialog(activity, getString(R.string.module_location_del_track), getString(R.string.module_location_sure_to_del_track), getString(R.string.module_location_sure), getString(R.string.module_location_cancel), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        doDeleteLocus(ids);
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }
        );
    }

    private String getDeleteId() {
        // Linear search of the presenter's amount list for an entry whose date matches the
        // selected day; returns the first match's id, or null when there is none.
        List<Amount> amounts = mPresenter.getAmountList();
        for (int i = 0; i < amounts.size(); i++) {
            if (amounts.get(i).getDate().equals(DateFormat.format("yyyy-MM-dd", selectDate))) {
                return amounts.get(i).getId();
            }
        }
        return null;
    }

    /**
     * Moves selectDate by a fixed 86,400,000 ms: "last" subtracts it and "next" adds it. Any other
     * argument leaves result at 0, so the epoch day is returned.
     */
    public String returnDate(String today) {
        long longSelectData = selectDate.getTime();
        long result = 0L;
        if (today.equals("last")) {
            result = longSelectData - (24 * 3600000);
        }
        if (today.equals("next")) {
            result = longSelectData + (24 * 3600000);
        }
        return DateFormat.format("yyyy-MM-dd", result).toString();
    }

    /**
     * Passes the current device's IMEI with the ids; the presenter does the deletion and reports
     * back through the view methods.
     */
    private void doDeleteLocus(List<String> deleteId) {
        mPresenter.deleteHistorical(currentDevice.getImei(), deleteId);
    }

    @Override
    public void refreshData() {
        locusDatas = mPresenter.getLocusList();
        if (locusDatas == null || locusDatas.size() == 0) {
            showNoLocus();
        } else {
            if (rlShowLocus != null) {
                rlShowLocus.setVisibility(View.VISIBLE);
            }
            rvLocus.setVisibility(View.VISIBLE);
            if (svLocus != null) {
                svLocus.setVisibility(View.GONE);
            }

            tvLocusAcount.setText(locusDatas.size() + "");
            mShowLocusAdapter.refresh(locusDatas);
            ((GoogleShowLocusActivity) activity).showTitleViewBtn();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_lastday) { // 前一天
            selectLastDayLocus();
        } else if (id == R.id.ll_nextday) { // 后一天
            selectNextDayLocus();
        } else if (id == R.id.ll_choosedate) { // 选择日期
            choosePointDayLocus();
        } else if (id == R.id.ll_delte_locus) { // 删除全部轨迹
            deleteLocus();
        }
    }

    /**
     * Loads the date list only when the page becomes visible, is attached and has a device.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded()) {
            if (currentDevice != null) {
                mPresenter.loadLocusList();
            }
        }
    }

    /**
     * Reloads the avatar, here using "0" to pick the girl icon, and reloads the date list when the
     * list panel is showing.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isAdded() && (currentDevice != null)) {
            Picasso.with(activity).load(TextUtils.isEmpty(currentDevice.getImage()) ? null : currentDevice.getImage()).error(currentDevice.getSex().equals("0") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy).placeholder(currentDevice.getSex().equals("0") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy).fit().into(civBabyHeader);

            if (((GoogleShowLocusActivity) activity).getCurrentStatus() == 1) {
                mPresenter.loadLocusList();
            }
        }
    }

    /**
     * Exact string match of the selected day, as "yyyy-MM-dd", against the presenter's list of
     * dates that have tracks.
     */
    public boolean checkContainsLocus() {
        boolean hasLocus = false;
        String time = DateFormat.format("yyyy-MM-dd", selectDate).toString();
        List<String> locusDate = mPresenter.getLoucsDates();

        if (locusDate.contains(time)) {
            hasLocus = true;
        }
        return hasLocus;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        selectDate = null;
        currentDevice = null;
        locusDatas.clear();
        if (loadingLocusDialog != null && loadingLocusDialog.isShowing()) {
            loadingLocusDialog.dismiss();
            loadingLocusDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared reference only if it still points at this instance, so a newer
        // instance is not dropped.
        if (fragment == this) {
            fragment = null;
        }
    }
}
