/*
 * Screen for adding or editing a voice reminder with a label, a repetition rule and a time, each
 * edited through dialogs opened from key-value rows. The day-of-week choice is kept by
 * AddVoiceRemindUtils over seven day views. The activity serves as the view of
 * AddVoiceRemindPresenter, which is injected in onCreate. The contract setters fill the rows and
 * the getters expose the edited values. The add_or_edit extra picks the title, and the voice extra
 * carries the reminder being edited.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.AddVoiceRemindUtils;
import com.midezo.deviceinfo.utils.DateRepetitionUtil;
import com.midezo.deviceinfo.utils.DateUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.lk.baselibrary.utils.LogUtil;

import java.util.Arrays;
import java.util.List;

public class AddVoiceRemindActivity extends BasePresenterActivity<AddVoiceRemindPresenter>
        implements AddVoiceRemindContract.IView, KeyValueView.OnValueClickListener, TitlebarView.BtnClickListener {

    @BindView(R.id.add_voice_remind_kvv_flag)
    KeyValueView kvvFlag;
    @BindView(R.id.add_voice_remind_kvv_repetition)
    KeyValueView kvvRepetition;
    @BindView(R.id.add_voice_remind_kvv_time)
    KeyValueView kvvTime;
    @BindView(R.id.day1)
    TextView day1;
    @BindView(R.id.day2)
    TextView day2;
    @BindView(R.id.day3)
    TextView day3;
    @BindView(R.id.day4)
    TextView day4;
    @BindView(R.id.day5)
    TextView day5;
    @BindView(R.id.day6)
    TextView day6;
    @BindView(R.id.day7)
    TextView day7;
    @BindView(R.id.btn_alarm_time)
    TextView btnAlarmTime;
    /**
     * True when adding and false when editing. It comes from the add_or_edit extra and defaults to
     * true when the extra is absent.
     */
    private boolean isAddorEdit;

    /**
     * Created on first use and reused by every later time dialog.
     */
    private TimePicker mTimePicker;
    /**
     * Set in initView. setRepetition and getRepetition both depend on it being set.
     */
    AddVoiceRemindUtils utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAddorEdit = getIntent().getBooleanExtra("add_or_edit", true);
        setContentView(R.layout.activity_add_voice_remind);
        // Injection runs after setContentView and before initView. An explicit BaseModule is
        // passed, although the builder would create one anyway.
        DaggerAddVoiceRemindComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .build().inject(this);
        initView();
    }

    private void initView() {
        utils=new AddVoiceRemindUtils(this);
        // Shows the save text on the right button, whose clicks arrive at rightClick.
        titlebarView.setRightBtnText(true, R.string.add_voice_remind_save);
        titlebarView.setTitleBarClickListener(this);
        kvvFlag.setOnValueClickListener(this);
        kvvRepetition.setOnValueClickListener(this);
        kvvTime.setOnValueClickListener(this);
        // Hands the day views day1 to day7, in that order, to the helper.
        utils.setTextView(day1, day2, day3, day4, day5, day6, day7);
    }

    @Override
    public int getTitleText() {
        return isAddorEdit ? R.string.title_add_voice_remind : R.string.title_edit_voice_remind;
    }

    @Override
    public VoiceRemindInfo getExtraData() {
        return getIntent().getParcelableExtra("voice");
    }

    @Override
    public void setFlag(String data) {
        kvvFlag.setValue(data);
    }

    @Override
    public void setTime(String data) {
        // Keeps the time button and the time row in step. getTime reads only the row.
        btnAlarmTime.setText(data);
        kvvTime.setValue(data);
    }

    @Override
    public void setRepetition(String data) {
        kvvRepetition.setValue(data);
        // Also passes the repetition text to the helper so that its day selection matches the row.
        utils.init(data);
    }

    @Override
    public String getTime() {
        return kvvTime.getValue();
    }

    @Override
    public String getFlag() {
        return kvvFlag.getValue();
    }

    @Override
    public String getRepetition() {
        // Returns the helper's day selection rather than the row text, so the saved repetition
        // follows the day views.
        return utils.getChoiceDatText();
    }

    @Override
    public void finishSelf() {
        finish();
    }

    @Override
    public void leftClick() {

    }


    /**
     * Dispatches by view id: the label row opens text input, the time row opens the time picker
     * and the repetition row opens the repetition list. Other ids are ignored.
     */
    @Override
    public void onValueClick(KeyValueView view) {
        if (view.getId() == R.id.add_voice_remind_kvv_flag) {
            showInputDialog();
        } else if (view.getId() == R.id.add_voice_remind_kvv_time) {
            showTimePickerDialog();
        } else if (view.getId() == R.id.add_voice_remind_kvv_repetition) {
            showRepetitionDialog();
        }
    }

    @OnClick(R.id.btn_alarm_time)
    void onTimeClick(View view) {
        if (view.getId() == R.id.btn_alarm_time) {
            showTimePickerDialog();
        }
    }

    private void showRepetitionDialog() {
        final List<String> items = Arrays.asList(UIUtils.getStringArray(this, R.array.repetition_item));
        int index;
        // Preselects the row's current value in the list. A value not in the list, such as a
        // custom weekday set, preselects the last item.
        if(items.contains(kvvRepetition.getValue())){
            index=items.indexOf(kvvRepetition.getValue());
        }else{
            index=items.size()-1;
        }
        new MaterialDialog.Builder(this)
                .title(R.string.add_voice_remind_repetition)
                .items(R.array.repetition_item)
                .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Every item except the last is written straight to the row, while the
                        // last item opens the weekday dialog instead. For example, with four
                        // items, choices 0 to 2 are written and choice 3 opens the dialog.
                        if (which < items.size() - 1) {
                            kvvRepetition.setValue(text.toString());
                        } else {
                            showWeekDayDialog();
                        }
                        return false;
                    }
                })
                .show();
    }

    private void showWeekDayDialog() {
        // Turns the row text into a string of '0' and '1' characters, where a '1' at position i
        // preselects week_day item i.
        String binary = DateRepetitionUtil.getBinaryByRepetition(kvvRepetition.getValue());
        LogUtil.e("error", binary);
        char[] chars = binary.toCharArray();
        // The first pass counts the '1' characters so the index array has exactly that size. For
        // example, "1010000" gives count 2 and indext {0, 2}.
        int count = 0;
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '1') {
                count++;
            }
        }
        Integer[] indext = new Integer[count];
        int j = 0;
        int y = 0;
        for (int i = 0; i < chars.length; i++, y++) {
            if (chars[i] == '1') {
                indext[j] = y;
                j++;
            }
        }
        new MaterialDialog.Builder(this)
                .title(R.string.add_voice_remind_custom)
                .items(R.array.week_day)
                .itemsCallbackMultiChoice(indext, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        // Joins the checked day names with single spaces, so two names A and B
                        // give "A B ". The trailing space is then dropped, and the text is turned
                        // into binary and back into a repetition label for the row.
                        String result = "";
                        for (CharSequence charSequence : text) {
                            String str = charSequence.toString() + " ";
                            result += str;
                        }
                        // The length check avoids substring(0, -1) when nothing is checked, so an
                        // empty selection is converted as an empty string.
                        String binary = DateRepetitionUtil.getBinaryByRepetition(result.length() == 0 ? result : result.substring(0, result.length() - 1));
                        kvvRepetition.setValue(DateRepetitionUtil.getRepetitionItemByBinary(binary));
                        return false;
                    }
                })
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .show();

    }

    private void showTimePickerDialog() {
        if (mTimePicker == null) {
            mTimePicker = (TimePicker) View.inflate(this, R.layout.layout_date_picker, null);
            mTimePicker.setIs24HourView(true);
        }
        // Seeds the picker from the row value split on ':'. A value without a colon throws at
        // time[1], and non-numeric parts throw NumberFormatException.
        String oldTime = getTime();
        String[] time = oldTime.split(":");
        String hour = time[0];
        String min = time[1];
        mTimePicker.setCurrentHour(Integer.valueOf(hour));
        mTimePicker.setCurrentMinute(Integer.valueOf(min));

        new MaterialDialog.Builder(this)
                .title(R.string.add_voice_remind_time)
                .customView(mTimePicker, false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String hour = DateUtils.time2Str(mTimePicker.getCurrentHour());
                        String min = DateUtils.time2Str(mTimePicker.getCurrentMinute());
                        // Joined with a colon, the same format that the next showTimePickerDialog
                        // call splits on. setTime then updates both the button and the row.
                        String time = hour + ":" + min;
                        setTime(time);
                    }
                })
                .positiveText(R.string.sure)
                .positiveColorRes(R.color.ThemeOrange)
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.ThemeOrange)
                .show();
    }

    /**
     * Prefills the current label, and the false argument makes empty input unacceptable.
     */
    private void showInputDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.add_voice_remind_flag)
                .input(UIUtils.getString(this, R.string.add_voice_remind_input_hint_flag), getFlag(), false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Text longer than 8 characters shows a toast and leaves the label
                        // unchanged. For example, 9 characters is rejected and 8 is accepted.
                        if (input.toString().length() > 8) {
                            ToastUtil.toastShort(AddVoiceRemindActivity.this, R.string.add_voice_remind_tip);
                        } else {
                            setFlag(input.toString());
                        }
                    }
                })
                .inputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .show();

    }

    @Override
    public void rightClick() {
        // Saving is blocked with a prompt while the helper holds no chosen weekday. Otherwise the
        // presenter's save runs.
        if(TextUtils.isEmpty(utils.getChoiceDatText())){
            ToastUtil.showShortToast(R.string.select_week);
        }else {
            mPresenter.save();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }
}
