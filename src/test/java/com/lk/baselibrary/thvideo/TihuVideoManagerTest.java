package com.lk.baselibrary.thvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.timoon.videolib.R;
import com.welmelin.video.MoonVideoSDK;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.net.error.RoomClient;
import app.net.error.SdkConfig;
import room.RoomProtos;
import stubs.video.VideoServer;

@RunWith(RobolectricTestRunner.class)
public class TihuVideoManagerTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<OnTihuVideoCallEvent> calls = new CopyOnWriteArrayList<>();
    VideoServer server;
    TihuVideoManager tihu;

    @Subscribe
    public void onCall(OnTihuVideoCallEvent event) {
        calls.add(event);
    }

    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting: " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        MoonVideoSDK sdk = tihu.getmMoonVideoSDK();
        sdk.refuse();
        sdk.logoutChatSDK();
        await("logged out", () -> !sdk.isConnect());
        sdk.destroy();
        server.close();
    }

    @Test
    public void logsInAndPostsAnIncomingCall() throws Exception {
        String host = app.getString(R.string.video_server_host);
        int port = app.getResources().getInteger(R.integer.video_server_port);
        server = new VideoServer(host, port, Uri.parse(app.getString(R.string.video_online_url)).getPort());
        // the credentials the manager logs in with
        server.registerApp("YOUR_APP_ID", "YOUR_APP_KEY");
        EventBus.getDefault().register(this);

        tihu = TihuVideoManager.getInstance(app);
        tihu.login("phone1");
        await("logged in", () -> server.isOnline("phone1") && tihu.getmMoonVideoSDK().isLogin());
        assertFalse(tihu.isDisconnected);

        SdkConfig config = new SdkConfig();
        config.appId = "YOUR_APP_ID";
        config.appSecret = "YOUR_APP_KEY";
        config.uid = "watch1";
        config.serverHost = host;
        config.serverPort = port;
        RoomClient watch = new RoomClient(config);
        watch.setReadyListener(new RoomClient.ReadyListener() {
            @Override
            public void onReady() {
            }
        });
        watch.connect();
        RoomProtos.RoomMessage room = watch.createRoom().get();
        watch.invite(room.getRoomId(), "watch1", Collections.singletonList("phone1"), Collections.singletonList(
                RoomProtos.Participant.newBuilder().setKey("chattype").setVal("voice").build())).get();

        await("incoming call posted", () -> calls.size() == 1);
        assertEquals("watch1", calls.get(0).remoteUid);
        assertEquals(2, calls.get(0).callType);
        assertEquals(2, calls.get(0).direction);
        watch.channel.close();
    }
}
