package com.welmelin.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.timoon.videolib.R;
import com.welmelin.video.callback.ITCallBack;
import com.welmelin.video.callback.PhoneStatusListener;
import com.welmelin.video.ui.widget.MoonTextView;
import com.welmelin.video.ui.widget.TouchMoveVideoSurfaceView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.client.ClientListener;
import app.client.VideoClient;
import app.net.error.RoomClient;
import app.net.error.SdkConfig;
import app.net.message.Envelope;
import app.net.util.ByteBufUtils;
import app.protocol.Packet;
import app.protocol.factory.AudioOnlyPacket;
import app.protocol.factory.IdentityPacket;
import app.media.play.AudioPlayer;
import app.video.call.AppServices;
import app.video.call.CallServices;
import io.kvh.media.amr.AmrEncoder;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import room.RoomProtos;
import stubs.video.VideoServer;

/**
 * The video SDK against the signalling and media stand-in, with a watch on the other side: a second
 * client made of the SDK's own RoomClient (signalling) and VideoClient (media).
 */
@RunWith(RobolectricTestRunner.class)
public class MoonVideoSDKTest {
    static final String APP_ID = "test-app";
    static final String APP_SECRET = "test-secret";

    Application app;
    VideoServer server;
    MoonVideoSDK sdk;
    final List<String> events = new CopyOnWriteArrayList<>();

    /** Samples the microphone gave. */
    static final java.util.concurrent.atomic.AtomicLong HEARD = new java.util.concurrent.atomic.AtomicLong();

