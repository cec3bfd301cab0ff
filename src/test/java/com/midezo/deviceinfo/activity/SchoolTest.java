package com.midezo.deviceinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.UserInfo;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.WatchScreenTest;
import com.midezo.deviceinfo.activity.campus_msg.CampusMsgActivity;
import com.midezo.deviceinfo.activity.home_work.DetailActivity;
import com.midezo.deviceinfo.activity.home_work.HomeworkActivity;
import com.midezo.deviceinfo.activity.student_course.CourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.DeviceHealthRoutes;
import stubs.server.Store;

/** School messages: campus notices and homework (read, opened in full), the course schedule. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTest extends WatchScreenTest {

    @Test
    public void noticesHomeworkAndSchedule() {
        JsonObject notice = DeviceHealthRoutes.notice(store, "Hill School", "Sports day", "Friday, bring trainers.");
        JsonObject homework = DeviceHealthRoutes.homework(store, IMEI, "Maths", "Fractions", "Page 12, 1-5", "Mr Kim");

        CampusMsgActivity notices = open(CampusMsgActivity.class, new Intent());
        RecyclerView noticeList = notices.findViewById(R.id.rv_campus_list);
        waitFor(() -> noticeList.getChildCount() == 1);
        click(noticeList.getChildAt(0));
        waitFor(() -> "3".equals(Store.str(notice, "sendReadStatus")) && shadowOf(notices).peekNextStartedActivity() != null);
        Intent detail = shadowOf(notices).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Friday, bring trainers.", detail.getStringExtra("content"));

        HomeworkActivity work = open(HomeworkActivity.class, new Intent());
        RecyclerView workList = work.findViewById(R.id.rv_homework_list);
        waitFor(() -> workList.getChildCount() == 1);
        click(workList.getChildAt(0));
        waitFor(() -> "1".equals(Store.str(homework, "receiveStatus")) && shadowOf(work).peekNextStartedActivity() != null);
        assertEquals("Page 12, 1-5", shadowOf(work).getNextStartedActivity().getStringExtra("content"));

        CourseActivity course = open(CourseActivity.class, new Intent());
        request("/20000/devices/" + IMEI + "/schedule");
        GridLayout grid = course.findViewById(R.id.gl_course);
        ((EditText) grid.getChildAt(6)).setText("08:00-08:45");
        ((EditText) grid.getChildAt(7)).setText("Maths");
        click(course.findViewById(R.id.btn_save_course));
        waitFor(() -> !store.list("schedule:" + IMEI).isEmpty());
        CourseActivity again = open(CourseActivity.class, new Intent());
        GridLayout saved = again.findViewById(R.id.gl_course);
        waitFor(() -> ((EditText) saved.getChildAt(7)).getText().toString().equals("Maths"));
        assertEquals("08:00-08:45", ((EditText) saved.getChildAt(6)).getText().toString());
    }

    /** A homework page that failed to load (the token had expired) is asked for again on the next pull. */
    @Test
    public void failedHomeworkPageLoadsOnTheNextPull() {
        for (int i = 0; i < 12; i++) {
            DeviceHealthRoutes.homework(store, IMEI, "Maths", "Task " + i, "Page " + i, "Mr Kim");
        }
        HomeworkActivity work = open(HomeworkActivity.class, new Intent());
        RecyclerView workList = work.findViewById(R.id.rv_homework_list);
        waitFor(() -> workList.getAdapter().getItemCount() == 10);
        UserInfo user = MyApplication.getAppComponent().getDataCache().getUser();
        String token = user.getAccessToken();
        user.setAccessToken("expired");
        pullUp(work.findViewById(R.id.twinkling_refresh_layout));
        waitFor(() -> "token invalid".equals(ShadowToast.getTextOfLatestToast()));

        user.setAccessToken(token);
        pullUp(work.findViewById(R.id.twinkling_refresh_layout));
        waitFor(() -> workList.getAdapter().getItemCount() == 12);
    }

    /** A schedule saved without period times still shows its courses. */
    @Test
    public void scheduleWithoutPeriodTimesShowsItsCourses() {
        JsonObject schedule = new JsonObject();
        schedule.addProperty("schedule", "[[\"Maths\"]]");
        store.list("schedule:" + IMEI).add(schedule);
        CourseActivity course = open(CourseActivity.class, new Intent());
        GridLayout grid = course.findViewById(R.id.gl_course);
        waitFor(() -> ((EditText) grid.getChildAt(7)).getText().toString().equals("Maths"));
        assertEquals("", ((EditText) grid.getChildAt(6)).getText().toString());
    }

    private static void pullUp(View layout) {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 200, 0));
    }
}
