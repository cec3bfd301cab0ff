package com.sydetia.studentcard.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.sydetia.studentcard.guard.activities.main.MainActivity;
import com.sydetia.studentcard.guard.activities.morefunction.MoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The watch page: its function grids, switches and commands, members, unbinding; the more page. */
@RunWith(RobolectricTestRunner.class)
public class DevicePageTest extends AppTestBase {

    private MainActivity watchPage() {
        // Set before loggedIn, which copies the stored device into the app's cache.
        server.store.devices.get(IMEI).addProperty("videoModelName", "2");
        loggedIn();
        MainActivity main = launch(MainActivity.class, new Intent());
        ((RadioButton) main.findViewById(R.id.rd_menu_device)).setChecked(true);
        // Waiting for the position request means the watch page has loaded.
        awaitRequest("/device-location-app/device/position/" + IMEI);
        return main;
    }

    /** Taps every cell of the grid; the simple names of the screens they open. */
    private static List<String> openAll(Activity activity, int grid) {
        RecyclerView list = activity.findViewById(grid);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows not yet laid out have no holder, so each row is scrolled into view first.
            list.scrollToPosition(i);
            idle();
            click(list.findViewHolderForAdapterPosition(i).itemView);
            // Each call takes the started intent off the queue, so a cell that opens no screen
            // adds nothing.
            String next = nextStarted();
            if (next != null) {
                opened.add(next.substring(next.lastIndexOf('.') + 1));
            }
        }
        return opened;
    }

    private static void confirm() {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View ok = findText(dialog, "OK");
        // Some dialogs have no "OK" text; those are confirmed through the deviceinfo button with
        // id botton.
        click(ok != null ? ok : dialog.findViewById(com.midezo.deviceinfo.R.id.botton));
    }

    @Test
    public void functionGridOpensTheWatchScreens() {
        MainActivity main = watchPage();
        assertEquals(Arrays.asList("DeviceContactActivity", "SosNumberActivity", "ChatActivity", "VideoCallActivity",
                "MonitorActivity", "VoiceRemindActivity", "NoDisturbActivity", "AddWatchActivity"),
                openAll(main, R.id.rv_common_function));
        // One cell of the common grid opens a confirmation dialog and not a screen; confirming it
        // sends the find command.
        confirm();
        awaitRequest("/device-disable-app/find/queryDevice");
        // The first stored find command must name the watch.
        assertEquals(IMEI, str(server.store.list("app.findCommands").get(0), "imei"));
        assertEquals(Arrays.asList("HomeContactActivity", "TakePhotoActivity", "LoveRewardActivity", "StepActivity",
                "WhiteContactsActivity", "WatchWifiSettingActivity", "TimeShutDownActivity", "CheckTrafficActivity",
                "TopUpActivity", "StudentDataActivity", "CourseActivity"),
                openAll(main, R.id.rv_special_function));

        click(main.findViewById(R.id.tv_member_manager));
        assertEquals("com.midezo.deviceinfo.member_manager.MemberManagerActivity", nextStarted());
        click(main.findViewById(R.id.device_msg_kvv_location_mode).findViewById(com.lk.baselibrary.R.id.tv_value));
        assertEquals("com.midezo.deviceinfo.activity.locationmode.LocationModeActivity", nextStarted());
    }

    @Test
    public void switchesCommandsAndUnbind() {
        MainActivity main = watchPage();
        click(main.findViewById(R.id.rl_refuse_call_watch));
        confirm();
        awaitRequest("/device-owner-info-app/reject/strangeCalls");
        // Seeded with rejectStrange "0"; confirming must store opRejectStrangeCall 1 on the
        // device.
        assertEquals(1, server.store.devices.get(IMEI).get("opRejectStrangeCall").getAsInt());

        click(main.findViewById(R.id.btn_reset));
        confirm();
        // The shutdown request must carry the watch's IMEI as a parameter.
        assertEquals(IMEI, awaitRequest("/device-owner-info-app/device/shutDown").param("imei"));

        click(main.findViewById(R.id.device_msg_btn_unbind_device));
        confirm();
        awaitRequest("/app/device/device/unbind");
        await(() -> main.findViewById(R.id.rl_unbind).getVisibility() == View.VISIBLE);
        // Unbinding must remove the link on the server and empty the local device table.
        assertFalse(server.store.bindings.get(str(user, "openid")).contains(IMEI));
        assertTrue(db().getDeviceInfoDao().loadAll().isEmpty());
    }

    @Test
    public void morePage() {
        loggedIn();
        JuHuoDeviceInfo settings = new JuHuoDeviceInfo();
        settings.setImei(IMEI);
        // A stored volume, so the volume row has a value to open its dialog from.
        settings.setOpSettingVolume(3);
        db().getJuHuoDeviceInfoDao().insertOrReplace(settings);
        MoreActivity more = launch(MoreActivity.class, new Intent());
        awaitRequest("/device-location-app/device/position/" + IMEI);
        List<String> texts = texts(more.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("More services", "Contacts", "SOS numbers", "Steps", "Volume")));
        assertTrue(openAll(more, R.id.rv_setting).contains("SosNumberActivity"));
        click(more.findViewById(R.id.device_msg_kvv_voice_setting).findViewById(com.lk.baselibrary.R.id.tv_value));
        // The volume dialog must show its title and the values 1 and 5.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(Arrays.asList("Volume", "1", "5")));
    }
}
