package com.welmelin.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.timoon.videolib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubs.video.VideoServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoonVideoSDKTest {
    static final String APP_ID = "test-app";
    static final String APP_SECRET = "test-secret";

    VideoServer server;
    MoonVideoSDK sdk;
    final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new VideoServer(app.getString(R.string.video_server_host),
                app.getResources().getInteger(R.integer.video_server_port),
                Uri.parse(app.getString(R.string.video_online_url)).getPort());
        server.registerApp(APP_ID, APP_SECRET);
        sdk = MoonVideoSDK.getInstance(app);
        sdk.init(APP_ID, APP_SECRET);
        sdk.setChatSDKListener(new MoonVideoSDK.ChatSDKListener() {
            @Override
            public void connect() {
                events.add("connect");
            }

            @Override
            public void disConnect() {
                events.add("disConnect");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        sdk.logoutChatSDK();
        await("logged out", () -> !sdk.isConnect());
        sdk.destroy();
        server.close();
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logsInAndStaysReachable() throws Exception {
        sdk.loginChatSDK("phone1");
        await("login", () -> events.contains("connect"));
        assertTrue(sdk.isLogin());
        assertTrue(server.online.containsKey("phone1"));
        await("heartbeat", () -> server.count("phone1 heart phone1") > 0);

        server.drop("phone1");
        await("drop seen", () -> events.contains("disConnect"));
        await("reconnected", () -> events.lastIndexOf("connect") > events.indexOf("disConnect"));
        assertTrue(server.online.containsKey("phone1"));
        assertEquals(2, server.count("phone1 AUTH 200"));
    }
}
