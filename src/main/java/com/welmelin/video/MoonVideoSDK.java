/*
 * Exposes the call library's public API as a process-wide singleton that drives two shared
 * singletons: CallManager, set up in the constructor, and AppServices, set up by init. Most
 * methods act only once init has stored phoneManager and do nothing before that, while isCalling,
 * isCallIn, isCallOut, logoutChatSDK and destroy require init to have run. Call flows change
 * callState, callType and phoneType on AppServices, then notify status listeners or hand network
 * work to TaskRunner background tasks. App callbacks are wrapped so they run on TaskRunner.MAIN,
 * and destroy tears down both singletons and clears the static instance.
 */
package com.welmelin.video;

import core.SdkInit;
import core.TaskRunner;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import app.net.error.RoomClient;
import app.net.error.SdkConfig;
import app.video.call.AnswerCallback;
import app.video.call.AppServices;
import app.video.call.CallManager;
import app.video.call.CallServices;
import app.video.call.CallSession;
import app.video.call.CameraPreview;
import app.video.call.ClientStateException;
import app.video.call.ConnectTask;
import app.video.call.DialTask;
import app.video.call.OnlineStatusCallback;
import app.video.call.SoundPlayer;
import app.video.call.api.CallApi;
import app.video.callback.EmptyCallBack;
import app.client.connect.VideoConnector;
import app.net.session.impl.HeartBeatManager;
import app.video.call.stream.StreamClient;

import com.timoon.videolib.R;
import com.welmelin.video.callback.ITCallBack;
import com.welmelin.video.callback.PhoneStatusListener;
import com.welmelin.video.ui.widget.TouchMoveVideoSurfaceView;

import io.netty.channel.Channel;

import java.util.ArrayList;

import okhttp3.Request;

import room.RoomProtos;

/**
 * 对视频通话SDK的封装
 */
public class MoonVideoSDK {
	
	/**
	 * Created lazily by getInstance and reset to null by destroy, so the next getInstance builds a
	 * fresh instance.
	 */
	private static MoonVideoSDK moonVideoSDK;
	
	/**
	 * Set by init and cleared by destroy; its null state is what isinit reports and what most
	 * methods test before acting.
	 */
	private AppServices phoneManager;
	/**
	 * Fetched and initialised in the constructor; chageView, changeCamera, stopCamera and
	 * openCamera test this field rather than phoneManager.
	 */
	private CallManager manager;
	
	private Context mContext;
	
	private MoonVideoSDK(Context mContext) {
        SdkInit.init();

        this.mContext=mContext;
        manager = CallManager.getInstance();
		manager.init(mContext);
	}

	/**
	 * Only the first call's context is kept; the context passed to later calls is ignored until
	 * destroy clears the instance.
	 */
	public static synchronized MoonVideoSDK getInstance(Context context) {
		if (moonVideoSDK == null) {
			moonVideoSDK = new MoonVideoSDK(context);
		}
		return moonVideoSDK;
	}
	
	/**
	 * Runs once per instance: a second call with other credentials is ignored because phoneManager
	 * is already set. Fills the shared AppServices with the audio service, a new connector and API
	 * client, the SdkConfig holding appId, appSecret and the server host and port from resources,
	 * and a SoundPlayer bound to the services' handler.
	 */
	public void init(String appId, String appSecret) {
		if (phoneManager == null) {
			AppServices services = AppServices.getInstance();
			phoneManager = services;
			services.audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
			services.videoConnector = new VideoConnector();
			services.callApi = new CallApi();
			// SdkConfig and SoundPlayer static instances are reused if already set; destroy does
			// not clear them, so after re-creation the existing SdkConfig receives the new
			// credentials.
			if (SdkConfig.instance == null) {
				SdkConfig.instance = new SdkConfig();
			}
			SdkConfig config = SdkConfig.instance;
			services.config = config;
			config.appId = appId;
			config.appSecret = appSecret;
			config.serverHost = mContext.getString(R.string.video_server_host);
			config.serverPort = mContext.getResources().getInteger(R.integer.video_server_port);
			Handler handler = services.handler;
			if (SoundPlayer.instance == null) {
				SoundPlayer.instance = new SoundPlayer(handler);
			}
			services.soundPlayer = SoundPlayer.instance;
		}
	}