    /** The microphone hears a 400 Hz tone, 20 ms a read as a real one. */
    static final ShadowAudioRecord.AudioRecordSource TONE = new ShadowAudioRecord.AudioRecordSource() {
        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            HEARD.addAndGet(size);
            for (int i = 0; i < size; i++) {
                data[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 400 * i / 8000.0));
            }
            try {
                Thread.sleep(size / 8);
            } catch (InterruptedException ignored) {
            }
            return size;
        }
    };

    @Before
    public void setUp() throws Exception {
        com.lk.baselibrary.thvideo.TihuVideoManagerTest.freshSdk();
        app = RuntimeEnvironment.getApplication();
        ShadowAudioRecord.setSource(TONE);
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
        sdk.addPhoneStatusListener(new PhoneStatusListener() {
            @Override
            public void PhoneStatusChanged(int status, int action, String uid) {
                events.add("status " + status + " " + action + " " + uid);
            }

            @Override
            public void settime(int time) {
                events.add("time " + time);
            }

            @Override
            public void phoneTypeChage() {
                events.add("type " + sdk.getPhoneType());
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        if (sdk.isCalling()) {
            sdk.hanup();
        }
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

    void login() throws Exception {
        sdk.loginChatSDK("phone1");
        await("login", () -> events.contains("connect"));
    }

    /** An ITCallBack that keeps what it got. */
    static class Result implements ITCallBack {
        volatile boolean success;
        volatile Integer error;

        @Override
        public void onSuccess() {
            success = true;
        }

        @Override
        public void onError(int errorCode, String errorStr) {
            error = errorCode;
        }
    }

    /** The other side: the SDK's signalling and media clients, driven by the test. */
    class Watch {
        final RoomClient signal;
        final List<String> pushes = new CopyOnWriteArrayList<>();
        final List<Packet> media = new CopyOnWriteArrayList<>();
        volatile RoomProtos.RoomMessage lastPush;
        VideoClient mediaClient;

        Watch(String uid) {
            SdkConfig config = new SdkConfig();
            config.appId = APP_ID;
            config.appSecret = APP_SECRET;
            config.uid = uid;
            config.serverHost = app.getString(R.string.video_server_host);
            config.serverPort = app.getResources().getInteger(R.integer.video_server_port);
            signal = new RoomClient(config);
            signal.setReadyListener(new RoomClient.ReadyListener() {
                @Override
                public void onReady() {
                }
            });
            signal.connect();
            signal.channel.pipeline().addLast(new SimpleChannelInboundHandler<Envelope>() {
                @Override
                protected void channelRead0(ChannelHandlerContext ctx, Envelope push) throws Exception {
                    lastPush = RoomProtos.RoomMessage.parseFrom(ByteBufUtils.readAllBytes(push.body));
                    pushes.add(push.attributes.get("cmd"));
                }
            });
        }

        /** Calls the phone; returns the room. */
        RoomProtos.RoomMessage call(String type) throws Exception {
            RoomProtos.RoomMessage room = signal.createRoom().get();
            signal.invite(room.getRoomId(), "watch1", Collections.singletonList("phone1"),
                    Collections.singletonList(RoomProtos.Participant.newBuilder().setKey("chattype").setVal(type).build())).get();
            return room;
        }

        void joinMedia(String roomId, String roomHost) throws Exception {
            mediaClient = new VideoClient();
            mediaClient.listeners.add(new ClientListener() {
                @Override
                public void onMessage(Object msg) {
                    media.add((Packet) msg);
                }

                @Override
                public void onConnected() {
                }

                @Override
                public void onDisconnected() {
                }

                @Override
                public void onError(Throwable exp) {
                }
            });
            String[] hostPort = roomHost.split(":");
            Thread connect = new Thread(() -> mediaClient.connect(hostPort[0], Integer.parseInt(hostPort[1]), null));
            connect.start();
            connect.join();
            mediaClient.send(new IdentityPacket("watch1", roomId));
        }

        int audioPackets() {
            int n = 0;
            for (Packet p : media) {
                if (p.getType() == 1 && ((byte[]) p.map.get(6)).length > 0) {
                    n++;
                }
            }
            return n;
        }
    }

    @Test
    public void logsInAndStaysReachable() throws Exception {
        login();
        assertTrue(sdk.isLogin());
        assertTrue(server.isOnline("phone1"));
        await("heartbeat", () -> server.count("phone1 heart phone1") > 0);

        server.drop("phone1");
        await("drop seen", () -> events.contains("disConnect"));
        await("reconnected", () -> events.lastIndexOf("connect") > events.indexOf("disConnect"));
        assertTrue(server.isOnline("phone1"));
        assertEquals(2, server.count("phone1 AUTH 200"));
    }

    @Test
    public void loginWithAWrongSecretIsRefused() throws Exception {
        server.registerApp(APP_ID, "other-secret");
        sdk.loginChatSDK("phone1");
        await("auth refused", () -> server.count("phone1 AUTH 401") > 0);
        // the refusal is handled once the SDK schedules its next try
        await("refusal handled", () -> AppServices.instance.reconnectCount.get() > 0);
        assertFalse(sdk.isLogin());
        assertFalse(events.contains("connect"));
    }

    @Test
    public void placesACallToAWatch() throws Exception {
        login();
        Watch watch = new Watch("watch1");
        List<Boolean> online = new CopyOnWriteArrayList<>();
        sdk.checkUserOnline("watch1", online::add);
        sdk.checkUserOnline("watch9", online::add);
        await("online check", () -> online.size() == 2);
        assertTrue(online.contains(true) && online.contains(false));

        Result dial = new Result();
        sdk.startCalling("watch1", PhoneStatus.PHONE_VIDEO, dial);
        assertEquals(PhoneStatus.PHONE_CALL_BEFORE, sdk.getCurrentStatus());
        await("ringing", () -> dial.success);
        assertEquals(PhoneStatus.PHONE_CALL, sdk.getCurrentStatus());
        await("invite reaches the watch", () -> watch.pushes.contains("invite"));
        assertEquals("phone1", watch.lastPush.getFromUid());
        assertTrue(watch.lastPush.getParticipantsList().contains(
                RoomProtos.Participant.newBuilder().setKey("chattype").setVal("video").build()));

        sdk.cancel();
        assertEquals(0, sdk.getCurrentStatus());
        assertTrue(events.contains("status 0 " + PhoneStatus.ACTION_CANCLE_SEND + " watch1"));
        await("cancel reaches the watch", () -> watch.pushes.contains("cancel"));
    }

    @Test
    public void unansweredCallEndsAfter60sAndOfflineWatchIsReported() throws Exception {
        login();
        Watch watch = new Watch("watch1");
        Result dial = new Result();
        sdk.startCalling("watch1", PhoneStatus.PHONE_AUDIO, dial);
        await("ringing", () -> dial.success);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(PhoneStatus.PHONE_CALL, sdk.getCurrentStatus());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, sdk.getCurrentStatus());
        assertTrue(events.contains("status 0 " + PhoneStatus.CALL_NOANSWER_REMOTE + " watch1"));
        await("cancel reaches the watch", () -> watch.pushes.contains("cancel"));

        Result offline = new Result();
        sdk.startCalling("watch9", PhoneStatus.PHONE_VIDEO, offline);
        await("offline reported", () -> offline.error != null);
        assertEquals(PhoneStatus.CALL_BUSY_REMOTE, (int) offline.error);
        assertEquals(0, sdk.getCurrentStatus());
    }

    @Test
    public void receivesACall() throws Exception {
        login();
        Watch watch = new Watch("watch1");

        String ring = "status 1 " + PhoneStatus.ACTION_INVITE_REC + " watch1";
        watch.call("video");
        await("ring", () -> events.contains(ring));
        assertTrue(sdk.isCallIn());
        assertEquals(PhoneStatus.PHONE_RING, sdk.getCurrentStatus());
        assertEquals(PhoneStatus.PHONE_VIDEO, sdk.getPhoneType());
        sdk.refuse();
        assertEquals(0, sdk.getCurrentStatus());
        await("refuse reaches the watch", () -> watch.pushes.contains("refuse"));

        events.clear();
        watch.call("video");
        await("ring", () -> events.contains(ring));
        Result answer = new Result();
        sdk.answer(answer);
        await("answered", () -> answer.success);
        assertEquals(PhoneStatus.PHONE_PICKUP, sdk.getCurrentStatus());
        await("answer reaches the watch", () -> watch.pushes.contains("answer"));
        sdk.hanup();
        await("hang-up reaches the watch", () -> watch.pushes.contains("hangUp"));

        watch.pushes.clear();
        events.clear();
        watch.call("video");
        await("ring", () -> events.contains(ring));
        Result voice = new Result();
        sdk.changetoVoicePickUp(voice);
        await("answered as voice", () -> voice.success);
        assertEquals(PhoneStatus.PHONE_PICKUP, sdk.getCurrentStatus());
        assertEquals(PhoneStatus.PHONE_AUDIO, sdk.getPhoneType());
        await("both reach the watch", () -> watch.pushes.size() == 2);
        assertEquals(java.util.Arrays.asList("changeType", "answer"), watch.pushes);
    }

    @Test
    public void inCallControls() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout layout = new FrameLayout(screen);
        TouchMoveVideoSurfaceView local = new TouchMoveVideoSurfaceView(screen);
        TouchMoveVideoSurfaceView remote = new TouchMoveVideoSurfaceView(screen);
        local.setCodeStatus(TouchMoveVideoSurfaceView.SurfaceView_ENCODE);
        remote.setCodeStatus(TouchMoveVideoSurfaceView.SurfaceView_DECODE);
        layout.addView(remote);
        layout.addView(local);
        screen.setContentView(layout);
        for (SurfaceHolder.Callback callback : shadowOf(local).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(local.getHolder());
        }

        login();
        Watch watch = new Watch("watch1");
        Result dial = new Result();
        sdk.startCalling("watch1", PhoneStatus.PHONE_VIDEO, dial);
        await("ringing", () -> dial.success);
        RoomProtos.RoomMessage room = watch.lastPush;
        watch.signal.answer(room.getRoomId(), new ArrayList<>()).get();
        watch.joinMedia(room.getRoomId(), room.getRoomHost());
        await("call on", () -> sdk.getCurrentStatus() == PhoneStatus.PHONE_PICKUP);
        await("call time", () -> events.contains("time 1"));

        // sent: the phone's microphone, AMR-encoded, reaches the watch
        await("phone audio at the watch", () -> watch.audioPackets() >= 2);
        assertEquals(AppServices.FRAMES_PER_PACKET * 13, ((byte[]) watch.media.get(watch.media.size() - 1).map.get(6)).length);
        // received: the watch's audio is decoded and played on the phone
        short[] pcm = new short[160];
        java.util.Arrays.fill(pcm, (short) 12800);
        byte[] frame = new byte[13];
        AmrEncoder.encode(0, pcm, frame);
        byte[] audio = new byte[AppServices.FRAMES_PER_PACKET * 13];
        for (int i = 0; i < AppServices.FRAMES_PER_PACKET; i++) {
            System.arraycopy(frame, 0, audio, i * 13, 13);
        }
        AudioPlayer player = CallServices.getInstance().audioPlayer;
        int decoded = player.frameCount;
        for (int seq = 1; seq <= 3; seq++) {
            watch.mediaClient.send(new AudioOnlyPacket("watch1", room.getRoomId(), seq, audio.clone(), System.currentTimeMillis()));
        }
        await("watch audio played", () -> player.frameCount - decoded == 3 * AppServices.FRAMES_PER_PACKET);

        AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        sdk.setSoundType(true);
        assertTrue(audioManager.isSpeakerphoneOn());
        sdk.changeSoundType();
        assertFalse(audioManager.isSpeakerphoneOn());

        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        sdk.changeCamera();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        // muted: the packets the microphone fills go unsent, so the sequence numbers the watch
        // gets skip them once the sound is back on
        sdk.setMute();
        long muted = HEARD.get();
        await("three packets heard while muted", () -> HEARD.get() >= muted + 3 * AppServices.FRAMES_PER_PACKET * 160);
        int sent = watch.audioPackets();
        sdk.setMute();
        await("sound back on", () -> watch.audioPackets() > sent);
        long last = -1;
        long skipped = 0;
        for (Packet p : watch.media) {
            if (p.getType() == 1 && ((byte[]) p.map.get(6)).length > 0) {
                long seq = java.nio.ByteBuffer.wrap((byte[]) p.map.get(5)).getLong();
                skipped = last < 0 ? 0 : Math.max(skipped, seq - last - 1);
                last = seq;
            }
        }
        assertTrue(skipped >= 2);

        sdk.changetoVoice();
        await("voice", () -> events.contains("type " + PhoneStatus.PHONE_AUDIO));
        await("change reaches the watch", () -> watch.pushes.contains("changeType"));

        sdk.hanup();
        assertEquals(0, sdk.getCurrentStatus());
        assertTrue(events.contains("status 0 " + PhoneStatus.ACTION_HANUP_SEND + " watch1"));
        await("hang-up reaches the watch", () -> watch.pushes.contains("hangUp"));
    }

    /** Animated text stops reposting its dots once it is taken off the screen. */
    @Test
    public void animatedTextStopsWhenDetached() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        MoonTextView text = new MoonTextView(screen);
        screen.setContentView(text);
        text.setTextWithAnim("Calling...");
        assertTrue(text.handler.hasCallbacks(text.dotAnimRunnable));
        screen.setContentView(new FrameLayout(screen));
        assertFalse(text.handler.hasCallbacks(text.dotAnimRunnable));
    }
}
