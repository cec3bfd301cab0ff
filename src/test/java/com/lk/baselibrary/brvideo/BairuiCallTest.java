package com.lk.baselibrary.brvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bairuitech.anychat.AnyChatCoreSDK;
import com.google.gson.JsonObject;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.WatchScreenTest;
import com.midezo.deviceinfo.activity.video_call.VideoCallActivity;
import com.midezo.deviceinfo.activity.video_call.bairui.BairuiVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubs.server.DeviceHealthRoutes;

/**
 * AnyChat calls: BRManager logs in as the main screen does it (a signature from the sign stand-in, then the SDK);
 * the watch's video-call page opens the AnyChat call screen for an AnyChat watch, which times the call and reports
 * it. The watch is not logged in on the AnyChat cloud stand-in, so the test hands the screen the SDK's call events
 * (answered, ended).
 */
@RunWith(RobolectricTestRunner.class)
public class BairuiCallTest extends WatchScreenTest {

    @Test
    public void anAnsweredCallIsTimedAndReported() throws Exception {
        BRManager br = BRManager.getInstance();
        br.initialize(RuntimeEnvironment.getApplication());
        br.connectAndLogin("anychat-app", 4242, "Mum");
        // The login finishes asynchronously, and the call is placed only once the SDK reports
        // itself online.
        waitFor(br::isSelfOnline);

        // A videoType of "3" makes the page treat the watch as an AnyChat watch; paid time lets
        // the dial go through.
        store.devices.get(IMEI).addProperty("videoType", "3");
        store.devices.get(IMEI).addProperty("deviceVideoId", "4243");
        store.videoPaid = true;
        // Without media info the shadow player rejects the ringtone source, so every source gets a
        // 1000 ms clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoCallActivity page = open(VideoCallActivity.class, new Intent());
        click(page.findViewById(R.id.f_video_call));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_video));
        // The call screen is started after an asynchronous step, so the test waits for the intent
        // to appear.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        BairuiVideoActivity call = open(BairuiVideoActivity.class, intent);
        assertEquals(View.VISIBLE, call.findViewById(R.id.view_call_out).getVisibility());
        int watchId = Integer.parseInt(intent.getStringExtra("device_account"));

        // More than a second of ringing passes before the answer, so the reported wait is at least
        // 1.
        Thread.sleep(1100);
        // This is the answered event, sent for the watch id the call screen was given.
        call.OnAnyChatVideoCallEvent(3, watchId, 0, 0, 7, "");
        waitFor(() -> AnyChatCoreSDK.getInstance(call).GetCameraState(-1) == 2);
        TextView time = call.findViewById(R.id.txt_time);
        // The timer shows a fixed-width mm:ss, so comparing the strings orders them as times;
        // "00:03" means at least three seconds of talk.
        waitFor(() -> time.getText().toString().compareTo("00:03") >= 0);
        // This is the ended event, which makes the screen report the call and finish.
        call.OnAnyChatVideoCallEvent(4, watchId, 0, 0, 7, "");
        JsonObject placed = DeviceHealthRoutes.videoCalls(store, IMEI).get(0);
        // The report arrives asynchronously, so the test waits for the field before reading the
        // durations.
        waitFor(() -> placed.has("waitDuration"));
        assertTrue(placed.get("waitDuration").getAsInt() >= 1);
        assertTrue(placed.get("duration").getAsInt() > placed.get("waitDuration").getAsInt());
        waitFor(call::isFinishing);
        // BRManager is a singleton for the whole process; uninitializing it keeps the next test
        // from inheriting this login.
        br.uninitialize();
    }
}