	/**
	 * Teardown order: disconnect the video client, ignoring ClientStateException, then clear the
	 * CallManager's parts and stop its heartbeat, unregister it from AppServices, close the room
	 * channel, detach the stream listener and clear the AppServices fields.
	 */
	public void destroy() {
		try {
			manager.videoClient.disconnect();
		} catch (ClientStateException e) {
		}
		manager.videoClient = null;
		manager.socketManager = null;
		manager.mediaDispatcher = null;
		manager.messageDispatcher = null;
		((HeartBeatManager) manager.heartbeat).stop();
		manager.heartbeat = null;
		manager.session = null;
		manager.authState = null;
		// The manager is unregistered from AppServices before CallManager.instance is cleared, so
		// a later getInstance creates a new manager.
		AppServices.getInstance().phoneListeners.remove(manager);
		CallManager.instance = null;
		this.manager = null;

		// The room channel is closed before roomClient is dropped, so the connection is not left
		// open once its reference is gone.
		RoomClient chatClient = phoneManager.roomClient;
		if (chatClient != null) {
			Channel channel = chatClient.channel;
			if (channel != null) {
				channel.close();
			}
			phoneManager.roomClient = null;
		}
		StreamClient streamClient = phoneManager.streamClient;
		if (streamClient != null) {
			streamClient.listener = null;
			phoneManager.streamClient = null;
		}
		if (phoneManager.httpClient != null) {
			phoneManager.httpClient = null;
		}
		phoneManager.audioManager = null;
		phoneManager.callApi = null;
		phoneManager.config = null;
		phoneManager.statusListeners.clear();
		// Clearing both static instances and this object's references means the next getInstance
		// and init rebuild the manager and services.
		AppServices.instance = null;
		this.phoneManager = null;

		mContext = null;
		moonVideoSDK = null;
	}

	/**
	 * 判断初始化是否完成,请在尽量保证在主activity初始化时调用,避免在未调用init的情况下的直接调用带来的问题
	 * 
	 * @return 初始化是否完成
	 */
	public boolean isinit() {
		// True from a successful init until destroy.
		boolean isinit = false;
		if (phoneManager != null) {
			isinit = true;
		}
		return isinit;
	}

	/**
	 * 登录 登录完成后一定要初始化预监听
	 */
	public void loginChatSDK(String uid) {
		// The reconnect counter and logged-out flag are reset before ConnectTask starts in the
		// background; the login result is not reported here.
		if (phoneManager != null) {
			phoneManager.reconnectCount.set(0);
			phoneManager.loggedOut = false;
			TaskRunner.runInBackground(new ConnectTask(phoneManager, uid));
		}
	}

	/**
	 * 退出登录 退出登录完成后一定要进行注销预监听
	 */
	public void logoutChatSDK() {
		// Disconnects through the current CallManager, ignoring ClientStateException. loggedOut is
		// set and the room channel closed only when a room client exists, with the flag set before
		// the close.
		try {
			CallManager.getInstance().videoClient.disconnect();
		} catch (ClientStateException e) {
		}
		RoomClient chatClient = phoneManager.roomClient;
		if (chatClient != null) {
			phoneManager.loggedOut = true;
			Channel channel = chatClient.channel;
			if (channel != null) {
				channel.close();
			}
		}
	}

	public boolean isLogin() {
		boolean isLogin = false;
		if (phoneManager != null) {
			// Reads loggedIn from AppServices; false before init.
			isLogin = phoneManager.loggedIn;
		}
		return isLogin;
	}


	/**
	 * 当前SDK层连接状态
	 * 
	 * @return 是否已连接上服务器
	 */
	public boolean isConnect() {
		boolean isConnected = false;
		if (phoneManager != null) {
			isConnected = phoneManager.isConnected();
		}
		return isConnected;
	}

	/**
	 * 获取通话的类型视频音频
	 * 
	 * @return 1视频 2音频
	 */
	public int getPhoneType() {
		// 0 before init; otherwise the type stored by startCalling, PHONE_VIDEO 1 or PHONE_AUDIO
		// 2, or by other call code.
		int phoneType = 0;
		if (phoneManager != null) {
			phoneType = phoneManager.phoneType;
		}
		return phoneType;
	}

