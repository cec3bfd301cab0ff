/*
 * Shows one device's recorded tracks for a selected day, with a list panel (rlLocus) that slides
 * over a child map fragment. Moving to the previous or next day, or picking a day in the calendar
 * popup, updates selectDate, sets whether the next-day button is enabled, slides the list back in,
 * and asks the presenter to load that day's tracks or to clear them. The presenter answers through
 * the contract callbacks, and refreshData pulls its list into the adapter. showMapFragment slides
 * the list off screen and hands the same tracks to the map for playback. The host
 * ShowLocusActivity supplies the cached device, the title bar and a status flag.
 */
package com.dorrelix.location.function.track;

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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrelix.location.R;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;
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

public class ShowLocusAllFragment extends BaseFragment implements View.OnClickListener, CalendarView.OnItemClickListener, ShowLocusContract.View {

    private LinearLayout preBtn;
    private LinearLayout nextBtn;
    private LinearLayout chooseDateBtn;
    private CircleImageView civBabyHeader;
    private LinearLayout llDelete;
    private RecyclerView rvLocus;
    private TextView tvLocusAcount;
    private RelativeLayout rlLocus;
    private RelativeLayout rlShowLocus;
    private StatusView svLocus;
    private RelativeLayout rlLocusFoot;
    private TextView tvDayText;
    private FrameLayout rlLocusMap;
    private LinearLayout rlLocusParent;

    /**
     * Day whose tracks are shown. It starts at the current moment, is set to null in
     * onViewCreated's counterpart onDestroyView, and is recreated when needed by onViewCreated and
     * getSelectDate.
     */
    private Date selectDate = new Date();
    /**
     * Receives the previous selectDate before each day change and when the map is shown.
     */
    private Date lastDate = null;

    private ShowLocusAdapter mShowLocusAdapter;

    /**
     * Built in onViewCreated. Parsing a yyyy-MM-dd string gives midnight local time of that day,
     * so stepped dates lose their time of day.
     */
    private SimpleDateFormat sdFormat;

    /**
     * Initial backing list passed to the adapter; later content reaches the adapter through
     * refresh.
     */
    private List<Locus> locusList = new ArrayList<>();

    private LocusMapFragment locusMapFragment;

    /**
     * Tracks of the selected day. refreshData replaces this reference with the presenter's list,
     * which is then sorted, shown in the list and passed to the map.
     */
    private List<Locus> locusDatas = new ArrayList<>();

    private LoadingDialog loadingLocusDialog;

    private DeviceInfo currentDevice;

    private CalendarPopView calendarPopView;

    private RelativeLayout clChooseDay;

    public void setCurrentDevice(DeviceInfo currentDevice) {
        this.currentDevice = currentDevice;
    }

    /**
     * Must be set through setPresenter before any day change, visibility change or onStart load.
     */
    private ShowLocusContract.Presenter mPresenter;

    /**
     * Holds the last instance made by newInstance; onDestroy clears it only when it still points
     * to the instance being destroyed.
     */
    static ShowLocusAllFragment fragment;

    /**
     * Returns a new instance and holds it in a static field until that instance is destroyed.
     */
    public static ShowLocusAllFragment newInstance() {
        fragment = new ShowLocusAllFragment();
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i("LocusListFragment", "createView");
        return inflater.inflate(R.layout.activity_newlocus, container, false);
    }

    @Override
    public void setPresenter(ShowLocusContract.Presenter presenter) {
        // checkNotNull throws on null, so mPresenter is never null once this returns.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onDestroyView sets selectDate to null, so a recreated view starts again at the current
        // moment.
        if (selectDate == null) {
            selectDate = new Date();
        }

        // Reuses a map fragment already held by the child manager, for example after a state
        // restore, instead of adding a second one.
        locusMapFragment = (LocusMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_container);
        if (locusMapFragment == null) {
            locusMapFragment = LocusMapFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getChildFragmentManager(), locusMapFragment, R.id.fragment_container);
        }

        initView(view);
        initRecy();


        sdFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The screen opens on the current day, so there is no later day to step to.
        nextBtn.setEnabled(false);

        calendarPopView = new CalendarPopView(activity, this);

