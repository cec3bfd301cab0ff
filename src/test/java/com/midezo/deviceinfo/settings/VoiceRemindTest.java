package com.midezo.deviceinfo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.add_voice_remind.AddVoiceRemindActivity;
import com.midezo.deviceinfo.activity.voice_remind.VoiceRemindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Voice alarms are listed, switched off, deleted one after another by swiping, and added. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRemindTest extends SettingsTestBase {

    @Test
    public void alarmIsSwitchedOffAndDeleted() {
        List<JsonObject> alarms = server.store.list("alarms:" + IMEI);
        JsonObject alarm = new JsonObject();
        alarm.addProperty("id", "71");
        alarm.addProperty("imei", IMEI);
        alarm.addProperty("tag", "School");
        alarm.addProperty("alarmTime", "07:15");
        alarm.addProperty("alarmWeek", "1111100");
        alarm.addProperty("alarmStatus", "1");
        alarms.add(alarm);
        JsonObject later = alarm.deepCopy();
        later.addProperty("id", "72");
        later.addProperty("alarmTime", "08:30");
        alarms.add(later);

        VoiceRemindActivity activity = Robolectric.buildActivity(VoiceRemindActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.voice_remind_smrv);
        await(() -> shows(activity, "07:15"));

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.voice_remind_sc_switch));
        await(() -> "0".equals(str(alarm, "alarmStatus")));

        swipeAndTap(list, 0, activity.getString(R.string.delete));
        await(() -> alarms.size() == 1 && list.getAdapter().getItemCount() == 1);
        swipeAndTap(list, 0, activity.getString(R.string.delete));
        await(() -> alarms.isEmpty() && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void newAlarmIsAdded() {
        Intent intent = new Intent().putExtra("add_or_edit", true);
        AddVoiceRemindActivity activity = Robolectric.buildActivity(AddVoiceRemindActivity.class, intent).setup().get();
        click(activity.findViewById(R.id.btn_alarm_time));
        TimePicker picker = findView(dialogView(), TimePicker.class);
        picker.setCurrentHour(6);
        picker.setCurrentMinute(45);
        clickInDialog(activity.getString(R.string.sure));
        // A new alarm starts on Monday to Friday: Tuesday off, Saturday on.
        click(activity.findViewById(R.id.tv_day_2));
        click(activity.findViewById(R.id.tv_day_6));
        clickTitleRight(activity);

        List<JsonObject> alarms = server.store.list("alarms:" + IMEI);
        await(() -> activity.isFinishing() && !alarms.isEmpty());
        assertEquals("06:45", str(alarms.get(0), "alarmTime"));
        assertEquals("1011110", str(alarms.get(0), "alarmWeek"));
        assertTrue(str(alarms.get(0), "tag").length() > 0);
    }

    /** An edit the server refused is sent again on the next save, not refused as unchanged. */
    @Test
    public void refusedEditIsSentAgain() {
        VoiceRemindInfo info = new VoiceRemindInfo("71", IMEI, "School", "1111100", "07:15", "1");
        Intent intent = new Intent().putExtra("add_or_edit", false).putExtra("voice", info);
        AddVoiceRemindActivity activity = Robolectric.buildActivity(AddVoiceRemindActivity.class, intent).setup().get();
        click(activity.findViewById(R.id.btn_alarm_time));
        TimePicker picker = findView(dialogView(), TimePicker.class);
        picker.setCurrentHour(6);
        picker.setCurrentMinute(45);
        clickInDialog(activity.getString(R.string.sure));
        // The alarm is not on the server yet, so the first save is refused.
        clickTitleRight(activity);
        await(() -> "no such entry".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject alarm = new JsonObject();
        alarm.addProperty("id", "71");
        alarm.addProperty("imei", IMEI);
        alarm.addProperty("tag", "School");
        alarm.addProperty("alarmTime", "07:15");
        alarm.addProperty("alarmWeek", "1111100");
        server.store.list("alarms:" + IMEI).add(alarm);
        clickTitleRight(activity);
        await(activity::isFinishing);
        assertEquals("06:45", str(alarm, "alarmTime"));
    }
}