	/**
	 * 得到当前状态
	 * 
	 * @return 当前的电话状态
	 * @see PhoneStatus
	 */
	public int getCurrentStatus() {
		// PHONE_IDLE before init; otherwise one of the PHONE_ states held by AppServices.
		int currentStatus = PhoneStatus.PHONE_IDLE;
		if (phoneManager != null) {
			currentStatus = phoneManager.callState;
		}
		return currentStatus;
	}

	/**
	 * 当前是否正在通话
	 * 
	 * @return 通话状态
	 */
	public boolean isCalling() {
		return phoneManager.isCalling();
	}

	/**
	 * 是不是来电
	 * 
	 * @return boolean
	 */
	public boolean isCallIn() {
		return phoneManager.callType == PhoneStatus.CALL_IN;
	}
	
	/**
	 * 是不是拨出
	 */
	public boolean isCallOut(){
		return phoneManager.callType == PhoneStatus.CALL_OUT;
	}

	/**
	 * 发起通话
	 * 
	 * @param phoneType
	 *            1视频
	 */
	public void startCalling(String toUid, int phoneType, ITCallBack callBack) {
		// Delegates with a null intent.
		startCalling(toUid, phoneType, null, callBack);
	}

	/**
	 * 发起通话
	 *
	 * @param phoneType
	 *            1视频
	 */
	public void startCalling(String toUid, int phoneType, String intent, ITCallBack callBack) {
		// Before init nothing happens and the callback is never called. A flagged system call or
		// any non-idle state is refused with error code 3 and an empty message, delivered on the
		// main thread.
		if (phoneManager != null) {
			CallbackForwarder forwarder = new CallbackForwarder(this, callBack);
			if (phoneManager.systemPhoneCalling) {
				forwarder.onError(3, "");
			} else if (phoneManager.callState != PhoneStatus.PHONE_IDLE) {
				forwarder.onError(3, "");
			} else {
				// The outgoing state is set and listeners are notified synchronously before
				// DialTask starts, so they see PHONE_CALL_BEFORE before any dial result.
				phoneManager.callType = PhoneStatus.CALL_OUT;
				phoneManager.callState = PhoneStatus.PHONE_CALL_BEFORE;
				phoneManager.phoneType = phoneType;
				phoneManager.notifyStatus(PhoneStatus.PHONE_CALL_BEFORE, PhoneStatus.ACTION_INVITE_SEND, false);
				TaskRunner.runInBackground(new DialTask(phoneManager, toUid, intent, phoneType, forwarder));
			}
		}
	}
	
	/**
	 * 接听电话
	 */
	public void answer(ITCallBack callBack) {
		if (phoneManager != null) {
			// Re-posts AnswerCallback's result to TaskRunner.MAIN; each lambda returns null to
			// satisfy the Callable shape.
			ITCallBack mainThreadCallBack = new ITCallBack() {
				@Override
				public void onError(int errorCode, String errorStr) {
					TaskRunner.executeOn(() -> {
						callBack.onError(errorCode, errorStr);
						return null;
					}, TaskRunner.MAIN, null);
				}

				@Override
				public void onSuccess() {
					TaskRunner.executeOn(() -> {
						callBack.onSuccess();
						return null;
					}, TaskRunner.MAIN, null);
				}
			};
			// The pending timeout runnable is removed first so it cannot fire while the answer is
			// in progress.
			phoneManager.handler.removeCallbacks(phoneManager.timeoutRunnable);
			// Without a stored room message there is no room id to answer with, so the call is
			// hung up and the callback is not invoked.
			if (phoneManager.roomMessage == null) {
				phoneManager.hangUp(false);
			} else {
				// State moves to PHONE_PICKUP_WAITING and listeners hear ACTION_PICKUP_SEND before
				// the answer request is sent with user id, token, call id and room id.
				phoneManager.callState = PhoneStatus.PHONE_PICKUP_WAITING;
				phoneManager.notifyStatus(PhoneStatus.PHONE_PICKUP_WAITING, PhoneStatus.ACTION_PICKUP_SEND, false);
				phoneManager.callApi.answer(phoneManager.userInfo.getUid(), phoneManager.userInfo.getToken(),
						phoneManager.callId, phoneManager.roomMessage.getRoomId(),
						new AnswerCallback(phoneManager, mainThreadCallBack));
			}
		}
	}

