package com.midezo.deviceinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.WatchScreenTest;
import com.midezo.deviceinfo.activity.mio_pacer.MioPacerActivity;
import com.midezo.deviceinfo.activity.moc_pacerborad.MocBoradActivity;
import com.midezo.deviceinfo.activity.step.StepActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;
import java.util.Locale;

import stubs.server.DeviceHealthRoutes;
import stubs.server.Store;

/** Steps of the week and the switch, one day's steps and the target, the ranking board. */
@RunWith(RobolectricTestRunner.class)
public class StepsTest extends WatchScreenTest {

    @Test
    public void weekDayTargetAndRanking() {
        String today = DateFormat.format("yyyy-MM-dd", new Date()).toString();
        String yesterday = DateFormat.format("yyyy-MM-dd", new Date(System.currentTimeMillis() - 86400000L)).toString();
        DeviceHealthRoutes.reportSteps(store, IMEI, today, 4000, 160, 2.8);
        DeviceHealthRoutes.reportSteps(store, IMEI, yesterday, 2500, 100, 1.7);
        store.addDevice("860000000000032", "Amy");
        DeviceHealthRoutes.reportSteps(store, "860000000000032", today, 6000, 240, 4.2);

        StepActivity week = open(StepActivity.class, new Intent());
        waitFor(() -> ((TextView) week.findViewById(R.id.tv_today_value)).getText().toString().equals("4000"));
        LineDataSet line = (LineDataSet) ((LineChart) week.findViewById(R.id.chart_step_list)).getData().getDataSetByIndex(0);
        assertEquals(2500f, line.getEntryForIndex(5).getY(), 0f);
        assertEquals(4000f, line.getEntryForIndex(6).getY(), 0f);
        ImageView stepSwitch = week.findViewById(R.id.iv_step_option);
        stepSwitch.performClick();
        waitFor(() -> shadowOf(stepSwitch.getDrawable()).getCreatedFromResId() == R.mipmap.ic_toggle_on);
        assertEquals("1", Store.str(DeviceHealthRoutes.stepSettings(store, IMEI), "options"));

        MioPacerActivity day = open(MioPacerActivity.class, new Intent());
        waitFor(() -> ((TextView) day.findViewById(R.id.tv_moc_current_count)).getText().toString().equals("4000"));
        assertEquals("2.8", ((TextView) day.findViewById(R.id.tv_longwalk)).getText().toString());
        day.findViewById(R.id.ll_set_traget_step).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tx_dialog_edit)).setText("8000");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_postive).performClick();
        waitFor(() -> ((TextView) day.findViewById(R.id.tv_traget_moc_count)).getText().toString().equals("8000"));
        assertEquals(8000, DeviceHealthRoutes.stepSettings(store, IMEI).get("target").getAsInt());
        day.findViewById(R.id.btn_titlebar_right).performClick();
        assertEquals(MocBoradActivity.class.getName(), shadowOf(day).getNextStartedActivity().getComponent().getClassName());

        MocBoradActivity board = open(MocBoradActivity.class, new Intent());
        RecyclerView rows = board.findViewById(R.id.rv_moc_board);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("Amy", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_moc_first_name)).getText().toString());
        assertEquals("4000 steps", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_moc_second_count)).getText().toString());
        RecyclerView own = rows.getChildAt(1).findViewById(R.id.rv_moc_list);
        assertEquals("Tom", ((TextView) own.getChildAt(0).findViewById(R.id.tv_moc_name)).getText().toString());
    }

    /** Below the tenth place the watch's own row on the board shows its place in figures. */
    @Test
    public void ownPlaceBelowTenth() {
        String today = DateFormat.format("yyyy-MM-dd", new Date()).toString();
        DeviceHealthRoutes.reportSteps(store, IMEI, today, 1000, 40, 0.7);
        for (int i = 40; i < 50; i++) {
            store.addDevice("8600000000000" + i, "Kid " + i);
            DeviceHealthRoutes.reportSteps(store, "8600000000000" + i, today, 2000 + i, 80, 1.4);
        }

        MocBoradActivity board = open(MocBoradActivity.class, new Intent());
        RecyclerView rows = board.findViewById(R.id.rv_moc_board);
        waitFor(() -> rows.getChildCount() == 2);
        RecyclerView own = rows.getChildAt(1).findViewById(R.id.rv_moc_list);
        assertEquals("第11名", ((TextView) own.getChildAt(0).findViewById(R.id.tv_moc_c_topnumber)).getText().toString());
    }

    /** On a phone that writes decimals with a comma the day's progress shows; an emptied target is refused with a hint. */
    @Test
    public void commaLocaleAndEmptyTarget() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            DeviceHealthRoutes.reportSteps(store, IMEI, DateFormat.format("yyyy-MM-dd", new Date()).toString(), 4000, 160, 2.8);
            DeviceHealthRoutes.stepSettings(store, IMEI).addProperty("target", 8000);
            MioPacerActivity day = open(MioPacerActivity.class, new Intent());
            waitFor(() -> ((TextView) day.findViewById(R.id.tv_traget_moc_count)).getText().toString().equals("8000"));
            assertEquals(50f, ReflectionHelpers.<Float>getField(day.findViewById(R.id.circle_progress_view), "progress"), 0f);

            click(day.findViewById(R.id.ll_set_traget_step));
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tx_dialog_edit)).setText("");
            click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_postive));
            assertEquals(day.getString(R.string.please_input_correct_target_step_count), ShadowToast.getTextOfLatestToast());
            assertEquals(8000, DeviceHealthRoutes.stepSettings(store, IMEI).get("target").getAsInt());
        } finally {
            Locale.setDefault(before);
        }
    }
}
