package com.sydetia.studentcard.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.pushevent.PushRegTokenEvent;
import com.sydetia.studentcard.guard.activities.guide.GuideActivity;
import com.sydetia.studentcard.guard.activities.main.MainActivity;
import com.sydetia.studentcard.guard.activities.splash.SplashActivity;
import com.sydetia.studentcard.guard.wxapi.ChooseLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

import stubs.mqtt.Broker;

/** Start: the agreement (decline quits), the first-run guide, then login or the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    /**
     * The first launch shows the agreement; declining it must end the process.
     */
    @Test
    public void firstRunShowsAgreementAndGuideThenLogin() {
        launch(SplashActivity.class, new Intent());
        click(ShadowDialog.getLatestDialog().findViewById(com.lk.baselibrary.R.id.btn_protocol_cancel));
        // The main looper is run 2 s ahead so that a kill delayed after declining has happened
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // Nothing was accepted, so a second launch shows the agreement again.
        Activity splash = launch(SplashActivity.class, new Intent());
        Dialog agreement = ShadowDialog.getLatestDialog();
        click(agreement.findViewById(com.lk.baselibrary.R.id.btn_argee_ok));
        assertFalse(agreement.isShowing());
        Activity guide = follow(splash);
        assertTrue(guide instanceof GuideActivity);
        // The guide has three pages. Two taps reach the last page, whose button reads Start, and
        // the third tap leaves the guide.
        TextView next = guide.findViewById(R.id.tv_guide_next);
        click(next);
        click(next);
        assertEquals("Start", next.getText().toString());
        click(next);
        // The guide passes through one more activity before login.
        Activity login = follow(follow(guide));
        assertTrue(login instanceof ChooseLoginActivity);
    }

    @Test
    public void loggedInUserGetsPushAndWatchListThenMainTabs() throws Exception {
        loggedIn();
        // The name is set on the server only. Finding it in the local database below shows the
        // watch list was fetched at start.
        server.store.devices.get(IMEI).addProperty("name", "Tommy");
        // The broker is started at the app's own MQTT URL so the client reaches it. The finally
        // block disconnects the client before the broker stops.
        Broker broker = Broker.start(BaseUrl.getMqttUrl());
        try {
            Activity splash = launch(SplashActivity.class, new Intent());
            Activity main = follow(splash);
            assertTrue(main instanceof MainActivity);
            assertEquals("Tommy", db().getDeviceInfoDao().load(IMEI).getName());
            assertTrue(MyApplication.getAppComponent().getDataCache().getUser() != null);
            // A phone vendor's push service hands in its token: the server gets it for this user.
            EventBus.getDefault().post(new PushRegTokenEvent("xiaomi", "push-token-1"));
            // The upload happens asynchronously, so the server's user record is polled.
            await(() -> "push-token-1".equals(str(user, "pushToken")));
        } finally {
            MqttConfig.getInstance().disconet();
            broker.stop();
        }
    }
}