	/**
	 * 从视频转音频
	 */
	public void changetoVoice() {
		if (phoneManager != null) {
			// EmptyCallBack discards the result; the false flag distinguishes this from
			// changetoVoicePickUp, which passes true.
			phoneManager.changeToVoice(new EmptyCallBack(), false);
		}
	}
	
	/**
	 * 从视频转音频 提起接听
	 */
	public void changetoVoicePickUp(ITCallBack callBack) {
		if (phoneManager != null) {
			phoneManager.changeToVoice(new ITCallBack() {
				@Override
				public void onError(int errorCode, String errorStr) {
					TaskRunner.executeOn(() -> {
						callBack.onError(errorCode, errorStr);
						return null;
					}, TaskRunner.MAIN, null);
				}

				@Override
				public void onSuccess() {
					TaskRunner.executeOn(() -> {
						callBack.onSuccess();
						return null;
					}, TaskRunner.MAIN, null);
				}
			}, true);
		}
	}
	
	/**
	 * 取消呼出
	 */
	public void cancel() {
		if (phoneManager != null) {
			// The timeout is removed and the room cancel is attempted, then finishCall runs with
			// ACTION_CANCLE_SEND regardless of how the cancel went.
			phoneManager.handler.removeCallbacks(phoneManager.timeoutRunnable);
			try {
				// roomClient or roomMessage may be null; the exception is caught so finishCall
				// still runs.
				phoneManager.roomClient.cancel(phoneManager.roomMessage.getRoomId());
			} catch (Exception e) {
				e.printStackTrace();
			}
			phoneManager.finishCall(PhoneStatus.ACTION_CANCLE_SEND);
		}
	}

