/*
 * Builds the media-link stack and drives a call's media as the phone status changes. init creates
 * the video client, auth, socket, heartbeat, session and message dispatcher, wires their listeners
 * onto the client and the auth manager, and subscribes this object to the controller's phone
 * listeners. On pickup, PhoneStatusChanged starts dispatch, recording, playback, audio focus and a
 * one-second heartbeat timer. On idle it stops the encoder, decoder, dispatch, buffer, preview,
 * recording and playback, then closes the connector. init must run first, because the status
 * handler uses the fields it sets.
 */
package app.video.call;

import android.content.Context;
import android.media.AudioManager;

import com.welmelin.video.PhoneStatus;
import com.welmelin.video.callback.PhoneStatusListener;

import app.client.BaseClient;
import app.client.VideoClient;
import app.media.codec.audio.AudioRecorder;
import app.media.codec.video.VideoEncoder;
import app.net.session.AuthState;
import app.net.session.ConnectionHandle;
import app.net.session.Dispatcher;
import app.net.session.Heartbeat;
import app.net.session.impl.AuthManager;
import app.net.session.impl.HeartBeatManager;
import app.net.session.impl.MessageDispatcher;
import app.net.session.impl.SocketManager;
import app.video.buffer.DataBuffer;

import java.util.Timer;

public class CallManager implements PhoneStatusListener {

    public AudioManager audioManager;
    public static CallManager instance;
    public AuthState authState;
    public Heartbeat heartbeat;

    public BaseClient videoClient;
    public CallSession session;

    public ConnectionHandle socketManager;
    public app.video.buffer.Dispatcher mediaDispatcher;
    public Dispatcher messageDispatcher;

    /**
     * Focus changes are ignored; the field only gives the request and the abandon one shared
     * object.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    /**
     * Server clock minus local clock, from the media server's login reply.
     */
    public long timeDiff;

    /**
     * Must be called with a Context before any status change arrives. The connector and auth state
     * are read back through getInstance(), so this assumes init runs on the singleton. Calling it
     * again replaces every component with a new one.
     */
    public void init(Context context) {
        videoClient = new VideoClient();
        // 鉴权请求
        authState = new AuthManager();
        ((AuthManager) authState).setConnector(getInstance().getVideoClient());
        // The local SocketManager is fully configured before it is stored in the field. The field
        // holds it only as a ConnectionHandle, so later code casts it back to reach its connector.
        SocketManager socketManager = new SocketManager();
        socketManager.setConnector(getInstance().getVideoClient());
        socketManager.setAuthState(getInstance().getAuthState());
        mediaDispatcher = new app.video.buffer.Dispatcher();
        this.socketManager = socketManager;

        heartbeat = new HeartBeatManager(context);

        session = new CallSession(context);

        messageDispatcher = new MessageDispatcher();


        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        //消息处理注册
        ((MessageDispatcher) messageDispatcher).registerHandler();

        // The media link's listeners: login on connect, inbound dispatch, reconnect, heartbeat.
        HeartBeatManager.HeartBeatCallback heartBeatCallback = ((HeartBeatManager) heartbeat).new HeartBeatCallback();
        // Each listener is an inner-class instance bound to its own manager, so it acts on that
        // manager's state.
        SocketManager.SocketListener socketListener = socketManager.new SocketListener();
        // The socket and heartbeat listeners are also added to the auth manager's list, so they
        // hear auth results as well as video client events.
        videoClient.listeners.add(((AuthManager) authState).new AuthConnectionCallback());
        videoClient.listeners.add(((MessageDispatcher) messageDispatcher).new MessageListener());
        videoClient.listeners.add(socketListener);
        videoClient.listeners.add(heartBeatCallback);
        ((AuthManager) authState).listeners.add(socketListener);
        ((AuthManager) authState).listeners.add(heartBeatCallback);

        AppServices controller = getController();
        // The contains check stops a repeated init from registering this object twice, which would
        // deliver each status change twice.
        if (!controller.phoneListeners.contains(this))
            controller.phoneListeners.add(this);
    }

    /**
     * Lazy singleton with no locking; the first caller creates the instance.
     */
    public static CallManager getInstance() {
        if(instance == null) {
            instance = new CallManager();
        }
        return instance;
    }

    public AppServices getController() {
        return AppServices.getInstance();
    }

    public long getTimeDiff() {
        return timeDiff;
    }

    public AppServices getAppServices() {
        return getController();
    }

    public AuthState getAuthState() {
        return authState;
    }

    public Heartbeat getHeartbeat() {
        return heartbeat;
    }

    public CallSession getSession() {
        return session;
    }

    public BaseClient getVideoClient() {
        return videoClient;
    }

    @Override
    public void PhoneStatusChanged(int status, int action, String uid) {
        //呼入消息接听
        if (status == PhoneStatus.PHONE_PICKUP) {
            // A call that is on starts media dispatch, recording and playback, then focus is taken
            // for voice.
            mediaDispatcher.startDispatch();

            CallServices callServices = CallServices.getInstance();
            AppServices controller = AppServices.getInstance();
            // The cast holds because the CallServices constructor stores an AudioRecorder in
            // audioEngine.
            AudioRecorder recorder = (AudioRecorder) callServices.audioEngine;
            recorder.createDefaultAudio();
            recorder.startRecord(controller);
            callServices.audioPlayer.initTrack();
            callServices.audioPlayer.start();

            // The same no-op listener is passed to the abandon below, so it matches this
            // request.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

            // 初始化心跳
            if (controller.callState == PhoneStatus.PHONE_PICKUP && controller.heartbeatTimer == null) {
                // The task runs at once and then every 1000 ms. The null check keeps repeated
                // pickups from starting a second timer. The state check skips it unless the
                // controller itself is in PHONE_PICKUP.
                controller.heartbeatTimer = new Timer();
                controller.heartbeatTimer.schedule(new HeartbeatTask(controller),
                        0L, 1000L);
            }

        } else if (status == PhoneStatus.PHONE_IDLE) {
            audioManager.abandonAudioFocus(audioFocusListener);

            VideoEncoder encoder = (VideoEncoder) session.videoEncoder;
            // The encoder is stopped only if getStarted reports it running.
            if (encoder.getStarted()) {
                encoder.stop();
            }
            session.videoDecoder.onPause();

            // 重置为前置摄像头
            session.preview.cameraId = 1;

            // 停止接收消息
            // Stops dispatch only if started, since a repeat stop is not guarded otherwise.
            if (mediaDispatcher.isStarted()) {
                mediaDispatcher.stopDispatch();
            }

            // 销毁数据缓冲
            DataBuffer.getInstance().destroy();
            // stop() releases the camera and nulls it, so a later start() opens it again with the
            // cameraId set above.
            session.preview.stop();
            session.disableRendering();

            // 关闭录音
            CallServices callServices = CallServices.getInstance();
            AudioRecorder recorder = (AudioRecorder) callServices.audioEngine;
            recorder.stopRecord();

            // The socket connector is closed last, after all local capture and playback has
            // stopped.
            callServices.audioPlayer.stop();

            ((SocketManager) socketManager).getConnector().close();
        }
    }

    /**
     * Timer and call-type change notifications are ignored by this listener.
     */
    @Override
    public void settime(int time) {

    }

    @Override
    public void phoneTypeChage() {

    }
}