        // When no device was set, it is taken from the activity cache. A sex of "0" selects the
        // girl avatar and any other value the boy avatar, which also serves as placeholder and
        // error image for the remote picture.
        if (currentDevice != null) {
            int resource = currentDevice.getSex().equals("0") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy;
            if (!TextUtils.isEmpty(currentDevice.getImage())) {
                Picasso.with(activity).load(currentDevice.getImage()).error(resource).placeholder(resource).fit().into(civBabyHeader);
            } else {
                civBabyHeader.setImageResource(resource);
            }
        } else {
            currentDevice = ((ShowLocusActivity) activity).cache.getDevice();
            int resource = currentDevice.getSex().equals("0") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy;
            if (!TextUtils.isEmpty(currentDevice.getImage())) {
                Picasso.with(activity).load(currentDevice.getImage()).error(resource).placeholder(resource).fit().into(civBabyHeader);
            } else {
                civBabyHeader.setImageResource(resource);
            }
        }
    }

    private void initData() {

    }

    private void initView(View view) {
        preBtn = (LinearLayout) view.findViewById(R.id.ll_lastday);
        nextBtn = (LinearLayout) view.findViewById(R.id.ll_nextday);
        chooseDateBtn = (LinearLayout) view.findViewById(R.id.ll_choosedate);
        civBabyHeader = (CircleImageView) view.findViewById(R.id.iv_locus_child_header);
        llDelete = (LinearLayout) view.findViewById(R.id.ll_delte_locus);
        tvLocusAcount = view.findViewById(R.id.tv_locus_acount);
        rlLocus = view.findViewById(R.id.rl_locus_list);
        rlLocusMap = view.findViewById(R.id.fragment_container);
        rlShowLocus = view.findViewById(R.id.rl_show_locus);
        svLocus = view.findViewById(R.id.sv_locus);
        rvLocus = view.findViewById(R.id.recy_locus_roller);
        rlLocusFoot = view.findViewById(R.id.rl_newlocus_foot);
        tvDayText = view.findViewById(R.id.tv_today);
        clChooseDay = view.findViewById(R.id.cl_chooseday);

        preBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        chooseDateBtn.setOnClickListener(this);
        llDelete.setOnClickListener(this);

        loadingLocusDialog = new LoadingDialog(activity);
        loadingLocusDialog.setText(R.string.module_location_track_loading);
    }

    private void initRecy() {
        // The adapter starts with locusList; later data is pushed through refresh.
        mShowLocusAdapter = new ShowLocusAdapter(activity, locusList);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(activity);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvLocus.setAdapter(mShowLocusAdapter);
        rvLocus.setLayoutManager(manager);

        // Initial state matches showNoLocus: the list is hidden and the status view shows code 3
        // until data arrives.
        rlShowLocus.setVisibility(View.GONE);
        svLocus.setVisibility(View.VISIBLE);
        svLocus.show(3, false);
    }


    public void showLocusStatus() {
        // Sorted before the animation so the list filled in onAnimationEnd is newest first.
        if (locusDatas != null) {
            sortData(locusDatas);
        }

        // Animating from the current offset to 0 brings the panel back from any position,
        // including fully off screen after showMapFragment.
        float currenty = rlLocus.getTranslationY();

        rlLocus.setVisibility(View.VISIBLE);

        ((ShowLocusActivity) activity).hideTitleView();

        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(rlLocus, "translationY", currenty, 0));
        set.setDuration(500);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                rlLocus.setVisibility(View.VISIBLE);

                // After the slide, the status view is made as tall as the screen, the recycled row
                // views are dropped so rows are rebuilt, and the adapter is refreshed with
                // locusDatas.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) svLocus.getLayoutParams();
                int height = ScreenUtil.getPhoneHeight(activity);
                layoutParams.height = height;
                svLocus.setLayoutParams(layoutParams);
                rvLocus.getRecycledViewPool().clear();
                mShowLocusAdapter.refresh(locusDatas);
            }
        });

        if (locusMapFragment != null) {
            locusMapFragment.clearMapBuildings();
        }
        ((ShowLocusActivity) activity).setCurrentStatus(1);

        // Title buttons are offered only when the day has at least one track.
        if (locusDatas == null || locusDatas.size() == 0) {
            ((ShowLocusActivity) activity).hideTitleView();
        } else {
            ((ShowLocusActivity) activity).showTitleViewBtn();
        }
    }

    private void sortData(List<Locus> locusDatas) {
        if (locusDatas == null || locusDatas.size() == 0) {
            return;
        }

        // Orders by stamp with the larger stamp first, so the newest track comes first.
        Collections.sort(locusDatas, new Comparator<Locus>() {
            @Override
            public int compare(Locus o1, Locus o2) {

                return (int) (o2.getDoubleStamp() - o1.getDoubleStamp());
            }
        });

        // Logs each sorted entry with its stamp rendered as time.
        for (int i = 0; i < locusDatas.size(); i++) {
            LogUtil.d("CpartData", locusDatas.get(i).toString() + "  " + DateUtils.stamp2Time(locusDatas.get(i).getDoubleStamp().doubleValue()));
        }
    }

    public void showMapFragment() {

        lastDate = selectDate;

        AnimatorSet set = new AnimatorSet();
        float currenty = rlLocus.getTranslationY();

        // Moves the panel up by the full screen height, off the top; it is set GONE once the
        // animation ends.
        set.playTogether(ObjectAnimator.ofFloat(rlLocus, "translationY", currenty, -ScreenUtil.getPhoneHeight(activity)));
        set.setDuration(500);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rlLocus.setVisibility(View.GONE);
            }
        });

        if (locusMapFragment != null) {
            // The map plays the same list that the panel showed.
            locusMapFragment.playMapLocus(locusDatas);
        }

    }

    @Override
    public void showNoNet() {
        // In list mode the failure replaces the list with status code 8; otherwise it is shown as
        // a short toast posted to the UI thread.
        if (((ShowLocusActivity) activity).getCurrentStatus() == 1) {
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
        // Same yyyy-MM-dd pattern as returnDate and checkContainsLocus, so all date strings
        // compare equal for the same day.
        return DateFormat.format("yyyy-MM-dd", selectDate).toString();
    }

    @Override
    public void showNoLocus() {
        if (rlShowLocus != null) {
            rlShowLocus.setVisibility(View.GONE);
        }
        if (svLocus != null) {
            svLocus.setVisibility(View.VISIBLE);
            // Code 3 is the same empty state used when the view is first built.
            svLocus.show(3, false);
        }
        if (mShowLocusAdapter != null) {
            mShowLocusAdapter.clear();
        }

        ((ShowLocusActivity) activity).hideTitleView();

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

    private void selectLastDayLocus() {

        // Stepping back always leaves a later day to return to.
        nextBtn.setEnabled(true);

        try {

            lastDate = selectDate;
            selectDate = sdFormat.parse(returnDate("last"));
            // A date within 86,400,000 ms either side of now counts as today. Example: parsed
            // midnight with now at 15:00 the same day gives 54,000,000 ms, so next stays disabled.
            boolean selectDateToday = Math.abs(selectDate.getTime() - new Date().getTime()) < (24 * 60 * 60 * 1000);
            if (selectDate.getTime() >= new Date().getTime() || selectDateToday) {
                nextBtn.setEnabled(false);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Going back never lands on today, so the formatted date is shown instead of the today
        // label.
        tvDayText.setText(DateFormat.format(getString(R.string.module_location_date_fmt_yyyy_mm_dd), selectDate).toString());

        showLocusStatus();
        // Tracks are requested only for days listed by getLoucsDates; other days are cleared
        // without a load.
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

        // Same 24-hour window as the day-stepping methods; a future date also disables next.
        boolean selectDateToday = Math.abs(this.selectDate.getTime() - new Date().getTime()) < (24 * 60 * 60 * 1000);
        if (!selectDateToday && this.selectDate.getTime() <= new Date().getTime()) {
            nextBtn.setEnabled(true);
        } else {
            nextBtn.setEnabled(false);
        }

        if (selectDateToday) {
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

        // The popup closes once a day is chosen.
        calendarPopView.dismiss();
    }

    private void selectNextDayLocus() {

        try {
            lastDate = selectDate;
            selectDate = sdFormat.parse(returnDate("next"));

            // Next stays enabled only for a past day outside the 24-hour window of now.
            boolean selectDateToday = Math.abs(selectDate.getTime() - new Date().getTime()) < (24 * 60 * 60 * 1000);
            if (!selectDateToday && selectDate.getTime() <= new Date().getTime()) {
                nextBtn.setEnabled(true);
            } else {
                nextBtn.setEnabled(false);
            }

            if (selectDateToday) {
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

    private void choosePointDayLocus() {
        // Toggles the calendar popup, which drops down below the date bar.
        if (calendarPopView.isShowing()) {
            calendarPopView.dismiss();
        } else {
            calendarPopView.showAsDropDown(clChooseDay);
        }
    }

    private void deleteLocus() {
        // getDeleteId returns null when no Amount matches the selected day; the list always holds
        // exactly one entry.
        String deleteId = getDeleteId();
        final List<String> ids = new ArrayList<>();
        ids.add(deleteId);

        DialogUtils.showNormalDialog(activity, getString(R.string.module_location_del_track), getString(R.string.module_location_sure_to_del_track), getString(R.string.module_location_sure), getString(R.string.module_location_cancel), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Confirm sends the delete request; cancel only closes the dialog.
                doDeleteLocus(ids);
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
    }

    private String getDeleteId() {

        // Scans the presenter's amounts for the first whose date equals the selected day in
        // yyyy-MM-dd form and returns its id.
        List<Amount> amountList = mPresenter.getAmountList();
        for (int i = 0; i < amountList.size(); i++) {
            if (amountList.get(i).getDate().equals(DateFormat.format("yyyy-MM-dd", selectDate))) {
                return amountList.get(i).getId();
            }
        }
        return null;
    }

    // Shifts the selected date one day back ("last") or forward ("next")
    public String returnDate(String last) {
        // Steps by 86,400,000 ms. Example: a time of T ms becomes T − 86,400,000 for "last" and T
        // + 86,400,000 for "next". Any other argument leaves aDayTime at 0.
        Long currentDateTime = selectDate.getTime();
        Long aDayTime = 0L;
        if (last.equals("last")) {
            aDayTime = currentDateTime - 24 * 60 * 60 * 1000;
        }
        if (last.equals("next")) {
            aDayTime = currentDateTime + 24 * 60 * 60 * 1000;
        }
        String strCurrentTime = DateFormat.format("yyyy-MM-dd", aDayTime).toString();

        return strCurrentTime;
    }

    private void doDeleteLocus(List<String> ids) {
        // The device IMEI identifies whose tracks are removed; currentDevice is null after
        // onDestroyView.
        mPresenter.deleteHistorical(currentDevice.getImei(), ids);
    }

    @Override
    public void refreshData() {
        // The presenter's list becomes locusDatas and is handed to the adapter, so both refer to
        // the same list.
        locusDatas = mPresenter.getLocusList();
        if (locusDatas == null || locusDatas.size() == 0) {
            showNoLocus();
            return;
        }
        if (rlShowLocus != null) {
            rlShowLocus.setVisibility(View.VISIBLE);
        }
        rvLocus.setVisibility(View.VISIBLE);
        if (svLocus != null) {
            svLocus.setVisibility(View.GONE);
        }
        // Shows the number of tracks for the day.
        tvLocusAcount.setText("" + locusDatas.size());
        mShowLocusAdapter.refresh(locusDatas);
        ((ShowLocusActivity) activity).showTitleViewBtn();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Routes each registered button by its view id.
        if (id == R.id.ll_lastday) {
            selectLastDayLocus();
        } else if (id == R.id.ll_nextday) {
            selectNextDayLocus();
        } else if (id == R.id.ll_choosedate) {
            choosePointDayLocus();
        } else if (id == R.id.ll_delte_locus) {
            deleteLocus();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads the track list when the page becomes visible, but only once attached and with a
        // known device.
        if (isVisibleToUser) {
            if (isAdded() && currentDevice != null) {
               mPresenter.loadLocusList();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isAdded()) {
            if (currentDevice != null) {
                // Reapplies the avatar on every start and reloads the list only in list mode
                // (status 1).
                if (!TextUtils.isEmpty(currentDevice.getImage())) {
                    Picasso.with(activity).load(currentDevice.getImage()).error(currentDevice.getSex().equals("0") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy).placeholder(currentDevice.getSex().equals("0") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy).fit().into(civBabyHeader);
                } else {
                    civBabyHeader.setImageResource(currentDevice.getSex().equals("0") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy);
                }
                if (((ShowLocusActivity) activity).getCurrentStatus() == 1) {
                    mPresenter.loadLocusList();
                }
            }
        }
    }

    public boolean checkContainsLocus() {
        // Checks the selected day against the presenter's date strings.
        String date = DateFormat.format("yyyy-MM-dd", selectDate).toString();
        if (mPresenter.getLoucsDates().contains(date)) {
            return true;
        }
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing selectDate and currentDevice makes a recreated view start at the current day
        // and look up its device again.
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
        // The identity check keeps a newer instance from newInstance in the static field.
        if (fragment == this) {
            fragment = null;
        }
    }
}