	/**
	 * 拒绝呼入
	 */
	public void refuse() {
		if (phoneManager != null) {
			phoneManager.handler.removeCallbacks(phoneManager.timeoutRunnable);
			try {
				// The refuse carries one participant entry, key reason with value refuse; any
				// failure is printed and the local reset below still runs.
				ArrayList<RoomProtos.Participant> list = new ArrayList<>();
				list.add(RoomProtos.Participant.newBuilder().setKey("reason").setVal("refuse").build());
				phoneManager.roomClient.refuse(phoneManager.roomMessage.getRoomId(), list);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// State returns to PHONE_IDLE and listeners are notified before resetCall clears the
			// call data.
			phoneManager.callState = PhoneStatus.PHONE_IDLE;
			phoneManager.notifyStatus(PhoneStatus.PHONE_IDLE, PhoneStatus.ACTION_REFUSE_SEND, false);
			phoneManager.resetCall();
		}
	}

	/**
	 * 挂断电话
	 */
	public void hanup() {
		if (phoneManager != null) {
			phoneManager.hangUp(false);
		}
	}

	public String toUid() {
		String uid = null;
		if (phoneManager != null) {
			// peerId of the current call, or null before init.
			uid = phoneManager.peerId;
		}
		return uid;
	}

	/**
	 * 设置通话时扬声器是否外放
	 */
	public void setSoundType(boolean on) {
		if (phoneManager != null) {
			// Ignored while ringing or in PHONE_CALL; otherwise the preference is stored and
			// routing switches at once. For example, callState PHONE_PICKUP (2) with on true sets
			// speakerOn and calls switchToSpeaker, while PHONE_RING (1) changes nothing.
			int currentStatus = phoneManager.callState;
			if (currentStatus != PhoneStatus.PHONE_RING && currentStatus != PhoneStatus.PHONE_CALL) {
				phoneManager.speakerOn = on;
				if (on) {
					phoneManager.switchToSpeaker();
				} else {
					phoneManager.switchToEarpiece();
				}
			}
		}
	}
	
	/**
	 * 切换扬声器外放状态
	 */
	public void changeSoundType() {
		if (phoneManager != null) {
			// Unlike setSoundType, this toggle runs in every call state.
			if (phoneManager.speakerOn) {
				phoneManager.switchToEarpiece();
				phoneManager.speakerOn = false;
			} else {
				phoneManager.switchToSpeaker();
				phoneManager.speakerOn = true;
			}
		}
	}

	/**
	 * 接通后恢复通话的声音输出方式
	 */
	public void toLastSound() {
		if (phoneManager != null) {
			// Acts only in PHONE_PICKUP: audio calls always go to the speaker, and video calls
			// follow speakerOn; other states leave routing alone.
			int phoneType = phoneManager.phoneType;
			if (phoneType == PhoneStatus.PHONE_AUDIO && phoneManager.callState == PhoneStatus.PHONE_PICKUP) {
				phoneManager.switchToSpeaker();
			} else if (phoneType == PhoneStatus.PHONE_VIDEO && phoneManager.callState == PhoneStatus.PHONE_PICKUP) {
				if (phoneManager.speakerOn) {
					phoneManager.switchToSpeaker();
				} else {
					phoneManager.switchToEarpiece();
				}
			}
		}
	}

	
	public Context getContext(){
		return mContext;
	}
	
	/**
	 * 添加电话状态改变监听
	 * 
	 * @param listener
	 *            监听
	 */
	public void addPhoneStatusListener(PhoneStatusListener listener) {
		// The contains check rejects duplicates, and listeners added before init are dropped.
		if (phoneManager != null && !phoneManager.statusListeners.contains(listener)) {
			phoneManager.statusListeners.add(listener);
		}
	}

	/**
	 * 删除电话状态改变监听
	 * 
	 * @param listener
	 *            监听
	 */
	public void removePhoneStatusListener(PhoneStatusListener listener) {
		if (phoneManager != null) {
			phoneManager.statusListeners.remove(listener);
		}
	}

	/**
	 * 播放拨号或等待接听的声音
	 */
	public void playdefaultcall(Context context) {
		if (phoneManager != null) {
			// Video calls switch to the speaker without touching speakerOn, while audio calls
			// switch to the earpiece and clear speakerOn before call_music plays.
			if (phoneManager.phoneType == PhoneStatus.PHONE_VIDEO) {
				phoneManager.switchToSpeaker();
			} else {
				phoneManager.switchToEarpiece();
				phoneManager.speakerOn = false;
			}
			phoneManager.soundPlayer.play(context, R.raw.call_music, true);
		}
	}

	/**
	 * 播放呼入或拨入是的声音
	 */
	public void playdefaultRing(Context context) {
		if (phoneManager != null) {
			// The ring always goes to the speaker, and speakerOn is left as it was.
			phoneManager.switchToSpeaker();
			phoneManager.soundPlayer.play(context, R.raw.ring_music, true);
		}
	}

	/**
	 * 停止播放铃声
	 */
	public void stopplay() {
		if (phoneManager != null) {
			SoundPlayer soundPlayer = phoneManager.soundPlayer;
			MediaPlayer mediaPlayer = soundPlayer.player;
			// A null player means nothing is playing; after stop and release the reference is
			// cleared, so a second stopplay does nothing.
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				soundPlayer.player.release();
				soundPlayer.player = null;
			}
		}
	}

	public void setMute() {
		if (phoneManager != null) {
			// Toggles rather than sets: each call flips the mute flag.
			if (phoneManager.mute) {
				phoneManager.mute = false;
			} else {
				phoneManager.mute = true;
			}
		}
	}
	
