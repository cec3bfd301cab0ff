package com.midezo.deviceinfo.settings;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.timing_shutdown.TimeShutDownActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The saved power off/on times are shown (a missing start time as "08:00"); a switched-on schedule
 * with a new time is saved with the times shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeShutDownTest extends SettingsTestBase {

    @Test
    public void changedScheduleIsSaved() {
        List<JsonObject> setting = server.store.list("timeSwitch:" + IMEI);
        JsonObject saved = new JsonObject();
        saved.addProperty("startTime", "");
        saved.addProperty("endTime", "21:30");
        saved.addProperty("switchStatus", "0");
        setting.add(saved);

        TimeShutDownActivity activity = Robolectric.buildActivity(TimeShutDownActivity.class).setup().get();
        TextView end = activity.findViewById(R.id.btn_end_time);
        await(() -> "21:30".contentEquals(end.getText()));
        assertEquals("08:00", ((TextView) activity.findViewById(R.id.btn_start_time)).getText().toString());

        click(activity.findViewById(R.id.iv_time_shutdown_option));
        click(end);
        TimePicker picker = findView(dialogView(), TimePicker.class);
        picker.setCurrentHour(22);
        picker.setCurrentMinute(5);
        clickInDialog(activity.getString(R.string.sure));
        clickTitleRight(activity);

        await(activity::isFinishing);
        JsonObject now = setting.get(0);
        assertEquals("08:00", str(now, "startTime"));
        assertEquals("22:05", str(now, "endTime"));
        assertEquals("1", str(now, "switchStatus"));
    }

}
