/*
 * Shows a device's recorded tracks for one selected day as a list panel that slides over a child
 * map fragment, and lets the user step to the previous or next day, pick a day from a calendar
 * popup, or delete that day's track. Each date change updates selectDate, the day label and the
 * next-day button, slides the list in through showLocusStatus, then asks the presenter to load
 * tracks only if its list of dates with tracks contains the day, and otherwise to clear. The
 * presenter answers through the contract callbacks: refreshData pulls its locus list into
 * locusDatas and the adapter, while showNoLocus and showNoNet switch to the status view.
 * showMapFragment slides the list up off screen and hands locusDatas to the map fragment to play.
 */
package com.dorrelix.location.function.track.tencent;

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

public class TencentShowLocusAllFragment extends BaseFragment implements View.OnClickListener, CalendarView.OnItemClickListener, TencentShowLocusContract.View {
    /**
     * A single shared instance is cached here until it is destroyed and handed out by
     * newInstance(). Its fields outlive onDestroyView, which nulls selectDate and currentDevice,
     * and both are rebuilt lazily afterwards.
     */
    static TencentShowLocusAllFragment fragment;
    /**
     * selectDate is the day whose tracks are shown; lastDate receives the previous selectDate
     * before each date change and when the map is shown.
     */
    private Date selectDate = new Date(), lastDate = null;
    private LoadingDialog loadingLocusDialog;
    private LinearLayout chooseDateBtn, nextBtn, preBtn, rlLocusParent, llDelete;
    private SimpleDateFormat sdFormat;
    /**
     * locusList is only the initial list handed to the adapter; locusDatas is replaced by the
     * presenter's list in refreshData and is what the sort, the adapter refresh and map playback
     * use.
     */
    private List<Locus> locusList = new ArrayList<>(), locusDatas = new ArrayList<>();
    private RelativeLayout rlLocus, clChooseDay, rlShowLocus, rlLocusFoot;
    private TextView  tvLocusAcount, tvDayText;
    private FrameLayout rlLocusMap;
    private CalendarPopView calendarPopView;
    private CircleImageView civBabyHeader;
    private StatusView svLocus;
    private RecyclerView rvLocus;
    private ShowLocusAdapter mShowLocusAdapter;
    private DeviceInfo currentDevice;
    private TencentShowLocusContract.Presenter mPresenter;
    private TencentLocusMapFragment locusMapFragment;

    public void setCurrentDevice(DeviceInfo currentDevice) {
        this.currentDevice = currentDevice;
    }

    public TencentShowLocusAllFragment() {

    }

    public static TencentShowLocusAllFragment newInstance() {
        if (fragment == null) {
            fragment = new TencentShowLocusAllFragment();
        }
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i("LocusListFragment", "createView");
        return inflater.inflate(R.layout.activity_newlocus, container, false);
    }

    @Override
    public void setPresenter(TencentShowLocusContract.Presenter presenter) {
        // Rejects a null presenter; the loads, the delete and the date lookups below all go
        // through mPresenter, so it must be set before the user can tap anything.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView nulls selectDate on the cached instance, so it is reset to today when the
        // view is recreated.
        if (selectDate == null) {
            selectDate = new Date();
        }
        // Reuses a map fragment the child manager already holds and adds a new one into
        // fragment_container only when none is found, so two map fragments are never stacked
        // there.
        locusMapFragment = (TencentLocusMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_container);
        if (locusMapFragment == null) {
            locusMapFragment = TencentLocusMapFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getChildFragmentManager(), locusMapFragment, R.id.fragment_container);
        }
        initView(view);
        initRecy();

