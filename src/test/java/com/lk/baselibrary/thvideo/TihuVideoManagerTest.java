package com.lk.baselibrary.thvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.midezo.deviceinfo.activity.video_call.VideoCallActivity;
import com.midezo.deviceinfo.activity.video_call.tihu.VideoActivity;
import com.sydetia.studentcard.guard.AppTestBase;
import com.sydetia.studentcard.guard.activities.main.MainActivity;
import com.timoon.videolib.R;
import com.welmelin.video.MoonVideoSDK;
import com.welmelin.video.ui.widget.TouchMoveVideoSurfaceView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.net.error.RoomClient;
import app.net.error.SdkConfig;
import app.net.message.Envelope;
import app.video.call.AppServices;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import room.RoomProtos;
import stubs.video.VideoServer;

/** MoonVideo calls as the app joins them: the main screen logs the phone in with its id; a watch calls it; it calls a watch. */
@RunWith(RobolectricTestRunner.class)
public class TihuVideoManagerTest extends AppTestBase {
    static final String PHONE_ID = "phone-0001";
    final Application app = RuntimeEnvironment.getApplication();
    final List<OnTihuVideoCallEvent> calls = new CopyOnWriteArrayList<>();
    final List<String> pushes = new CopyOnWriteArrayList<>();
    VideoServer video;

    @Subscribe
    public void onCall(OnTihuVideoCallEvent event) {
        calls.add(event);
    }

    /** The manager and its SDK live as long as the process: what an earlier test left is logged out and dropped. */
    public static void freshSdk() throws Exception {
        Field field = TihuVideoManager.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        TihuVideoManager old = (TihuVideoManager) field.get(null);
        if (old != null && old.getmMoonVideoSDK().isinit()) {
            old.getmMoonVideoSDK().logoutChatSDK();
            old.getmMoonVideoSDK().destroy();
        }
        field.set(null, null);
    }

    @Before
    public void startMain() throws Exception {
        freshSdk();
        video = new VideoServer(app.getString(R.string.video_server_host), app.getResources().getInteger(R.integer.video_server_port),
                Uri.parse(app.getString(R.string.video_online_url)).getPort());
        video.registerApp("YOUR_APP_ID", "YOUR_APP_KEY");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, PHONE_ID);
        EventBus.getDefault().register(this);
        loggedIn();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        launch(MainActivity.class, new Intent());
        await(() -> video.isOnline(PHONE_ID) && TihuVideoManager.getInstance(app).getmMoonVideoSDK().isLogin());
        assertFalse(TihuVideoManager.getInstance(app).isDisconnected);
        while (nextStarted() != null) {
            // the screens the main screen opened
        }
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        MoonVideoSDK sdk = TihuVideoManager.getInstance(app).getmMoonVideoSDK();
        sdk.logoutChatSDK();
        await(() -> !sdk.isConnect());
        freshSdk();
        video.close();
    }

    /** A watch of the SDK's own signalling client, keeping the commands the server pushes to it. */
    RoomClient watch(String uid) {
        SdkConfig config = new SdkConfig();
        config.appId = "YOUR_APP_ID";
        config.appSecret = "YOUR_APP_KEY";
        config.uid = uid;
        config.serverHost = app.getString(R.string.video_server_host);
        config.serverPort = app.getResources().getInteger(R.integer.video_server_port);
        RoomClient watch = new RoomClient(config);
        watch.setReadyListener(new RoomClient.ReadyListener() {
            @Override
            public void onReady() {
            }
        });
        watch.connect();
        watch.channel.pipeline().addLast(new SimpleChannelInboundHandler<Envelope>() {
            @Override
            protected void channelRead0(ChannelHandlerContext ctx, Envelope push) {
                pushes.add(push.attributes.get("cmd"));
            }
        });
        return watch;
    }

    /** A watch calls: the manager hands the call to the main screen, which opens the call screen; the phone answers and hangs up. */
    @Test
    public void aWatchCallOpensTheCallScreen() throws Exception {
        RoomClient watch = watch("watch1");
        RoomProtos.RoomMessage room = watch.createRoom().get();
        watch.invite(room.getRoomId(), "watch1", Collections.singletonList(PHONE_ID), Collections.singletonList(
                RoomProtos.Participant.newBuilder().setKey("chattype").setVal("video").build())).get();

        await(() -> calls.size() == 1);
        assertEquals("watch1", calls.get(0).remoteUid);
        assertEquals(1, calls.get(0).callType);
        assertEquals(2, calls.get(0).direction);
        VideoActivity call = (VideoActivity) follow(null);
        View pickup = call.findViewById(com.midezo.deviceinfo.R.id.pickup);
        assertEquals(View.VISIBLE, ((View) pickup.getParent()).getVisibility());
        click(pickup);
        await(() -> pushes.contains("answer"));
        click(call.findViewById(com.midezo.deviceinfo.R.id.shudown));
        await(() -> pushes.contains("hangUp") && call.isFinishing());
        watch.channel.close();

        // Once the call screen is gone, its two video views no longer hear the call's status.
        assertEquals(2, surfaceListeners());
        started.get(started.size() - 1).pause().stop().destroy();
        assertEquals(0, surfaceListeners());
    }

    private static long surfaceListeners() {
        return AppServices.getInstance().statusListeners.stream().filter(l -> l instanceof TouchMoveVideoSurfaceView).count();
    }

    /**
     * From the watch's video-call page (paid time, a MoonVideo watch): while the watch is offline the
     * dial fails on the page and opens no call screen; once online, the call screen rings the watch
     * until cancelled.
     */
    @Test
    public void aCallFromTheVideoPageRingsTheWatch() throws Exception {
        server.store.devices.get(IMEI).addProperty("videoType", "6");
        server.store.videoPaid = true;
        VideoCallActivity page = launch(VideoCallActivity.class, new Intent());
        click(page.findViewById(com.midezo.deviceinfo.R.id.f_video_call));
        click(ShadowDialog.getLatestDialog().findViewById(com.midezo.deviceinfo.R.id.btn_video));
        await(() -> "The call could not be made".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());

        RoomClient watch = watch(IMEI);
        click(page.findViewById(com.midezo.deviceinfo.R.id.f_video_call));
        click(ShadowDialog.getLatestDialog().findViewById(com.midezo.deviceinfo.R.id.btn_video));
        VideoActivity call = (VideoActivity) follow(page);
        await(() -> pushes.contains("invite"));
        idle();
        assertEquals("Tom", ((TextView) call.findViewById(com.midezo.deviceinfo.R.id.name_tv)).getText().toString());
        View cancel = call.findViewById(com.midezo.deviceinfo.R.id.cancel);
        assertEquals(View.VISIBLE, ((View) cancel.getParent()).getVisibility());

        click(cancel);
        await(() -> pushes.contains("cancel") && call.isFinishing());
        watch.channel.close();
    }
}
