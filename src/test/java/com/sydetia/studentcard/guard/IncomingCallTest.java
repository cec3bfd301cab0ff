package com.sydetia.studentcard.guard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.bairuitech.anychat.AnyChatCloud;
import com.google.gson.JsonObject;
import com.juphoon.cloud.JCCallItem;
import com.juphoon.cloud.JCClient;
import com.juphoon.cloud.JCCloud;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.brvideo.BRManager;
import com.lk.baselibrary.managers.JCManager;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.video_call.bairui.BairuiVideoActivity;
import com.midezo.deviceinfo.activity.video_call.juphoon.JuPhoonVideoActivity;
import com.sydetia.studentcard.guard.activities.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.mqtt.Broker;

/** A watch's Juphoon or AnyChat call, pushed by the server: the main screen opens its call screen, ringing; the phone answers and hangs up. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest extends AppTestBase {

    private static final String ANN = "860000000000002";
    private Broker broker;

    /**
     * Every call singleton and the broker are torn down after each test. Otherwise logins and
     * connections would carry over into the next test in the same JVM.
     */
    @After
    public void stopCalls() {
        // MQTT is disconnected before the broker stops, so the client does not keep retrying a
        // dead endpoint.
        MqttConfig.getInstance().disconet();
        broker.stop();
        JCCloud.logout("imei-" + IMEI);
        AnyChatCloud.logout(4243);
        JCManager.getInstance().uninitialize();
        BRManager.getInstance().uninitialize();
    }

    /**
     * The openid is both the topic suffix and the username. Here video_type 4 leads to the Juphoon
     * screen and 5 to the AnyChat one.
     */
    private void push(String imei, int videoType, String watchAccount) throws Exception {
        String openid = str(user, "openid");
        broker.publish("iot08/user/" + openid, "{\"type\":\"accountMessage\",\"message\":{\"type\":\"video\",\"openid\":\"" + openid
                + "\",\"imei\":\"" + imei + "\",\"video_type\":" + videoType + ",\"username\":\"" + openid + "\",\"device_username\":\""
                + watchAccount + "\",\"video_id\":\"77\",\"limit_time\":300,\"wait_time\":30}}");
    }

    @Test
    public void pushedCallsRingOnTheirScreens() throws Exception {
        // Both managers are reset first because they are singletons and may still hold a login
        // from an earlier test.
        JCManager.getInstance().uninitialize();
        BRManager.getInstance().uninitialize();
        server.store.videoPaid = true;
        JsonObject tom = server.store.devices.get(IMEI);
        tom.addProperty("videoModelName", "1");
        tom.addProperty("videoType", "1");
        tom.addProperty("appKey", "juphoon-key");
        JsonObject ann = server.store.addDevice(ANN, "Ann");
        ann.addProperty("sex", "1");
        ann.addProperty("groupid", "group-2");
        ann.addProperty("videoModelName", "3");
        ann.addProperty("videoType", "3");
        ann.addProperty("appKey", "anychat-app");
        ann.addProperty("videoId", 4242);
        server.store.bind(str(user, "openid"), ANN);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Every media source gets a 1000 ms clip, so the ringtone can be prepared and played under
        // the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        broker = Broker.start(BaseUrl.getMqttUrl());
        loggedIn();
        MqttConfig.getInstance().init(MyApplication.getAppComponent().getDataCache());
        launch(MainActivity.class, new Intent());
        await(() -> JCManager.getInstance().client != null && JCManager.getInstance().client.getState() == JCClient.STATE_LOGINED
                && BRManager.getInstance().querySelfUserState() == 1);
        // Screens started during launch are drained here, so follow(null) below returns the call
        // screen.
        while (nextStarted() != null) {
            // the screens the main screen opened
        }

        // The watch side logs in before the push so that it can place the call the screen is
        // waiting for.
        JCCloud.login("imei-" + IMEI);
        push(IMEI, 4, "imei-" + IMEI);
        JuPhoonVideoActivity juphoon = (JuPhoonVideoActivity) follow(null);
        assertEquals(View.VISIBLE, juphoon.findViewById(R.id.rl_juphoon_callin).getVisibility());
        JCCallItem watchCall = JCCloud.call("imei-" + IMEI, str(user, "openid"), true);
        idle();
        click(juphoon.findViewById(R.id.iv_juphoon_call_in_pickup));
        await(() -> watchCall.getState() == 3);
        click(juphoon.findViewById(R.id.iv_juphoon_hand_down));
        await(() -> watchCall.getState() == 4 && juphoon.isFinishing());

        // The list is copy-on-write because the login callback may add to it while await polls it
        // from the test thread.
        List<Integer> heard = new CopyOnWriteArrayList<>();
        // 4243 matches the device_username pushed below and the logout in stopCalls.
        AnyChatCloud.login(4243, (type, userId, error, flags, param, userStr) -> heard.add(type));
        push(ANN, 5, "4243");
        BairuiVideoActivity anychat = (BairuiVideoActivity) follow(null);
        assertEquals(View.VISIBLE, anychat.findViewById(R.id.view_call_in).getVisibility());
        click(anychat.findViewById(R.id.btn_answer));
        await(() -> heard.contains(3));
        click(anychat.findViewById(R.id.btn_endsession));
        await(() -> heard.contains(4) && anychat.isFinishing());
    }
}
