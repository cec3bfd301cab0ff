package com.midezo.deviceinfo.settings;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.monitor_watch.MonitorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.DeviceInfoRoutes;
import stubs.server.DeviceSettingsRoutes;

/** Remote listening asks the watch to call the phone book's admin back. */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest extends SettingsTestBase {

    @Test
    public void watchIsToldToCallTheAdmin() {
        JsonObject admin = new JsonObject();
        admin.addProperty("name", "Dad");
        admin.addProperty("phone", "13912345678");
        admin.addProperty("identity", "2");
        DeviceInfoRoutes.contacts(server.store, IMEI).add(admin);

        MonitorActivity activity = Robolectric.buildActivity(MonitorActivity.class).setup().get();
        EditText admins = activity.findViewById(R.id.ed_monitor);
        await(() -> "Dad".contentEquals(admins.getText()));
        click(activity.findViewById(R.id.f_send_monitor));

        List<JsonObject> sent = DeviceSettingsRoutes.operations(server.store, IMEI);
        String success = activity.getString(R.string.monitor_command_send_success_wait_call_back);
        // the success dialog follows the server's answer (a loading dialog may show before it)
        await(() -> !sent.isEmpty() && ShadowDialog.getLatestDialog() != null && findText(dialogView(), success) != null);
        assertEquals("1", str(sent.get(0), "opMonitor"));
        assertEquals("13912345678", str(sent.get(0), "opMonitorPhone"));
    }
}
