package app.video.call;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.welmelin.video.MoonVideoSDK;
import com.welmelin.video.PhoneStatus;
import com.welmelin.video.callback.ITCallBack;
import com.welmelin.video.callback.PhoneStatusListener;

import app.audio.codec.AmrType;
import app.client.connect.VideoConnector;
import app.media.codec.AudioSink;
import app.media.codec.VideoSource;
import app.media.room.RoomInfo;
import app.net.error.RoomClient;
import app.net.error.SdkConfig;
import app.net.handler.AuthResponseHandler;
import app.net.message.Envelope;
import app.net.session.impl.SocketManager;
import app.net.util.ByteBufUtils;
import app.platform.PlatformInfo;
import app.protocol.factory.AudioOnlyPacket;
import app.protocol.factory.AudioVideoCrcPacket;
import app.protocol.message.VideoPacket;
import app.task.ExecutorHub;
import app.video.buffer.DataQueues;
import app.video.call.api.CallApi;
import app.video.call.stream.StreamClient;
import app.video.callback.BaseCallback;

import core.TaskRunner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;

import okhttp3.OkHttpClient;

import room.RoomProtos;

/**
 * The call controller: login state on the signalling server, the state of the call (values of
 * PhoneStatus), the server's pushes, the status listeners, and the packets of encoded audio and
 * video that go out on the media link.
 */
public class AppServices implements AudioSink, VideoSource {

    public static AppServices instance;

    /** AMR mode of the recorded audio. */
    public static AmrType amrMode = AmrType.AMR475;
    /** Set when the encoded video frame was taken, so the encoder may encode the next one. */
    public static boolean encodeReady = true;
    /** AMR frames of FRAME_INTERVAL ms in one audio packet. */
    public static final int FRAMES_PER_PACKET = 5;
    public static final int FRAME_INTERVAL = 20;
    public static final int FRAME_INTERVAL_SCALE = 1;
    public static final int MIN_FRAME_INTERVAL = 50;
    public static final int MAX_FRAME_INTERVAL = 200;
    /** Size of the video received, and its turn on the "feature" platform. */
    public static final int VIDEO_WIDTH = 240;
    public static final int VIDEO_HEIGHT = 320;
    public static final int VIDEO_ROTATION = 90;
    /** Size of the camera frames after scaling and turning, which is the size encoded. */
    public static final int frameWidth = 240;
    public static final int frameHeight = 320;
    public static final int encodeWidth = 240;
    public static final int encodeHeight = 320;
    public static final int encodeFps = 10;
    public static final int DEFAULT_YUV_WIDTH = 240;
    public static final int DEFAULT_YUV_HEIGHT = 320;
    public static final int DEFAULT_REQ_WIDTH = 240;
    public static final int DEFAULT_REQ_HEIGHT = 320;

    /** PhoneStatus: 0 idle, 1 ringing (incoming), 3 ringing (outgoing), 2 in call, 20 answering, 30 dialling. */
    public int callState;
    /** 1 incoming, 2 outgoing. */
    public int callType;
    /** 1 video, 2 voice. */
    public int phoneType;
    /** What the call in progress sends: 1 video and audio, 2 audio. */
    public int callMode;
    public int videoMode;
    public int audioMode;

    public boolean systemPhoneCalling;
    public boolean speakerOn;
    public boolean mute;
    public boolean loggedIn;
    public boolean loggedOut;
    public boolean stopped;

    /** Failed logins in a row; reconnecting stops after MAX_RETRIES. */
    public AtomicInteger retryCount = new AtomicInteger();
    public AtomicInteger reconnectCount = new AtomicInteger();
    /** Seconds of the call in progress. */
    public int heartbeatCount;
    public Timer heartbeatTimer;
    public Timer pollTimer;
    public Handler handler = new Handler(Looper.getMainLooper());

    /** No answer within 60 s: an outgoing call is cancelled, an incoming one stops ringing. */
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (callType == PhoneStatus.CALL_OUT && callState == PhoneStatus.PHONE_CALL) {
                try {
                    roomClient.cancel(roomMessage.getRoomId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finishCall(PhoneStatus.CALL_NOANSWER_REMOTE);
            } else if (callType == PhoneStatus.CALL_IN && callState == PhoneStatus.PHONE_RING) {
                finishCall(PhoneStatus.CALL_NOANSWER_REMOTE);
            }
        }
    };

