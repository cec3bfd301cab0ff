package com.midezo.deviceinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.WatchScreenTest;
import com.midezo.deviceinfo.activity.check_traffic.CheckTrafficActivity;
import com.midezo.deviceinfo.activity.topup_center.TopUpActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubs.server.DeviceHealthRoutes;
import stubs.server.Store;

/** The watch's SIM: ask for data and balance, read and clear the answers; top up through WeChat. */
@RunWith(RobolectricTestRunner.class)
public class SimTest extends WatchScreenTest {

    @Test
    public void trafficAndTopUp() {
        CheckTrafficActivity sim = open(CheckTrafficActivity.class, new Intent());
        request("/getway/inquire/" + IMEI);
        click(sim.findViewById(R.id.btn_query_flow));
        waitFor(() -> DeviceHealthRoutes.commands(store, IMEI).size() == 1);
        assertEquals("1", Store.str(DeviceHealthRoutes.commands(store, IMEI).get(0), "inquire"));

        DeviceHealthRoutes.carrierAnswer(store, IMEI, "Used 120 MB of 500 MB");
        EventBus.getDefault().post(new Gson().fromJson("{\"type\":\"CostFlow\",\"imei\":\"" + IMEI + "\"}", MsgEvent.class));
        RecyclerView answers = sim.findViewById(R.id.rv_traffic_list);
        waitFor(() -> answers.getChildCount() == 1);
        assertEquals("Used 120 MB of 500 MB", ((TextView) answers.getChildAt(0).findViewById(R.id.tv_traffic_content)).getText().toString());
        click(sim.findViewById(R.id.btn_clear_traffic));
        waitFor(() -> answers.getChildCount() == 0);
        assertTrue(store.list("traffic:" + IMEI).isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(weChat);
        TopUpActivity topUp = open(TopUpActivity.class, new Intent());
        click(topUp.findViewById(R.id.fb_jump_topup));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_postive));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "lksh/topup_code.jpg").length() > 0);
        assertEquals(weChat, shadowOf(topUp).getNextStartedActivity().getComponent());
    }
}