        // Parses the yyyy-MM-dd strings from returnDate back into Dates at the start of that day.
        sdFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The first day shown is today, so there is no next day to step to yet.
        nextBtn.setEnabled(false);
        calendarPopView = new CalendarPopView(activity, this);
        // An empty image URL is passed as null so the head icon is shown instead; sex "0" picks
        // the girl icon and any other value the boy icon.
        if (currentDevice != null) {
            Picasso.with(activity).load(TextUtils.isEmpty(currentDevice.getImage()) ? null : currentDevice.getImage()).error(currentDevice.getSex().equals("0") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy).placeholder(currentDevice.getSex().equals("0") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy).fit().into(civBabyHeader);
        } else {
            // Without a device set through setCurrentDevice, the hosting
            // TencentShowLocusActivity's cached device is taken and kept, so this fragment must
            // live in that activity.
            currentDevice = ((TencentShowLocusActivity) activity).cache.getDevice();
            Picasso.with(activity).load(TextUtils.isEmpty(currentDevice.getImage()) ? null : currentDevice.getImage()).error(currentDevice.getSex().equals("0") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy).placeholder(currentDevice.getSex().equals("0") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy).fit().into(civBabyHeader);
        }

    }

    private void initView(View view) {
        preBtn = view.findViewById(R.id.ll_lastday);
        nextBtn = view.findViewById(R.id.ll_nextday);
        chooseDateBtn = view.findViewById(R.id.ll_choosedate);
        civBabyHeader = view.findViewById(R.id.iv_locus_child_header);
        llDelete = view.findViewById(R.id.ll_delte_locus);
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
        // The adapter starts on the empty locusList; real data arrives later through
        // refresh(locusDatas).
        mShowLocusAdapter = new ShowLocusAdapter(activity, locusList);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(activity);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvLocus.setAdapter(mShowLocusAdapter);
        rvLocus.setLayoutManager(manager);
        rlShowLocus.setVisibility(View.GONE);
        svLocus.setVisibility(View.VISIBLE);
        // Starts with the list hidden and the status view in state 3, the same state showNoLocus
        // uses.
        svLocus.show(3, false);
    }

    public void showLocusStatus() {
        // Sorts locusDatas newest first before the adapter is refreshed at the end of the
        // slide-in.
        sortData(locusDatas);
        float translationY = rlLocus.getTranslationY();
        rlLocus.setVisibility(View.VISIBLE);
        ((TencentShowLocusActivity) activity).hideTitleView();
        //开始动画
        AnimatorSet animatorSet_show = new AnimatorSet();
        // Animates the panel from its current offset back to 0 over 500 ms; after showMapFragment
        // that offset is minus the phone height, so the list slides down into view.
        animatorSet_show.playTogether(ObjectAnimator.ofFloat(rlLocus, "translationY", translationY, 0));
        animatorSet_show.setDuration(500);
        animatorSet_show.start();
        // The listener is added after start() but still gets onAnimationEnd, because the animation
        // runs on later frames.
        animatorSet_show.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rlLocus.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) svLocus.getLayoutParams();
                // Stretches the status view to the full phone height so it covers the panel.
                params.height = ScreenUtil.getPhoneHeight(activity);
                svLocus.setLayoutParams(params);
                // Empties the recycled view pool so the refresh binds newly created item views
                // instead of pooled ones.
                rvLocus.getRecycledViewPool().clear();
                mShowLocusAdapter.refresh(locusDatas);
            }
        });

        if (locusMapFragment != null) {
            locusMapFragment.clearMapBuildings();
        }
        ((TencentShowLocusActivity) activity).setCurrentStatus(1);
        // The title button is shown only when there are tracks for the day.
        if (locusDatas == null || locusDatas.size() == 0) {
            ((TencentShowLocusActivity) activity).hideTitleView();
        } else {
            ((TencentShowLocusActivity) activity).showTitleViewBtn();
        }
    }

    /**
     * Sorts in place by descending getDoubleStamp, casting the difference to int: stamps 200 and
     * 100 give 200 - 100 = 100, which is positive, so the entry stamped 200 comes first. Each
     * entry is then logged with its stamp as a time.
     */
    private void sortData(List<Locus> locusList) {
        if (locusList == null || locusList.size() == 0)
            return;
        // 根据时间降序
        Collections.sort(locusList, new Comparator<Locus>() {
            @Override
            public int compare(Locus o1, Locus o2) {
                double stamp = (o2.getDoubleStamp() - o1.getDoubleStamp());
                return (int) stamp;
            }
        });
        for (int i = 0; i < locusList.size(); i++) {
            LogUtil.d("CpartData", locusList.get(i).toString() + "  " + DateUtils.stamp2Time(locusList.get(i).getDoubleStamp()));
        }
    }

    public void showMapFragment() {
        // Records the shown day, slides the list up by a full phone height so it leaves the screen
        // and is hidden at the end, while the map fragment plays locusDatas at the same time.
        lastDate = selectDate;
        AnimatorSet animatorSet = new AnimatorSet();
        float translationY = rlLocus.getTranslationY();
        animatorSet.playTogether(ObjectAnimator.ofFloat(rlLocus, "translationY", translationY, -ScreenUtil.getPhoneHeight(activity)));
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
        // In list mode the error shows in the status view with state 8; on the map side a short
        // toast is posted to the UI thread instead.
        if (((TencentShowLocusActivity) activity).getCurrentStatus() == 1) {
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
        if (selectDate == null)
            selectDate = new Date();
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
        if(mShowLocusAdapter!=null) {
            mShowLocusAdapter.clear();
        }
        ((TencentShowLocusActivity) activity).hideTitleView();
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
        // Stepping back enables the next-day button, then disables it again when the new day is
        // within 24 hours (86,400,000 ms) of now or later; e.g. at 15:00, yesterday's midnight is
        // 39 hours back, so next stays enabled.
        boolean isCurrent = false;
        nextBtn.setEnabled(true);
        try {
            lastDate = selectDate;
            selectDate = sdFormat.parse(returnDate("last"));//获取前一天日期
            if (Math.abs(selectDate.getTime() - new Date().getTime()) < 86400000) {
                isCurrent = true;
            }
            if (selectDate.getTime() >= new Date().getTime() || isCurrent) {
                nextBtn.setEnabled(false);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unlike the next-day and calendar paths, this label always shows a formatted date and
        // never the today text.
        tvDayText.setText(DateFormat.format(getString(R.string.module_location_date_fmt_yyyy_mm_dd), selectDate).toString());
        showLocusStatus();
        // Asks the presenter to load only when getLoucsDates contains the new day; otherwise the
        // presenter clears its data and refreshes.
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
        boolean isCurrent = false;
        if (Math.abs(this.selectDate.getTime() - new Date().getTime()) < 86400000)
            isCurrent = true;
        if (!isCurrent && (this.selectDate.getTime() <= new Date().getTime()))
            nextBtn.setEnabled(true);
        else
            nextBtn.setEnabled(false);
        if (isCurrent) {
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
        // The popup is dismissed only after the load or clear has been requested.
        calendarPopView.dismiss();
    }

    private void selectNextDayLocus() {
        // If parsing fails, selectDate keeps its value and the label and list are not refreshed,
        // though lastDate has already been overwritten.
        try {
            lastDate = selectDate;
            selectDate = sdFormat.parse(returnDate("next"));
            boolean isCurrent = false;
            // Stepping from yesterday lands on today's midnight, under 24 hours from now, so the
            // label reads today and next is disabled.
            if (Math.abs(selectDate.getTime() - new Date().getTime()) < 86400000)
                isCurrent = true;
            if (!isCurrent && (selectDate.getTime() <= new Date().getTime()))
                nextBtn.setEnabled(true);
            else
                nextBtn.setEnabled(false);
            if (isCurrent) {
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
        // Toggles the calendar popup, anchored below the date bar.
        if (calendarPopView.isShowing()) {
            calendarPopView.dismiss();
        } else {
            calendarPopView.showAsDropDown(clChooseDay);
        }
    }

    private void deleteLocus() {
        // Looks up the Amount id for selectDate and, only when the confirm button is pressed,
        // passes it with the device IMEI to the presenter; cancel just closes the dialog.
        String deleteId = getDeleteId();
        final List<String> ids = new ArrayList<>();
        ids.add(deleteId);
        DialogUtils.showNormalDialog(activity, getString(R.string.module_location_del_track),
                getString(R.string.module_location_sure_to_del_track)
                , getString(R.string.module_location_sure),
                getString(R.string.module_location_cancel), new
                        MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                doDeleteLocus(ids);
                            }
                        }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });

    }

    /**
     * Returns the id of the first Amount whose date matches selectDate, or null when none matches.
     */
    private String getDeleteId() {
        List<Amount> amountList = mPresenter.getAmountList();
        for (int i = 0; i < amountList.size(); i++) {
            if (amountList.get(i).getDate().equals(DateFormat.format("yyyy-MM-dd", selectDate))) {
                return amountList.get(i).getId();
            }
        }
        return null;
    }

    /**
     * Shifts selectDate by exactly 24 hours in the direction named by "last" or "next" and formats
     * the result as yyyy-MM-dd; any other value leaves nextDateTime at 0 and so formats the epoch.
     */
    public String returnDate(String m) {
        String days = null;
        long dateTime = selectDate.getTime();
        long nextDateTime = 0;
        if (m.equals("last")) {
            nextDateTime = dateTime - 24 * 60 * 60 * 1000;
        }

        if (m.equals("next")) {
            nextDateTime = dateTime + 24 * 60 * 60 * 1000;
        }
        days = DateFormat.format("yyyy-MM-dd", nextDateTime).toString();
        return days;
    }


    private void doDeleteLocus(List<String> ids) {
        // currentDevice comes from setCurrentDevice or the activity cache read in onViewCreated.
        mPresenter.deleteHistorical(currentDevice.getImei(), ids);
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
            tvLocusAcount.setText("" + locusDatas.size());
            mShowLocusAdapter.refresh(locusDatas);
            ((TencentShowLocusActivity) activity).showTitleViewBtn();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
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
        // Loads the day list when the fragment becomes visible, but only once it is added and a
        // device is known, since this hint can arrive before the fragment is attached.
        if (isVisibleToUser && isAdded() && currentDevice != null) {
            mPresenter.loadLocusList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the avatar and, in list mode, the day list each time the fragment starts.
        if (isAdded() && currentDevice != null) {
            Picasso.with(activity).load(TextUtils.isEmpty(currentDevice.getImage()) ? null : currentDevice.getImage()).error(currentDevice.getSex().equals("0") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy).placeholder(currentDevice.getSex().equals("0") ? R.drawable.icon_head_girl : R.drawable.icon_head_boy).fit().into(civBabyHeader);
            int currentStatus = ((TencentShowLocusActivity) activity).getCurrentStatus();
            if (currentStatus == 1) {
                mPresenter.loadLocusList();
            }
        }
    }

    /**
     * True when the presenter's dates with tracks include selectDate; those entries must use the
     * same yyyy-MM-dd form to match.
     */
    public boolean checkContainsLocus() {
        String date = DateFormat.format("yyyy-MM-dd", selectDate).toString();
        List<String> loucsDates = mPresenter.getLoucsDates();
        return loucsDates.contains(date);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears per-view state on the cached instance; selectDate comes back as today through the
        // lazy checks, and currentDevice is read again from the activity in onViewCreated.
        selectDate = null;
        currentDevice = null;
        locusDatas.clear();
        // The dialog is dismissed and dropped only when it is showing; initView creates a new one
        // for the next view.
        if (loadingLocusDialog != null && loadingLocusDialog.isShowing()) {
            loadingLocusDialog.dismiss();
            loadingLocusDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static cache only if it still points at this instance, so newInstance builds
        // a new fragment next time.
        if (fragment == this) {
            fragment = null;
        }
    }
}