    public RoomClient roomClient;
    /** The uid logged in (ConnectTask keeps it under this name). */
    public String roomId;
    public String peerId;
    public String callId;
    public RoomProtos.RoomMessage roomMessage;
    public RoomInfo roomInfo;
    public Session userInfo;
    public Session session;
    public SdkConfig config;
    public VideoConnector videoConnector;
    public Keepalive connector = new Keepalive();
    public Queue<byte[]> videoFrameQueue = new ConcurrentLinkedQueue<>();
    /** The SDK's own listeners (CallManager), told before the app's. */
    public List<PhoneStatusListener> phoneListeners = new CopyOnWriteArrayList<>();
    public List<PhoneStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    public MoonVideoSDK.ChatSDKListener chatSDKListener;
    public PlatformInfo platformInfo;
    public AudioManager audioManager;
    public CallApi callApi;
    public SoundPlayer soundPlayer;
    public StreamClient streamClient;
    public OkHttpClient httpClient = new OkHttpClient();

    private static final int MAX_RETRIES = 5;
    private final ByteArrayOutputStream audioFrames = new ByteArrayOutputStream();
    private int framesInPacket;
    private long packetSeq;

    public static synchronized AppServices getInstance() {
        if (instance == null) {
            instance = new AppServices();
        }
        return instance;
    }

    /** The media link is reconnected while a call is on. */
    public boolean isReconnectEnabled() {
        return callState != PhoneStatus.PHONE_IDLE && !stopped;
    }

    /** Connected to the signalling server. */
    public boolean isConnected() {
        RoomClient client = roomClient;
        return client != null && client.channel != null && client.channel.isActive();
    }

    public boolean isCalling() {
        return callState != PhoneStatus.PHONE_IDLE;
    }

    public long getCurrentServerTime() {
        return System.currentTimeMillis() + CallManager.getInstance().getTimeDiff();
    }

