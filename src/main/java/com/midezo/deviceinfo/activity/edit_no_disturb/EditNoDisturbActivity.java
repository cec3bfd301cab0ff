package com.midezo.deviceinfo.activity.edit_no_disturb;

import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.adpter.EditNoDisturbAdapter;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;
import com.midezo.deviceinfo.utils.AddVoiceRemindUtils;
import com.midezo.deviceinfo.utils.DateRepetitionUtil;
import com.midezo.deviceinfo.utils.DateUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.customview.TitlebarView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Adds a class-time no-disturb period ("add_or_edit" true) or edits the one passed as
 * "INTENT_NO_DISTURB": the days are picked with the day toggles, the start and end times in the
 * list (row 0 holds the week, which the toggles show).
 */
public class EditNoDisturbActivity extends BaseActivity implements TitlebarView.BtnClickListener {

    private RecyclerView recyclerView;

    private boolean isAdd;
    private NoDisturbResponse noDisturb;
    private EditNoDisturbAdapter adapter;
    private AddVoiceRemindUtils utils;
    /**
     * Field initialisers run at construction, before onCreate, so the app component must already
     * exist then.
     */
    private final DataCache dataCache = MyApplication.getAppComponent().getDataCache();
    /**
     * Built directly rather than injected, giving each activity its own net API.
     */
    private final JokeNetApi netApi = new BaseModule().provideNetApi(MyApplication.getAppComponent().provideRetrofit());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so getTitleText already returns the right title if the base
        // class asks for it there.
        isAdd = getIntent().getBooleanExtra("add_or_edit", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_no_disturb);
        // In add mode any INTENT_NO_DISTURB extra is ignored.
        noDisturb = isAdd ? null : getIntent().getParcelableExtra("INTENT_NO_DISTURB");
        // Seven flags, one per day toggle; the default sets the first five. New periods default to
        // 08:00 to 12:00.
        String week = noDisturb == null ? "1111100" : noDisturb.getAlarmWeek();
        List<EditNoDisturbBean> rows = new ArrayList<>();
        rows.add(new EditNoDisturbBean(getString(R.string.add_voice_remind_repetition), week));
        rows.add(new EditNoDisturbBean(getString(R.string.no_disturb_start_time), noDisturb == null ? "08:00" : noDisturb.getAlarmStartTime()));
        rows.add(new EditNoDisturbBean(getString(R.string.no_disturb_end_time), noDisturb == null ? "12:00" : noDisturb.getAlarmEndTime()));
        adapter = new EditNoDisturbAdapter(this, rows);
        recyclerView = findViewById(R.id.rv_edit_no_disturb);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Listeners are set on attach and cleared on detach, and the position is read at click
        // time, so a recycled row view never acts for its old row.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(v -> showTimePicker(recyclerView.getChildAdapterPosition(v)));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
        utils = new AddVoiceRemindUtils(this);
        utils.setTextView(findViewById(R.id.tv_day_1), findViewById(R.id.tv_day_2), findViewById(R.id.tv_day_3),
                findViewById(R.id.tv_day_4), findViewById(R.id.tv_day_5), findViewById(R.id.tv_day_6), findViewById(R.id.tv_day_7));
        utils.init(DateRepetitionUtil.getRepetitionItemByBinary(week));
        titlebarView.setRightBtnText(true, R.string.add_voice_remind_save);
        titlebarView.setTitleBarClickListener(this);
    }

    @Override
    public int getTitleText() {
        return isAdd ? R.string.add_no_disturb : R.string.title_edit_no_disturb;
    }

    private void showTimePicker(final int position) {
        // Skips the week row (0) and NO_POSITION (-1).
        if (position < 1) {
            return;
        }
        final TimePicker picker = (TimePicker) View.inflate(this, R.layout.layout_date_picker, null);
        picker.setIs24HourView(true);
        // The value must be "H:M"; without a colon this throws ArrayIndexOutOfBoundsException, and
        // non-digits throw NumberFormatException.
        String[] time = adapter.getItemValue(position).split(":");
        picker.setCurrentHour(Integer.valueOf(time[0]));
        picker.setCurrentMinute(Integer.valueOf(time[1]));
        // Only the positive button writes the time back; cancel leaves the row unchanged.
        new MaterialDialog.Builder(this)
                .title(position == 1 ? R.string.no_disturb_start_time : R.string.no_disturb_end_time)
                .customView(picker, false)
                .onPositive((dialog, which) -> adapter.setItemValue(position,
                        DateUtils.time2Str(picker.getCurrentHour()) + ":" + DateUtils.time2Str(picker.getCurrentMinute())))
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .show();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        String week = DateRepetitionUtil.getBinaryByRepetition(utils.getChoiceDatText());
        // With no day selected, nothing is sent.
        if (!week.contains("1")) {
            ToastUtil.showShortToast(R.string.select_week);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("imei", dataCache.getDevice().getImei());
        params.put("alarmWeek", week);
        params.put("alarmStartTime", adapter.getItemValue(1));
        params.put("alarmEndTime", adapter.getItemValue(2));
        // New periods start enabled ("1"); edits keep their current status.
        params.put("alarmStatus", noDisturb == null ? "1" : noDisturb.getAlarmStatus());
        if (noDisturb != null) {
            // Only edits carry an id, matching the modify request chosen below.
            params.put("id", noDisturb.getId());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        String token = dataCache.getUser().getAccessToken();
        Flowable<? extends BaseResponse> request = noDisturb == null
                ? netApi.addNoDisturb(token, body) : netApi.modifyNoDisturb(token, body);
        showLoading(R.string.saving);
        // Bound to DESTROY, so the request is dropped if the activity goes away first. Every
        // outcome hides the loading dialog, but only success closes the screen.
        new RxHelper<ActivityEvent>().setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(request, this)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        dismissLoadingDialog();
                        super.onFailure(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissLoadingDialog();
                        super.onError(t);
                    }
                });
    }
}