	public void chageView(){
		// Requires an active session. Swaps which surface shows which stream: the camera preview
		// and rendering are stopped, both views are hidden, their codeStatus toggled and shown
		// again. The preview is not restarted here. Runs only when the local view is a
		// TouchMoveVideoSurfaceView, and the remote view is cast to the same type.
		if (manager != null) {
			CallSession session = manager.session;
			if (session.localView instanceof TouchMoveVideoSurfaceView) {
				session.preview.stop();
				session.disableRendering();
				TouchMoveVideoSurfaceView primaryView = (TouchMoveVideoSurfaceView) session.localView;
				TouchMoveVideoSurfaceView secondaryView = (TouchMoveVideoSurfaceView) session.remoteView;
				primaryView.setVisibility(View.GONE);
				secondaryView.setVisibility(View.GONE);
				primaryView.toggleCodeStatus();
				secondaryView.toggleCodeStatus();
				primaryView.setVisibility(View.VISIBLE);
				secondaryView.setVisibility(View.VISIBLE);
				// Only a view flagged topShow is raised above the other surface.
				if (primaryView.topShow) {
					primaryView.setZOrderOnTop(true);
					primaryView.setZOrderMediaOverlay(true);
				}
				// 渲染目标切换到 codeStatus 为 0 的视图
				if (primaryView.codeStatus == TouchMoveVideoSurfaceView.SurfaceView_DECODE) {
					session.videoDecoder.frameSink.listener = primaryView;
				} else if (secondaryView.codeStatus == TouchMoveVideoSurfaceView.SurfaceView_DECODE) {
					session.videoDecoder.frameSink.listener = secondaryView;
				}
				// The frame sink delivers to the new target view again.
				session.videoDecoder.frameSink.enabled = true;
			}
		}
	}
	
	public void changeCamera(){
		// Only with an open camera: the preview stops, cameraId flips, and the preview restarts.
		// For example, 0 becomes 1 and 1 becomes 0; any value other than 1 becomes 1.
		if (manager != null) {
			CameraPreview preview = manager.session.preview;
			if (preview.camera != null) {
				preview.stop();
				if (preview.cameraId == 1) {
					preview.cameraId = 0;
				} else {
					preview.cameraId = 1;
				}
				preview.start();
			}
		}
	}
	
	public void setSystemPhoneCalling(boolean isCalling){
		if (phoneManager != null) {
			// startCalling reads this flag and refuses new calls with error 3 while it is true.
			phoneManager.systemPhoneCalling = isCalling;
		}
	}
	
	/**
	 * 切换到耳机模式
	 */
	public void toHeadSet(){
		if (phoneManager != null) {
			// The speakerphone is turned off so sound goes to the wired headset or earpiece.
			phoneManager.audioManager.setMode(AudioManager.MODE_NORMAL);
			phoneManager.audioManager.setSpeakerphoneOn(false);
		}
	}
	
	public void stopCamera(){
		if (manager != null) {
			// Requires manager.session to be set; openCamera restarts the same preview.
			manager.session.preview.stop();
		}
	}
	
	public void openCamera(){
		if (manager != null) {
			manager.session.preview.start();
		}
	}
	
	private void testPlay(){
		CallServices callServices = CallServices.getInstance();
		callServices.audioPlayer.initTrack();
		callServices.audioPlayer.start();
	}
	
	/**
	 * 判断用户是否在线
	 * @param userId
	 * @param listener
	 */
	public void checkUserOnline(String userId, UserOnlineListener listener) {
		if(phoneManager != null){
			// The URL is built from the video_online_url setting, appId and userId with no encoding; the result arrives
			// asynchronously through OnlineStatusCallback.
			Request request = new Request.Builder()
					.url(mContext.getString(R.string.video_online_url) + phoneManager.config.appId + "/" + userId)
					.build();
			phoneManager.httpClient.newCall(request).enqueue(new OnlineStatusCallback(phoneManager, listener));
		}
	}

	/**
	 * 设置连接状态的监听
	 * @param chatSDKListener
	 */
	public void setChatSDKListener(ChatSDKListener chatSDKListener) {
		if(phoneManager != null){
			// Replaces any earlier listener with a wrapper that posts connect and disConnect to
			// TaskRunner.MAIN; calls before init are ignored.
			phoneManager.chatSDKListener = new ChatSDKListener() {
				@Override
				public void connect() {
					TaskRunner.executeOn(() -> {
						chatSDKListener.connect();
						return null;
					}, TaskRunner.MAIN, null);
				}

				@Override
				public void disConnect() {
					TaskRunner.executeOn(() -> {
						chatSDKListener.disConnect();
						return null;
					}, TaskRunner.MAIN, null);
				}
			};
		}
	}
	
	public interface ChatSDKListener{
		void connect();
		void disConnect();
	}
	
	/**
	 * Receives the result of checkUserOnline through OnlineStatusCallback.
	 */
	public interface UserOnlineListener {
		void userOnline(boolean isOnline);
	}
}