    public void addPhoneStatusListener(PhoneStatusListener listener) {
        if (!statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    /**
     * Tells the listeners of a status and the action that led to it, with the other side's uid.
     * They are told on the main thread: at once when called there, else (or when async) later.
     */
    public void notifyStatus(final int status, final int action, boolean async) {
        final String uid = peerId;
        if (async || Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> tellStatus(status, action, uid));
        } else {
            tellStatus(status, action, uid);
        }
    }

    private void tellStatus(int status, int action, String uid) {
        for (PhoneStatusListener listener : phoneListeners) {
            listener.PhoneStatusChanged(status, action, uid);
        }
        for (PhoneStatusListener listener : statusListeners) {
            listener.PhoneStatusChanged(status, action, uid);
        }
    }

    /** Logged in to the signalling server, or not. */
    public void setStatus(boolean loggedIn) {
        this.loggedIn = loggedIn;
        if (loggedIn) {
            userInfo = new Session();
            userInfo.uid = config.uid;
        }
    }

    public void setOnline(boolean online) {
        MoonVideoSDK.ChatSDKListener listener = chatSDKListener;
        if (listener != null) {
            if (online) {
                listener.connect();
            } else {
                listener.disConnect();
            }
        }
    }

    /**
     * The server took the answer: join the room's media server; once logged in there the call
     * is on (pickUp: picked up on this side).
     */
    public void setStatus(final ITCallBack callBack, final boolean pickUp) {
        videoConnector.connect(roomInfo.getHost(), roomInfo.getPort(), config.uid, roomMessage.getRoomId(),
                new BaseCallback<AuthResponseHandler>() {
                    @Override
                    public void onSuccess(Object response) {
                        callConnected(pickUp ? PhoneStatus.ACTION_PICKUP_SEND : PhoneStatus.ACTION_PICKUP_REC);
                        callBack.onSuccess();
                    }

                    @Override
                    public void onFailure(Object response) {
                        endCall();
                        callBack.onError(-1, "接听失败");
                    }
                });
    }

    private void callConnected(int action) {
        handler.removeCallbacks(timeoutRunnable);
        callMode = phoneType;
        videoMode = phoneType;
        heartbeatCount = 0;
        callState = PhoneStatus.PHONE_PICKUP;
        notifyStatus(PhoneStatus.PHONE_PICKUP, action, true);
    }

    /** A login failed or a dial failed: the call is reset, and a lost login tried again. */
    public void resetState() {
        resetCall();
        if (!isConnected() && !loggedOut && !stopped) {
            scheduleReconnect();
        }
    }

    /** Clears the call: timers, room, peer, packets in the making, and closes the media link. */
    public synchronized void resetCall() {
        handler.removeCallbacks(timeoutRunnable);
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
        callState = PhoneStatus.PHONE_IDLE;
        callType = 0;
        heartbeatCount = 0;
        roomMessage = null;
        roomInfo = null;
        peerId = null;
        platformInfo = null;
        videoFrameQueue.clear();
        audioFrames.reset();
        framesInPacket = 0;
        SocketManager socket = (SocketManager) CallManager.getInstance().socketManager;
        if (socket != null && socket.getConnector() != null) {
            socket.getConnector().close();
        }
    }

    /** The call ended on this side (action: PhoneStatus). */
    public void finishCall(int action) {
        callState = PhoneStatus.PHONE_IDLE;
        notifyStatus(PhoneStatus.PHONE_IDLE, action, false);
        resetCall();
    }

    public void endCall() {
        hangUp(false);
    }

    /** Hangs up: tells the server unless the other side hung up (remote). */
    public void hangUp(boolean remote) {
        RoomProtos.RoomMessage room = roomMessage;
        if (!remote && room != null && roomClient != null) {
            try {
                roomClient.hangUp(room.getRoomId(), new ArrayList<>());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        callState = PhoneStatus.PHONE_IDLE;
        notifyStatus(PhoneStatus.PHONE_IDLE, remote ? PhoneStatus.ACTION_HANUP_REC : PhoneStatus.ACTION_HANUP_SEND, remote);
        resetCall();
    }

    /**
     * Turns the call into a voice call, on both sides. pickUp: the incoming call is answered as a
     * voice call.
     */
    public void changeToVoice(final ITCallBack callBack, final boolean pickUp) {
        final RoomProtos.RoomMessage room = roomMessage;
        if (room == null || roomClient == null) {
            callBack.onError(-1, "没有通话");
            return;
        }
        if (pickUp) {
            handler.removeCallbacks(timeoutRunnable);
        }
        toVoice();
        roomClient.changeType(room.getRoomId()).whenComplete((result, error) -> {
            if (error != null) {
                callBack.onError(-1, "转音频失败");
            } else if (pickUp) {
                callState = PhoneStatus.PHONE_PICKUP_WAITING;
                notifyStatus(PhoneStatus.PHONE_PICKUP_WAITING, PhoneStatus.ACTION_PICKUP_SEND, true);
                callApi.answer(config.uid, null, callId, room.getRoomId(), new AnswerCallback(this, callBack));
            } else {
                callBack.onSuccess();
            }
        });
    }

    private void toVoice() {
        phoneType = PhoneStatus.PHONE_AUDIO;
        if (callState == PhoneStatus.PHONE_PICKUP) {
            callMode = PhoneStatus.PHONE_AUDIO;
            videoMode = PhoneStatus.PHONE_AUDIO;
        }
        handler.post(() -> {
            for (PhoneStatusListener listener : phoneListeners) {
                listener.phoneTypeChage();
            }
            for (PhoneStatusListener listener : statusListeners) {
                listener.phoneTypeChage();
            }
        });
    }

    public void switchToSpeaker() {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
    }

    public void switchToEarpiece() {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
    }

    /** Each second of the call: the listeners get the call time. */
    public void onHeartbeat() {
        final int time = heartbeatCount;
        handler.post(() -> {
            for (PhoneStatusListener listener : statusListeners) {
                listener.settime(time);
            }
        });
    }

    /**
     * An AMR frame from the microphone. FRAMES_PER_PACKET frames make a packet, sent with the
     * latest encoded video frame when the call sends video; nothing is sent while muted but the
     * video.
     */
    public synchronized void onAudioEncoder(byte[] frame, long stamp) {
        RoomProtos.RoomMessage room = roomMessage;
        if (callState != PhoneStatus.PHONE_PICKUP || room == null) {
            return;
        }
        audioFrames.write(frame, 0, frame.length);
        if (++framesInPacket < FRAMES_PER_PACKET) {
            return;
        }
        byte[] audio = audioFrames.toByteArray();
        audioFrames.reset();
        framesInPacket = 0;
        byte[] video = videoMode == PhoneStatus.PHONE_VIDEO ? videoFrameQueue.poll() : null;
        encodeReady = true;
        long seq = ++packetSeq;
        long time = getCurrentServerTime();
        DataQueues queues = DataQueues.getInstance();
        if (mute) {
            if (video != null) {
                VideoPacket packet = new VideoPacket();
                packet.Type = 0x02;
                packet.fromUid = config.uid;
                packet.roomid = room.getRoomId();
                packet.seq = seq;
                packet.videoData = video;
                packet.serviceTime = time;
                packet.encoder();
                queues.videoQueue.put(packet);
            }
        } else if (video != null) {
            CRC32 crc = new CRC32();
            crc.update(video);
            queues.avQueue.put(new AudioVideoCrcPacket(config.uid, room.getRoomId(), (int) seq, audio, video, time, crc.getValue()));
        } else {
            queues.audioQueue.put(new AudioOnlyPacket(config.uid, room.getRoomId(), seq, audio, time));
        }
    }

    /** A push from the signalling server: an incoming call, or what the other side did. */
    public void onPush(Envelope envelope) {
        String cmd = envelope.attributes.get("cmd");
        RoomProtos.RoomMessage message;
        try {
            message = RoomProtos.RoomMessage.parseFrom(ByteBufUtils.readAllBytes(envelope.body));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if ("invite".equals(cmd)) {
            onInvite(message);
            return;
        }
        RoomProtos.RoomMessage room = roomMessage;
        if (cmd == null || room == null || !room.getRoomId().equals(message.getRoomId())) {
            return;
        }
        switch (cmd) {
            case "answer":
                callConnected(PhoneStatus.ACTION_PICKUP_REC);
                break;
            case "refuse":
                finishRemote(PhoneStatus.ACTION_REFUSE_REC);
                break;
            case "cancel":
                finishRemote(PhoneStatus.ACTION_CANCLE_REC);
                break;
            case "hangUp":
                hangUp(true);
                break;
            case "changeType":
                toVoice();
                break;
            default:
                break;
        }
    }

    private void onInvite(RoomProtos.RoomMessage message) {
        if (callState != PhoneStatus.PHONE_IDLE || systemPhoneCalling) {
            List<RoomProtos.Participant> reason = new ArrayList<>();
            reason.add(RoomProtos.Participant.newBuilder().setKey("reason").setVal("busy").build());
            roomClient.refuse(message.getRoomId(), reason);
            return;
        }
        roomMessage = message;
        peerId = message.getFromUid();
        roomInfo = new RoomInfo(message.getRoomId(), message.getRoomHost(), message.getParticipantsList());
        platformInfo = new PlatformInfo();
        platformInfo.params = roomInfo.body.extras;
        phoneType = "voice".equals(platformInfo.params.get("chattype")) ? PhoneStatus.PHONE_AUDIO : PhoneStatus.PHONE_VIDEO;
        callType = PhoneStatus.CALL_IN;
        callState = PhoneStatus.PHONE_RING;
        handler.postDelayed(timeoutRunnable, 60000L);
        notifyStatus(PhoneStatus.PHONE_RING, PhoneStatus.ACTION_INVITE_REC, true);
    }

    private void finishRemote(int action) {
        callState = PhoneStatus.PHONE_IDLE;
        notifyStatus(PhoneStatus.PHONE_IDLE, action, true);
        resetCall();
    }

    /**
     * The signalling connection closed: a login that was on goes offline and is made again unless
     * logged out (a login that failed is tried again by resetState).
     */
    public void onSignalClosed(RoomClient client) {
        boolean wasLoggedIn = loggedIn;
        loggedIn = false;
        connector.cancel();
        if (!wasLoggedIn) {
            return;
        }
        setOnline(false);
        if (!loggedOut && !stopped) {
            scheduleReconnect();
        }
    }

    private void scheduleReconnect() {
        if (retryCount.incrementAndGet() > MAX_RETRIES) {
            return;
        }
        reconnectCount.incrementAndGet();
        final String uid = config.uid;
        ExecutorHub.instance.scheduler.schedule(() -> {
            if (instance == this && !loggedOut && !isConnected()) {
                TaskRunner.runInBackground(new ConnectTask(this, uid));
            }
        }, 2, TimeUnit.SECONDS);
    }

    /** The logged-in user; and the media session's key and token when the server gives one. */
    public static class Session {
        public String uid;
        public String key;
        public String token;

        public String getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }
    }

    /** Keeps the login alive: a heart request every 15 s (SdkConfig's heartTime) while logged in. */
    public class Keepalive {
        public Timer timer;

        public synchronized void connect() {
            cancel();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        if (isConnected()) {
                            roomClient.sendHeartbeat(config.uid);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 0L, 15000L);
        }

        public synchronized void cancel() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }
}
