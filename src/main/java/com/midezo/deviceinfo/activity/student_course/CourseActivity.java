package com.midezo.deviceinfo.activity.student_course;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.student_course.event.CourseDataChangeEvent;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.ScheduleResponse;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The child's course schedule: a grid of the periods' times and the course of each school day and
 * period, read from the watch's server and saved back to it.
 */
public class CourseActivity extends BaseActivity {

    private static final int PERIODS = 8;
    private final Gson gson = new Gson();
    private String[] days;
    private EditText[] times;
    private EditText[][] courses;
    private JokeNetApi api;
    private DataCache cache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        api = new BaseModule().provideNetApi(MyApplication.getAppComponent().provideRetrofit());
        cache = MyApplication.getAppComponent().getDataCache();
        days = getResources().getStringArray(R.array.course_days);
        GridLayout grid = findViewById(R.id.gl_course);
        grid.setColumnCount(days.length + 1);
        grid.addView(new TextView(this));
        for (String day : days) {
            TextView header = new TextView(this);
            header.setText(day);
            grid.addView(header);
        }
        times = new EditText[PERIODS];
        courses = new EditText[days.length][PERIODS];
        for (int period = 0; period < PERIODS; period++) {
            times[period] = cell(grid, R.string.course_time_hint);
            for (int day = 0; day < days.length; day++) {
                courses[day][period] = cell(grid, R.string.course_hint);
            }
        }
        findViewById(R.id.btn_save_course).setOnClickListener(v -> save());
        load();
    }

    private EditText cell(GridLayout grid, int hint) {
        EditText cell = new EditText(this);
        cell.setHint(hint);
        cell.setTextSize(12);
        cell.setMinEms(3);
        grid.addView(cell);
        return cell;
    }

    @Override
    public int getTitleText() {
        return R.string.course_schedule;
    }

    private void load() {
        api.getSchedule(cache.getDevice().getImei(), cache.getUser().getOpenid(), cache.getUser().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ScheduleResponse>() {
                    @Override
                    public void onSuccess(ScheduleResponse response) {
                        if (response.getData() == null || response.getData().getSchedule() == null) {
                            return;
                        }
                        String[] periodTimes = gson.fromJson(response.getData().getTimetable(), String[].class);
                        String[][] dayCourses = gson.fromJson(response.getData().getSchedule(), String[][].class);
                        for (int period = 0; period < PERIODS; period++) {
                            times[period].setText(periodTimes != null && period < periodTimes.length ? periodTimes[period] : "");
                            for (int day = 0; day < days.length; day++) {
                                boolean known = day < dayCourses.length && period < dayCourses[day].length;
                                courses[day][period].setText(known ? dayCourses[day][period] : "");
                            }
                        }
                    }
                });
    }

    private void save() {
        String[] periodTimes = new String[PERIODS];
        String[][] dayCourses = new String[days.length][PERIODS];
        for (int period = 0; period < PERIODS; period++) {
            periodTimes[period] = times[period].getText().toString().trim();
            for (int day = 0; day < days.length; day++) {
                dayCourses[day][period] = courses[day][period].getText().toString().trim();
            }
        }
        showLoading(R.string.saving);
        api.saveSchedule(cache.getDevice().getImei(), cache.getUser().getOpenid(), cache.getUser().getAccessToken(),
                gson.toJson(periodTimes), gson.toJson(dayCourses))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        dismissLoadingDialog();
                        showShortToast(getString(R.string.save_success));
                        EventBus.getDefault().post(new CourseDataChangeEvent());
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
