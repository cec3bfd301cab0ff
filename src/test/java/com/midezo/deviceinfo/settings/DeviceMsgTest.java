package com.midezo.deviceinfo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.device_msg.DeviceMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.DeviceSettingsRoutes;

/**
 * The settings hub shows the watch, turns stranger-call rejection on and off, sets the volume,
 * powers the watch off, and unbinding the last watch dissolves the family group; a factory reset.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceMsgTest extends SettingsTestBase {

    @Test
    public void settingsAndCommandsReachTheWatch() {
        watch.addProperty("phone", "13700000001");
        watch.addProperty("voltage", 0.87);
        watch.addProperty("opRejectStrangeCall", 0);
        watch.addProperty("opSettingVolume", 1);
        DeviceMsgActivity activity = Robolectric.buildActivity(DeviceMsgActivity.class,
                new Intent().putExtra("imei", IMEI)).setup().get();
        await(() -> "87%".contentEquals(((TextView) activity.findViewById(R.id.device_msg_pl)).getText()));
        assertTrue(shows(activity, "13700000001"));

        ImageView rejectCall = activity.findViewById(R.id.device_msg_kvv_reject_call);
        click(rejectCall);
        await(() -> "1".equals(str(watch, "opRejectStrangeCall")));
        // The next tap switches from what the app shows once the server's answer is in.
        await(() -> shadowOf(rejectCall.getDrawable()).getCreatedFromResId() == R.mipmap.ic_toggle_on);
        click(rejectCall);
        await(() -> "0".equals(str(watch, "opRejectStrangeCall")));

        clickRow(activity, R.id.device_msg_kvv_voice_setting);
        clickInDialog("High");
        List<JsonObject> sent = DeviceSettingsRoutes.operations(server.store, IMEI);
        await(() -> shows(activity, "High"));
        assertEquals("3", str(sent.get(0), "opSettingVolume"));

        clickRow(activity, R.id.device_msg_kvv_remote_shutdown);
        clickInDialog(activity.getString(R.string.sure));
        await(() -> sent.size() == 2);
        assertEquals("1", str(sent.get(1), "shutDown"));

        click(activity.findViewById(R.id.device_msg_btn_unbind_device));
        clickInDialog(activity.getString(R.string.sure));
        await(activity::isFinishing);
        assertEquals("group-8", str(server.store.list("dissolvedGroups").get(0), "groupid"));
        assertTrue(server.store.devicesOf(str(user, "openid")).isEmpty());
        assertEquals("com.sydetia.studentcard.guard.activities.main.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetWipesTheWatch() {
        DeviceMsgActivity activity = Robolectric.buildActivity(DeviceMsgActivity.class,
                new Intent().putExtra("imei", IMEI)).setup().get();
        await(() -> activity.findViewById(R.id.device_msg_kvv_reset).getVisibility() == View.VISIBLE);
        clickRow(activity, R.id.device_msg_kvv_reset);
        clickInDialog(activity.getString(R.string.sure));
        await(activity::isFinishing);
        assertEquals("1", str(DeviceSettingsRoutes.operations(server.store, IMEI).get(0), "opReset"));
        assertNull(devices().load(IMEI));
    }

    /** With a second watch bound, unbinding drops only this one, on the server and in the app. */
    @Test
    public void oneOfTwoWatchesIsUnbound() {
        DeviceInfo other = new DeviceInfo();
        other.setImei("860000000000088");
        devices().insert(other);
        DeviceMsgActivity activity = Robolectric.buildActivity(DeviceMsgActivity.class,
                new Intent().putExtra("imei", IMEI)).setup().get();
        click(activity.findViewById(R.id.device_msg_btn_unbind_device));
        clickInDialog(activity.getString(R.string.sure));
        await(activity::isFinishing);
        assertTrue(server.store.devicesOf(str(user, "openid")).isEmpty());
        assertNull(devices().load(IMEI));
        assertNotNull(devices().load("860000000000088"));
    }

    /** A dissolve the server refuses keeps the watch in the app. */
    @Test
    public void refusedDissolveKeepsTheWatch() {
        watch.remove("groupid");
        DeviceMsgActivity activity = Robolectric.buildActivity(DeviceMsgActivity.class,
                new Intent().putExtra("imei", IMEI)).setup().get();
        click(activity.findViewById(R.id.device_msg_btn_unbind_device));
        clickInDialog(activity.getString(R.string.sure));
        await(() -> "no such group".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNotNull(devices().load(IMEI));
    }

    private static DeviceInfoDao devices() {
        return MyApplication.getAppComponent().getGreenDaoManager().getNewSession().getDeviceInfoDao();
    }
}
