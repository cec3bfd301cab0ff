package com.midezo.deviceinfo.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.edit_no_disturb.EditNoDisturbActivity;
import com.midezo.deviceinfo.activity.no_disturb.NoDisturbActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** Class-time periods are listed, switched off, edited and deleted by swiping; one is added. */
@RunWith(RobolectricTestRunner.class)
public class NoDisturbTest extends SettingsTestBase {

    @Test
    public void periodIsSwitchedOffEditedAndDeleted() {
        List<JsonObject> periods = server.store.list("disabled:" + IMEI);
        JsonObject period = new JsonObject();
        period.addProperty("id", "81");
        period.addProperty("imei", IMEI);
        period.addProperty("alarmStartTime", "08:00");
        period.addProperty("alarmEndTime", "11:30");
        period.addProperty("alarmWeek", "1111100");
        period.addProperty("alarmStatus", "1");
        periods.add(period);

        NoDisturbActivity activity = Robolectric.buildActivity(NoDisturbActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.no_disturb_srv_list);
        await(() -> shows(activity, "08:00-11:30"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_no_disturb));
        await(() -> "0".equals(str(period, "alarmStatus")));

        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        EditNoDisturbActivity editor = Robolectric.buildActivity(EditNoDisturbActivity.class, edit).setup().get();
        RecyclerView rows = editor.findViewById(R.id.rv_edit_no_disturb);
        click(rows.findViewHolderForAdapterPosition(2).itemView);
        TimePicker picker = findView(dialogView(), TimePicker.class);
        picker.setCurrentHour(12);
        picker.setCurrentMinute(0);
        clickInDialog(editor.getString(R.string.sure));
        clickTitleRight(editor);
        await(() -> "12:00".equals(str(period, "alarmEndTime")) && editor.isFinishing());
        assertEquals("0", str(period, "alarmStatus"));

        swipeAndTap(list, 0, activity.getString(R.string.delete));
        await(() -> periods.isEmpty() && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void newPeriodIsAdded() {
        NoDisturbActivity activity = Robolectric.buildActivity(NoDisturbActivity.class).setup().get();
        clickTitleRight(activity);
        Intent add = shadowOf(activity).getNextStartedActivity();
        EditNoDisturbActivity editor = Robolectric.buildActivity(EditNoDisturbActivity.class, add).setup().get();
        // A new period starts on Monday to Friday: Friday off.
        click(editor.findViewById(R.id.tv_day_5));
        RecyclerView rows = editor.findViewById(R.id.rv_edit_no_disturb);
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        TimePicker picker = findView(dialogView(), TimePicker.class);
        picker.setCurrentHour(13);
        picker.setCurrentMinute(30);
        clickInDialog(editor.getString(R.string.sure));
        clickTitleRight(editor);

        List<JsonObject> periods = server.store.list("disabled:" + IMEI);
        await(() -> editor.isFinishing() && !periods.isEmpty());
        assertEquals("13:30", str(periods.get(0), "alarmStartTime"));
        assertEquals("12:00", str(periods.get(0), "alarmEndTime"));
        assertEquals("1111000", str(periods.get(0), "alarmWeek"));
        assertEquals("1", str(periods.get(0), "alarmStatus"));
    }
}
