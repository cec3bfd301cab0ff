/*
 * Screen for a timed power on/off schedule: a toggle plus a start and an end time, held in three
 * string fields and mirrored in their TextViews. The time buttons open a TimePicker inside a
 * MaterialDialog seeded from the current TextView text. Each confirmed edit or toggle sets
 * hasUpdate. The presenter receives saves and reports back through showStatus, addTimeShutSuccess
 * and showFailed, and leaving with unsaved edits asks whether to save first.
 */
package com.midezo.deviceinfo.activity.timing_shutdown;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.AddVoiceRemindUtils;
import com.midezo.deviceinfo.utils.DateUtils;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.LogUtil;

import java.lang.reflect.Field;

/**
 * description: 定时关机界面
 */
public class TimeShutDownActivity extends BasePresenterActivity<TimeShutDownPresenter> implements TimeShutDownContract.IView, TitlebarView.BtnClickListener {

    @BindView(R.id.iv_time_shutdown_option)
    ImageView ivTimeShutStatus;

    @BindView(R.id.btn_start_time)
    TextView tvBtnStartTime;
    @BindView(R.id.btn_end_time)
    TextView tvBtnEndTime;

    /**
     * Inflated once on first use and reused for every later time dialog.
     */
    private TimePicker mTimePicker;
    private ChooseTimeDialog mChooseTimeDialog;
    String optionStatus = "0"; //0 是关，1是开
    /**
     * Defaults shown until showStatus supplies stored values; save sends these fields as they are.
     */
    String startTime = "08:00";
    String endTime = "12:00";
    /**
     * Dirty flag: set by any toggle or confirmed time edit, read by back to decide whether to
     * prompt, and cleared only by showFailed.
     */
    boolean hasUpdate = false;
    AddVoiceRemindUtils utils;
    private boolean isAddorEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_shutdown);
        // Injection runs before initView and before any click can reach rightClick, which needs
        // mPresenter.
        DaggerTimeShutDownComponent
                .builder()
                .activityModule(new ActivityModule(this, this))
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        initView();
    }

    private void initView() {
        titlebarView.setRightBtnText(true, R.string.add_voice_remind_save);
        titlebarView.setTitleBarClickListener(this);
        // Any status other than "1" shows the off image.
        ivTimeShutStatus.setImageResource("1".equals(optionStatus) ? R.mipmap.ic_toggle_on : R.mipmap.ic_toggle_off);
        tvBtnStartTime.setText(startTime);
        tvBtnEndTime.setText(endTime);
        // The title bar's back arrow goes through the same unsaved-changes check as the system
        // back key.
        titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }

    @Override
    public int getTitleText() {
        return R.string.title_time_shutdown;
    }

    @OnClick({R.id.btn_start_time, R.id.btn_end_time, R.id.iv_time_shutdown_option})
    void onTimeClick(View view) {
        // The toggle flips between "0" and "1". The time buttons only open the picker, and their
        // fields change only when the dialog is confirmed.
        if (view.getId() == R.id.iv_time_shutdown_option) {
            if ("1".equals(optionStatus)) {
                optionStatus = "0";
                ivTimeShutStatus.setImageResource(R.mipmap.ic_toggle_off);
            } else {
                optionStatus = "1";
                ivTimeShutStatus.setImageResource(R.mipmap.ic_toggle_on);
            }
            hasUpdate = true;
        } else if (view.getId() == R.id.btn_start_time) {
            showTimePickerDialog("AM");
        } else if (view.getId() == R.id.btn_end_time) {
            showTimePickerDialog("PM");
        }
    }

    /**
     * Wheel-based alternative to showTimePickerDialog. Each call builds a fresh ChooseTimeDialog
     * and preselects defaultTime. On a pick it stores the result in startTime for "AM" or endTime
     * for "PM", then dismisses the dialog.
     */
    private void showTimePickerWheel(final String amOrPm, String defaultTime) {
        mChooseTimeDialog = new ChooseTimeDialog(this, new ChooseTimeDialog.OnTimeChooseResultListener() {
            @Override
            public void OnResult(int position, String result) {
                switch (amOrPm) {
                    case "AM":
                        startTime = result;
                        tvBtnStartTime.setText(startTime);
                        mChooseTimeDialog.dismiss();
                        hasUpdate = true;
                        break;
                    case "PM":
                        mChooseTimeDialog.getTimeIndex(startTime);
                        mChooseTimeDialog.getTimeIndex(result);
                        endTime = result;
                        tvBtnEndTime.setText(endTime);
                        mChooseTimeDialog.dismiss();
                        hasUpdate = true;
                        break;

                }

            }
        });
        mChooseTimeDialog.setTime(defaultTime);
        switch (amOrPm) {
            case "AM":
                mChooseTimeDialog.setTitle(R.string.power_on_time);
                break;
            case "PM":
                mChooseTimeDialog.setTitle(R.string.power_off_time);
                break;
        }
        mChooseTimeDialog.show();
    }

    private void showTimePickerDialog(final String amOrPm) {
        if (mTimePicker == null) {
            mTimePicker = (TimePicker) View.inflate(this, R.layout.layout_date_picker, null);
            // 24-hour mode keeps getCurrentHour in 0–23, matching the "HH:mm" strings.
            mTimePicker.setIs24HourView(true);
            setTimePickerDivider(mTimePicker);
        }
        String title = "";
        String[] times = null;
        // The picker is seeded from the TextView, not the field: "08:00" splits into "08" and
        // "00", giving hour 8 and minute 0.
        switch (amOrPm) {
            case "AM":
                title = getString(R.string.power_on_time);
                times = getStartTime().split(":");
                break;
            case "PM":
                title = getString(R.string.power_off_time);
                times = getEndedTime().split(":");
                break;
        }
        String hour = times[0];
        String minute = times[1];

        mTimePicker.setCurrentHour(Integer.valueOf(hour));
        mTimePicker.setCurrentMinute(Integer.valueOf(minute));

        // customView with false keeps the picker out of a scroll wrapper; confirming runs the
        // positive callback, while cancel just closes the dialog.
        new MaterialDialog.Builder(this)
                .title(title)
                .customView(mTimePicker, false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // time2Str turns the picker's ints back into text, and the pair joined
                        // with a colon becomes the new field value and label.
                        String hour = DateUtils.time2Str(mTimePicker.getCurrentHour());
                        String minute = DateUtils.time2Str(mTimePicker.getCurrentMinute());
                        switch (amOrPm) {
                            case "AM":
                                Integer.valueOf(hour + minute);
                                Integer.valueOf(getEndedTime().replace(":", ""));
                                // Field and TextView are updated together, which keeps
                                // getStartTime equal to startTime.
                                startTime = hour + ":" + minute;
                                tvBtnStartTime.setText(startTime);
                                hasUpdate = true;
                                break;
                            case "PM":
                                Integer.valueOf(hour + minute);
                                Integer.valueOf(getStartTime().replace(":", ""));
                                endTime = hour + ":" + minute;
                                tvBtnEndTime.setText(endTime);
                                hasUpdate = true;
                                break;
                        }
                        setTime(hour + ":" + minute);
                    }
                })
                .positiveText(R.string.sure)
                .positiveColorRes(R.color.ThemeOrange)
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.ThemeOrange)
                .widgetColorRes(R.color.ThemeOrange)
                .show();


    }

    /**
     * Finds the hour and minute spinners inside the TimePicker by the platform's internal "hour"
     * and "minute" view ids.
     */
    private void setTimePickerDivider(TimePicker timePicker) {
        Resources system = Resources.getSystem();
        int hourId = system.getIdentifier("hour", "id", "android");
        int minuteId = system.getIdentifier("minute", "id", "android");
        NumberPicker mHourNumberPicker = (NumberPicker) timePicker.findViewById(hourId);
        NumberPicker mMinuteNumberPicker = (NumberPicker) timePicker.findViewById(minuteId);
        setNumberPickerDivider(mHourNumberPicker);
        setNumberPickerDivider(mMinuteNumberPicker);
    }

    /**
     * Replaces NumberPicker's private mSelectionDivider drawable with a theme-orange ColorDrawable
     * through reflection, then invalidates so it redraws.
     */
    private void setNumberPickerDivider(NumberPicker numberPicker) {
        final int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            try {
                // getDeclaredField looks only at the runtime class itself, so a NumberPicker
                // subclass ends in NoSuchFieldException.
                Field selectionDivider = numberPicker.getClass().getDeclaredField("mSelectionDivider");
                selectionDivider.setAccessible(true);
                selectionDivider.set(numberPicker, new ColorDrawable(ContextCompat.getColor(this, R.color.ThemeOrange)));
                numberPicker.invalidate();
            } catch (NoSuchFieldException e) {
                // Each failure is only logged; the picker keeps its default divider and the dialog
                // still works.
                LogUtil.w("setNumberPickerTxtClr", e.getMessage());
            } catch (IllegalAccessException e) {
                LogUtil.w("setNumberPickerTxtClr", e.getMessage());
            } catch (IllegalArgumentException e) {
                LogUtil.w("setNumberPickerTxtClr", e.getMessage());
            }

        }
    }

    @Override
    public void leftClick() {
    }

    @Override
    public void rightClick() {
        // addTimeShutSuccess dismisses the loading dialog shown here.
        showLoading(R.string.setting);
        // Sends the fields, not the TextViews.
        mPresenter.save(startTime, endTime, optionStatus);
    }



    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    @Override
    public String getTime() {
        return null;
    }

    @Override
    public String getFlag() {
        return null;
    }

    @Override
    public void showStatus(String startTime, String endTime, String optionStatus) {
        // Stored as given; the image below treats anything but "1" as off.
        this.optionStatus = optionStatus;
        // An empty or null time from the server becomes "08:00" or "12:00", both in the fields
        // (what save sends) and on screen.
        if (startTime == null || startTime.equals("")) {
            startTime = "08:00";
        }
        if (endTime == null || endTime.equals("")) {
            endTime = "12:00";
        }
        // These assignments do not set hasUpdate, so loading stored values never triggers the save
        // prompt.
        this.startTime = startTime;
        this.endTime = endTime;
        ivTimeShutStatus.setImageResource("1".equals(optionStatus) ? R.mipmap.ic_toggle_on : R.mipmap.ic_toggle_off);
        tvBtnStartTime.setText(startTime);
        tvBtnEndTime.setText(endTime);
    }


    @Override
    public void showFailed() {
        // Clearing the flag means back no longer prompts after a failed save.
        hasUpdate = false;
    }

    @Override
    public void addTimeShutSuccess() {
        dismissLoadingDialog();
        ToastUtil.toastShort(this, R.string.timer_power_on_off_set_success);
        finishSelf();
    }

    /**
     * 提示保存的信息；
     */
    public void back() {
        // Without edits the screen closes at once; otherwise a dialog asks first.
        if (hasUpdate) {
            DialogUtils.showNormalDialog(TimeShutDownActivity.this, R.string.notify_title, R.string.user_msg_is_save_change, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                           // This button does not finish the screen itself; finishing is left to
                           // addTimeShutSuccess.
                           mPresenter.save(startTime,endTime,optionStatus);
                        }
                    },
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Discarding closes the screen and also removes it from AppManager.
                            finishSelf();
                            AppManager.removeActivity(TimeShutDownActivity.this);
                        }
                    });
        } else {
            finishSelf();
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same unsaved-changes check.
        back();
    }

    /**
     * Reads the label, which every write path keeps in step with startTime.
     */
    public String getStartTime() {
        return tvBtnStartTime.getText().toString();
    }

    /**
     * End-time counterpart, read by the "PM" branch to seed the picker.
     */
    public String getEndedTime() {
        return tvBtnEndTime.getText().toString();
    }

    private void setTime(String time) {

    }
}
