/*
 * Runs one AnyChat voice or video call screen against a single target user id taken from the
 * launching intent, either placing the call (call_state 0) or receiving it (call_state 1).
 * onCreate registers this activity for SDK callbacks, reads the intent and the device record,
 * builds the views, starts ringing and, when calling out, polls the target's online state before
 * sending the call request. Once the SDK reports the call started, the activity enters the given
 * room and opens local camera and mic; room and user callbacks then open the target's streams. A
 * 100 ms timer binds video surfaces and refreshes the volume bars while a 1 s timer drives the
 * elapsed-time label. Hanging up, the call-end event, a link error or a background event leads to
 * finish, and onDestroy turns streams off, leaves the room and cancels both timers.
 */
package com.midezo.deviceinfo.activity.video_call.bairui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bairuitech.anychat.AnyChatBaseEvent;
import com.bairuitech.anychat.AnyChatCoreSDK;
import com.bairuitech.anychat.AnyChatStateChgEvent;
import com.bairuitech.anychat.AnyChatUserInfoEvent;
import com.bairuitech.anychat.AnyChatVideoCallEvent;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.brvideo.BRManager;
import com.lk.baselibrary.brvideo.core.BaseMethod;
import com.lk.baselibrary.brvideo.core.BussinessCenter;
import com.lk.baselibrary.brvideo.core.ConfigEntity;
import com.lk.baselibrary.brvideo.core.ConfigService;
import com.lk.baselibrary.brvideo.event.BackgroundEvent;
import com.lk.baselibrary.constants.Constants;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the receiver for four AnyChat listener interfaces; initSdk
 * registers this same instance for all four, so SDK callbacks arrive directly on these methods.
 */
public class BairuiVideoActivity extends BasePresenterActivity<BairuiViewPresenter> implements BairuiVideoContract.IView,
        AnyChatBaseEvent, View.OnClickListener, View.OnTouchListener, AnyChatVideoCallEvent, AnyChatUserInfoEvent,
        AnyChatStateChgEvent {

    /**
     * Message codes for mHandler. MSG_CHECKAV arrives every 100 ms from mTimerCheckAv and
     * MSG_TIMEUPDATE every second from mTimerShowVideoTime, so the timer threads never touch views
     * themselves.
     */
    public static final int MSG_CHECKAV = 1;
    public static final int MSG_TIMEUPDATE = 2;
    // 视频参数设置
    public final static int PROGRESSBAR_HEIGHT = 5; // 音量条高度
    private ProgressBar mProgressSelf; // 本地视频音量条
    private ProgressBar mProgressRemote; // 远程视频音量条
    private ImageButton mImgSwitch; // 切换视频源按钮
    private ImageButton mBtnEndSession; // 结束对话按钮
    private SurfaceView mSurfaceSelf; // 本地SurfaceView
    private SurfaceView mSurfaceRemote; // 远程SurfaceView
    private AnyChatCoreSDK anychat; // AnyChatCoreSDK对象
    /**
     * Both flags are reset to false whenever streams are reopened (room entered, user list
     * received, camera switched), so CheckVideoStatus binds the matching surface exactly once
     * after each reopen.
     */
    boolean bSelfVideoOpened = false; // 本地视频是否已经打开
    boolean bOtherVideoOpened = false; // 异地视频是否已经打开
    boolean bVideoViewLoaded = false; // 布局文件中的视频窗口是否已经加载完毕
    /**
     * Handle returned by mVideoHelper.bindVideo; it is replaced in onRestart when the remote
     * surface is bound again.
     */
    int videoIndex = 0; // AnyChatVideoHelper 的ID索引
    /**
     * Parsed from the "device_account" extra; stays 0 when that extra is missing.
     */
    int dwTargetUserId; // 目标用户ID
    private View mViewCallIn, mViewCallOut, mViewCallAccept;
    private String videoTargetImei, videoId;
    private Handler mHandler;
    private TextView mTxtTime, mTxtName;
    private RoundedImageView mRivHeader;
    private Timer mTimerCheckAv, mTimerShowVideoTime;
    private TimerTask mTimerTask;
    private View mVideoView;
    private int mScreenWidth, mScreenHeight;
    private ConfigEntity configEntity;
    private MediaPlayer player;
    /**
     * 0 means this side places the call, 1 means it receives it; at the -1 default initCallView
     * changes neither call-in nor call-out view.
     */
    private int callState = -1;
    private int callType = 0;
    private DeviceInfo deviceInfo;
    /**
     * 是否已进入通话房间
     */
    private volatile boolean isEnterRoom;
    /**
     * Incremented once per MSG_TIMEUPDATE, which starts 100 ms after onCreate, so it counts from
     * when the screen opens, ringing time included.
     */
    int videocallSeconds = 0;
    private Dialog dialog;
    /**
     * reCallRunnable is the online-poll retry loop built in lunchCall and removed in onDestroy.
     */
    private Runnable reCallRunnable, callOutTImeRunnable;
    /**
     * Number of retries already scheduled by reCallRunnable; it caps the polling at five re-posts.
     */
    int reCallTimes = 0;
    /**
     * Set in onCreate and again in requestCall, so for an outgoing call the wait excludes the time
     * spent polling for the target to come online.
     */
    private long waitStartTime;
    /**
     * Whole seconds between waitStartTime and the call-start event, truncated by integer division;
     * for example a start 7400 ms after the request gives 7.
     */
    private long waitSeconds;

    @Override
    public int getTitleText() {
        return R.string.video_call_title;
    }

    /**
     * The init order matters: initSdk must run before initView, which uses anychat.mVideoHelper;
     * initData must precede initView because layout choices depend on callType and dwTargetUserId;
     * initHandler must precede lunchCall and the timers, which post to mHandler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bairui_video);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Lets an incoming call light the screen and show over the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Clears a pending notification by its fixed id before the call screen takes over.
        MyApplication.clearNotify(10010);
        DaggerBairuiVideoComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        titlebarView.setVisibility(View.GONE);
        initSdk();
        initData();
        initView();
        initHandler();
        lunchCall();
        initTimerCheckAv();
        initTimerShowTime();
        EventBus.getDefault().register(this);
        // Covers incoming calls, where requestCall never runs and the wait is measured from screen
        // open.
        waitStartTime = System.currentTimeMillis();
    }

    /**
     * Without a "device_account" extra the activity asks to finish and launches a fixed main
     * activity of another package in a new task; finish only marks the activity to close, so the
     * remaining extras are still read with dwTargetUserId left at 0.
     */
    private void initData() {
        String uperson = getIntent().getStringExtra("device_account");
        if (uperson == null) {
            finish();
            Intent intent1 = new Intent();
            intent1.setComponent(new ComponentName("com.sydetia.studentcard.guard",
                    "com.sydetia.studentcard.guard.activities.main.MainActivity"));
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
        } else {
            // Goes through Double so a value such as "1001.0" parses too; "1001" becomes 1001.0
            // and then 1001, while a non-numeric string throws NumberFormatException.
            dwTargetUserId = (int) (Double.valueOf(uperson).doubleValue());
        }
        callState = getIntent().getIntExtra("call_state", -1);
        callType = getIntent().getIntExtra("call_type", -1);
        videoTargetImei = getIntent().getStringExtra("video_imei");
        // Looks up the stored device by IMEI; the result may be null, which initCallView checks
        // before filling in avatar and name.
        deviceInfo = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(videoTargetImei);
        videoId = getIntent().getStringExtra("video_id");
        Log.e("ANYCHAT", "call state = " + callState);
        Log.e("ANYCHAT", "call type = " + callType);
        Log.e("ANYCHAT", "dwTargetUserId = " + dwTargetUserId);
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // The no-argument Handler binds to the looper of the creating thread; since this runs from
        // onCreate, all timer messages are handled on the main thread, where touching views is
        // allowed.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_CHECKAV:
                        CheckVideoStatus();
                        updateVolume();
                        break;
                    case MSG_TIMEUPDATE:
                        // Post-increment shows the value before counting up, so the first tick
                        // displays 0 seconds.
                        mTxtTime.setText(BaseMethod.getTimeShowString(videocallSeconds++));
                        break;
                }
            }
        };
    }

    private void initView() {
        mRivHeader = (RoundedImageView) findViewById(R.id.riv_header);
        mTxtName = (TextView) findViewById(R.id.txt_name);
        mVideoView = findViewById(R.id.video_session);
        mViewCallIn = findViewById(R.id.view_call_in);
        mViewCallOut = findViewById(R.id.view_call_out);
        mViewCallAccept = findViewById(R.id.view_call_accept);
        mSurfaceSelf = (SurfaceView) findViewById(R.id.surface_local);
        mSurfaceRemote = (SurfaceView) findViewById(R.id.surface_remote);
        mProgressSelf = (ProgressBar) findViewById(R.id.progress_local);
        mProgressRemote = (ProgressBar) findViewById(R.id.progress_remote);
        mImgSwitch = (ImageButton) findViewById(R.id.img_switch);
        mTxtTime = (TextView) findViewById(R.id.txt_time);
        mBtnEndSession = (ImageButton) findViewById(R.id.btn_endsession);
        mBtnEndSession.setOnClickListener(this);
        mImgSwitch.setOnClickListener(this);
        // Tags the remote surface with the target id so the view carries the user it renders.
        mSurfaceRemote.setTag(dwTargetUserId);
        configEntity = ConfigService.LoadConfig(this);
        if (configEntity.videoOverlay != 0) {
            // 本地视频使用overlay显示模式
            mSurfaceSelf.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Only video calls set up capture, rendering and the local preview frame; voice calls skip
        // straight to initCallView.
        if (callType == Constants.VIDEO_CALL) {
            {
                // 本地视频
                if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) { // adnroid视频采集
                    mSurfaceSelf.getHolder().addCallback(AnyChatCoreSDK.mCameraHelper);
                    Log.i("ANYCHAT", "VIDEOCAPTRUE---JAVA");
                }
            }
            {
                // 远程视频
                if (AnyChatCoreSDK.GetSDKOptionInt(83) == 5) {// Java层显示视频
                    // With Java-layer rendering the remote surface is registered with the SDK's
                    // video helper and tied to the target user at once, before any video arrives.
                    videoIndex = anychat.mVideoHelper.bindVideo(mSurfaceRemote.getHolder());
                    anychat.mVideoHelper.SetVideoUser(videoIndex, dwTargetUserId);
                    Log.i("ANYCHAT", "VIDEOSHOW---JAVA");
                }
            }
            final View frame = findViewById(R.id.frame_local_area);
            ViewTreeObserver vto = frame.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (!bVideoViewLoaded) {
                        bVideoViewLoaded = true;
                    }
                }

            });
            // Camera choice: with Java capture and more than one camera it selects capture index
            // 1; otherwise it enumerates capture devices and selects the first whose name contains
            // "Front", doing nothing when one or zero devices are listed.
            if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) { // adnroid视频采集
                if (AnyChatCoreSDK.mCameraHelper.GetCameraNumber() > 1) { //2个以上的摄像头时才显示
                    mImgSwitch.setVisibility(View.VISIBLE);
                    AnyChatCoreSDK.mCameraHelper.SelectVideoCapture(1);
                }
            } else {
                String[] mCapList = anychat.EnumVideoCapture();
                if (mCapList != null && mCapList.length > 1) {
                    mImgSwitch.setVisibility(View.VISIBLE);
                    for (int index = 0; index < mCapList.length; index++) {
                        String capstr = mCapList[index];
                        if (capstr.indexOf("Front") >= 0) {
                            anychat.SelectVideoCapture(capstr);
                            break;
                        }
                    }
                }
            }
            // Initial local frame size: a 720 px wide screen gives 1080 width and 3*1080/4*16/9 =
            // 1440, scaled to 2160 height; adjustLocalVideo later shrinks it to a corner window
            // once the target's video arrives.
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            float mediaWidth = (float) dm.widthPixels;
            mediaWidth = mediaWidth * 1.5f;
            float mediaHeight = 3f * mediaWidth / 4f * 16f / 9f;
            mediaHeight = mediaHeight * 1.5f;
            LinearLayout root = (LinearLayout) findViewById(R.id.frame_local_area);
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) root.getLayoutParams();
            frameParams.width = (int) mediaWidth;
            frameParams.height = (int) mediaHeight;
            frame.setLayoutParams(frameParams);
            Log.e("TAG", "w=" + mediaWidth + ",h=" + mediaHeight);
        }
        // Runs for both call types, so the avatar, name and call-in or call-out view are set even
        // for voice calls.
        initCallView();
        // callState 0 plays the outgoing tone; any other value plays the incoming ring.
        startRing(callState == 0 ? Constants.CALL_OUT : Constants.CALL_IN);
        MyApplication.getInstance().setCallIng(true);
    }

    private void initCallView() {
        mViewCallAccept.setVisibility(View.GONE);
        if (deviceInfo != null) {
            // Falls back to the girl or boy drawable by the stored sex, used both as Picasso
            // placeholder and error image, or shown directly when there is no image URL.
            int headerUrl = deviceInfo.getSex().equals("girl") ? R.drawable.icon_girl_head_portrait : R.drawable.icon_boy_head_portrait;
            if (!TextUtils.isEmpty(deviceInfo.getImage()))
                Picasso.with(this).load(deviceInfo.getImage()).placeholder(headerUrl).error(headerUrl).fit().into(mRivHeader);
            else {
                mRivHeader.setImageResource(headerUrl);
            }
            mTxtName.setText(deviceInfo.getName());
        }
        if (callState == 0) {
            mViewCallIn.setVisibility(View.GONE);
            mViewCallOut.setVisibility(View.VISIBLE);
        } else if (callState == 1) {
            mViewCallIn.setVisibility(View.VISIBLE);
            mViewCallOut.setVisibility(View.GONE);
        }
        // This runs after the camera checks in initView, so for video calls the switch button ends
        // up visible whatever camera count was found.
        if (callType == Constants.VOICE_CALL) {
            mVideoView.setVisibility(View.GONE);
            mImgSwitch.setVisibility(View.GONE);
        } else {
            mVideoView.setVisibility(View.VISIBLE);
            mImgSwitch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the caller sends a request. If the target is offline it re-checks every 3 s: runs at 3,
     * 6, 9, 12 and 15 s re-post themselves while reCallTimes counts 0 to 4, and the run at 18 s,
     * with reCallTimes at 5, requests the call anyway.
     */
    private void lunchCall() {
        if (callState != 0) { // 仅主叫时发起呼叫
            return;
        }
        reCallRunnable = new Runnable() {
            @Override
            public void run() {
                if (BRManager.getInstance().queryRemoteUserOnline(dwTargetUserId)) {
                    requestCall();
                } else {
                    if (reCallTimes++ < 5)
                        mHandler.postDelayed(reCallRunnable, 3000);
                    else {
                        requestCall();
                    }
                }
            }
        };
        if (BRManager.getInstance().queryRemoteUserOnline(dwTargetUserId)) {
            requestCall();
        } else {
            mHandler.postDelayed(reCallRunnable, 3000);
        }
    }

    private void requestCall() {
        waitStartTime = System.currentTimeMillis();
        BussinessCenter.getBussinessCenter();
        // The "video" or "audio" user string tells the callee which kind of call is being
        // requested.
        String userStr = callType == Constants.VIDEO_CALL ? "video" : "audio";
        // 发起呼叫请求
        anychat.VideoCallControl(1,
                dwTargetUserId, 0, 0, 0, userStr);
        Log.d("ANYCHAT", "BRAC_VIDEOCALL_EVENT_REQUEST:" + dwTargetUserId);
    }

    /**
     * Maps the current orientation to adjustLocalVideo; an undefined orientation leaves the layout
     * untouched.
     */
    private void doAdjustLocalVideo() {

        Configuration cf = this.getResources().getConfiguration();
        int ori = cf.orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            adjustLocalVideo(true);
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            adjustLocalVideo(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();



        // With Java-layer rendering the remote surface is bound again after the activity returns
        // from the background, replacing videoIndex with the new handle.
        if (AnyChatCoreSDK.GetSDKOptionInt(83) == 5 && callType == Constants.VIDEO_CALL) {
            videoIndex = anychat.mVideoHelper.bindVideo(mSurfaceRemote.getHolder());
            anychat.mVideoHelper.SetVideoUser(videoIndex, dwTargetUserId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Tear-down mirrors setup: mics and, for video calls, cameras of both users are turned off,
     * the pending online poll is removed so no request goes out after destroy, both timers are
     * cancelled, the room is left, and the activity unregisters from the SDK, BRManager and
     * EventBus and clears the app's in-call flag.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        anychat.UserSpeakControl(-1, 0);
        anychat.UserSpeakControl(dwTargetUserId, 0);
        if (callType == Constants.VIDEO_CALL) {
            anychat.UserCameraControl(-1, 0);
            anychat.UserCameraControl(dwTargetUserId, 0);
        }
        mHandler.removeCallbacks(reCallRunnable);
        mTimerCheckAv.cancel();
        mTimerShowVideoTime.cancel();
        anychat.LeaveRoom(-1);
        anychat.removeEvent(this);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        stopRing();
        BRManager.getInstance().resetEvent();
        MyApplication.getInstance().setCallIng(false);
        EventBus.getDefault().unregister(this);
        Log.e("ANYCHAT", "====On Destroy====");
    }

    /**
     * Reuses the SDK instance if one is already set, then points the SDK callbacks at this
     * activity; the sensor and camera helpers get the application context rather than the
     * activity.
     */
    private void initSdk() {
        if (anychat == null) {
            anychat = AnyChatCoreSDK.getInstance(this);
        }
        anychat.SetBaseEvent(this);
        anychat.SetVideoCallEvent(this);
        anychat.SetUserInfoEvent(this);
        anychat.SetStateChgEvent(this);
        anychat.mSensorHelper.InitSensor(getApplicationContext());
        AnyChatCoreSDK.mCameraHelper.SetContext(getApplicationContext());
        AnyChatCoreSDK.SetSDKOptionInt(249, 1);
    }

    /**
     * The shared mTimerTask field is overwritten by whichever init runs last; each Timer keeps its
     * own task, and cancelling the Timers in onDestroy stops both.
     */
    private void initTimerShowTime() {
        if (mTimerShowVideoTime == null)
            mTimerShowVideoTime = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(MSG_TIMEUPDATE);
            }
        };
        // First tick after 100 ms, then one per second.
        mTimerShowVideoTime.schedule(mTimerTask, 100, 1000);
    }

    private void initTimerCheckAv() {
        if (mTimerCheckAv == null)
            mTimerCheckAv = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(MSG_CHECKAV);
            }
        };
        // First check after 1 s, then every 100 ms.
        mTimerCheckAv.schedule(mTimerTask, 1000, 100);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the end-call control and still falls through to the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 结束通话
            anychat.VideoCallControl(
                    4, dwTargetUserId,
                    0, 0, BussinessCenter.selfUserId, "");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * The player is created only when none exists and loops until stopRing.
     */
    private void startRing(int ringFlage) {
        int resId = -1;
        if (ringFlage == Constants.CALL_OUT) {
            resId = R.raw.basic_tones;
        } else if (ringFlage == Constants.CALL_IN) {
            resId = R.raw.basic_ring;
        }
        if (player == null) {
            player = MediaPlayer.create(this, resId);
        }
        player.setLooping(true);
        player.start();
    }

    /**
     * Stops only while playing, then drops the player so the next startRing creates a fresh one.
     */
    private void stopRing() {
        if (player != null && player.isPlaying()) {
            player.stop();
            player = null;
        }
    }

    /**
     * Resizes the local preview to a corner window and hides the avatar, for video calls only.
     * Portrait example with option 39 at 0 on a 720 px screen: width 720/4 = 180, height 4/3*180 +
     * 5 = 245, scaled by 1.5 to 270 by 367 after truncation. A nonzero option 38 or 39 uses their
     * ratio instead, inverted between landscape and portrait.
     */
    public void adjustLocalVideo(boolean bLand) {
        if (callType != Constants.VIDEO_CALL) {
            return;
        }
        mRivHeader.setVisibility(View.GONE);
        float mediaHeight;
        float mediaWidth;

        // 获取窗口大小
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int nFullWidth = dm.widthPixels;
        mediaWidth = (float) nFullWidth;
        mediaWidth = mediaWidth / 4f;

        LinearLayout root = (LinearLayout) findViewById(R.id.frame_local_area);
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) root.getLayoutParams();

        // 按本地视频宽高设置计算高度
        if (bLand) {
            // 横屏
            if (AnyChatCoreSDK.GetSDKOptionInt(38) != 0) {
                mediaHeight = mediaWidth
                        * (float) AnyChatCoreSDK.GetSDKOptionInt(39)
                        / (float) AnyChatCoreSDK.GetSDKOptionInt(38);
                mediaHeight += PROGRESSBAR_HEIGHT;
            } else {
                mediaHeight = mediaWidth * 3f / 4f;
                mediaHeight += PROGRESSBAR_HEIGHT;
            }
        } else {
            if (AnyChatCoreSDK.GetSDKOptionInt(39) != 0) {
                mediaHeight = mediaWidth
                        * (float) AnyChatCoreSDK.GetSDKOptionInt(38)
                        / (float) AnyChatCoreSDK.GetSDKOptionInt(39);
                mediaHeight += PROGRESSBAR_HEIGHT;
            } else {
                mediaHeight = 4f / 3f * mediaWidth;
                mediaHeight += PROGRESSBAR_HEIGHT;
            }
        }
        mediaWidth *= 1.5f;
        mediaHeight *= 1.5f;

        frameParams.width = (int) mediaWidth;
        frameParams.height = (int) mediaHeight;
        // 显示在右上角
        frameParams.topMargin = 20;
        frameParams.rightMargin = 20;
        root.setLayoutParams(frameParams);
        // Puts the local surface above the remote one so the small preview stays visible over the
        // full-size remote video.
        mSurfaceSelf.setZOrderOnTop(true);
        mSurfaceSelf.setZOrderMediaOverlay(true);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        // 远程视频显示在全屏
        View remoteView = mSurfaceRemote;
        ViewGroup.LayoutParams remoteParams = remoteView.getLayoutParams();

        // Skips the remote resize when screen metrics or layout params are not available.
        if (mScreenWidth == 0 || mScreenHeight == 0 || remoteParams == null)
            return;
        // 平铺填充
        remoteParams.width = mScreenWidth;
        remoteParams.height = mScreenWidth;
        remoteView.setLayoutParams(remoteParams);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Both orientations also re-apply the camera display orientation so capture follows the
        // rotated screen.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 切换为横屏
            adjustLocalVideo(true);
            // 调整采集方向
            AnyChatCoreSDK.mCameraHelper.setCameraDisplayOrientation();
        } else {
            // 切换为竖屏
            adjustLocalVideo(false);
            // 调整采集方向
            AnyChatCoreSDK.mCameraHelper.setCameraDisplayOrientation();
        }

    }

    /**
     * Polled every 100 ms for video calls. A side is bound only when its flag is still false, its
     * camera state reads 2 and its video width is nonzero; binding sets the flag so later polls
     * skip it until a stream reopen clears it again.
     */
    private void CheckVideoStatus()
    {
        if(callType != Constants.VIDEO_CALL)
        {
            return;
        }
        // 检测远程视频是否打开
        if(!bOtherVideoOpened && anychat.GetCameraState(dwTargetUserId) == 2
                && anychat.GetUserVideoWidth(dwTargetUserId) != 0)
        {
            SurfaceHolder holder = mSurfaceRemote.getHolder();
            // When rendering is not done in the Java layer, the surface buffer is fixed to RGB_565
            // at the size reported for the local user before being handed to SetVideoPos.
            if (AnyChatCoreSDK.GetSDKOptionInt(83) != 5) {
                holder.setFormat(PixelFormat.RGB_565);
                holder.setFixedSize(anychat.GetUserVideoWidth(-1), anychat.GetUserVideoHeight(-1));
            }
            Surface surface = holder.getSurface();

            if (AnyChatCoreSDK.GetSDKOptionInt(83) == 5) {
                anychat.mVideoHelper.SetVideoUser(videoIndex,dwTargetUserId);
            }
            else {
                // 设置远程视频显示
                anychat.SetVideoPos(dwTargetUserId, surface, 0, 0, 0, 0);
            }
            bOtherVideoOpened = true;
            Log.e("ANYCHAT","CheckVideoStatus#bOtherVideoOpened = true");
        }

        // 检测本地视频是否打开
        if(!bSelfVideoOpened && anychat.GetCameraState(-1) == 2
                && anychat.GetUserVideoWidth(-1) != 0)
        {
            SurfaceHolder holder = mSurfaceSelf.getHolder();
            if (AnyChatCoreSDK.GetSDKOptionInt(83) != 5) {
                holder.setFormat(PixelFormat.RGB_565);
                holder.setFixedSize(anychat.GetUserVideoWidth(-1), anychat.GetUserVideoHeight(-1));
            }
            Surface surface = holder.getSurface();
            // 设置本地视频显示
            anychat.SetVideoPos(-1, surface, 0, 0, 0, 0);

            bSelfVideoOpened = true;
        }
    }

    /**
     * Runs with every 100 ms check, for both call types, so the bars track the latest speaking
     * volume of each side.
     */
    private void updateVolume()
    {
        // 返回自己当前说话音量
        mProgressSelf.setProgress(anychat.GetUserSpeakVolume(-1));
        // 返回对方当前说话音量
        mProgressRemote.setProgress(anychat.GetUserSpeakVolume(dwTargetUserId));
    }

    /**
     * On a successful login the SDK's id and name for this user are stored in BussinessCenter,
     * where endSession and the back key read selfUserId.
     */
    @Override
    public void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode) {
        if (dwErrorCode == 0) {
            BussinessCenter.selfUserId = dwUserId;
            BussinessCenter.selfUserName = anychat.GetUserName(dwUserId);
        }
    }

    /**
     * On a successful room entry three SDK options are set, then the local camera opens for a
     * video call, or for a voice call the accepted view appears and ringing stops at once, since
     * no video-size event will follow; the mic opens in both cases.
     */
    @Override
    public void OnAnyChatEnterRoomMessage(final int dwRoomId, final int dwErrorCode) {
        if (dwErrorCode == 0) {
            // 进入房间成功，打开本地音视频
            AnyChatCoreSDK.SetSDKOptionInt(98, 0);
            AnyChatCoreSDK.SetSDKOptionInt(107, 0);
            AnyChatCoreSDK.SetSDKOptionInt(35, 1);
            if (callType == Constants.VIDEO_CALL) {
                anychat.UserCameraControl(-1, 1);
            } else {
                mViewCallAccept.setVisibility(View.VISIBLE);
                mViewCallOut.setVisibility(View.GONE);
                mViewCallIn.setVisibility(View.GONE);
                stopRing();
            }
            anychat.UserSpeakControl(-1, 1);
            // Clearing the flag lets the next poll bind the local surface for the newly opened
            // camera.
            bSelfVideoOpened = false;
        }
        Log.e("ANYCHAT", "OnAnyChatEnterRoomMessage dwRoomId = "+dwRoomId+",dwErrorCode = "+dwErrorCode);
    }

    @Override
    public void OnAnyChatUserAtRoomMessage(int dwUserId, boolean bEnter) {
        if (callType == Constants.VIDEO_CALL) {
            anychat.UserCameraControl(dwTargetUserId, 1);
        }
        anychat.UserSpeakControl(dwTargetUserId, 1);
        bOtherVideoOpened = false;
        Log.e("ANYCHAT", "OnAnyChatUserAtRoomMessage:" + dwUserId + ","
                + bEnter);
    }

    /**
     * Closes all streams and marks BRManager as logged out; a zero error only dismisses the
     * dialog, while any other error finishes the activity.
     */
    @Override
    public void OnAnyChatLinkCloseMessage(int dwErrorCode) {
        if (callType == Constants.VIDEO_CALL) {
            anychat.UserCameraControl(-1, 0);
            anychat.UserCameraControl(dwTargetUserId, 0);
        }
        anychat.UserSpeakControl(-1, 0);
        anychat.UserSpeakControl(dwTargetUserId, 0);
        BRManager.getInstance().bLoginSuccess = false;
        if (dwErrorCode == 0) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } else {
            finish();
        }
        Log.e("ANYCHAT", "OnAnyChatLinkCloseMessage:" + dwErrorCode);
    }

    @Override
    public void OnAnyChatOnlineUserMessage(int dwUserNum, int dwRoomId) {
        if (callType == Constants.VIDEO_CALL) {
            anychat.UserCameraControl(dwTargetUserId, 1);
        }
        anychat.UserSpeakControl(dwTargetUserId, 1);
        bOtherVideoOpened = false;
        Log.e("ANYCHAT", "OnAnyChatOnlineUserMessage:dwRoomId=" + dwRoomId
                + ",dwUserNum=" + dwUserNum);
        Log.e("ANYCHAT", "=== dwTargetUserId === " + dwTargetUserId);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnEndSession) {
            endSession(v);
        }
        // Java capture switches cameras through the helper; otherwise the first listed device that
        // differs from the current one is selected, with the camera closed before and reopened
        // after, and bSelfVideoOpened cleared so the new stream gets bound.
        if (v == mImgSwitch) {
            if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) {
                AnyChatCoreSDK.mCameraHelper.SwitchCamera();
            } else {
                String[] enumlist = anychat.EnumVideoCapture();
                String curCapture = anychat.GetCurVideoCapture();
                for (int i = 0; i < enumlist.length; i++) {
                    if (!curCapture.equals(enumlist[i])) {
                        // 关闭本地摄像头
                        anychat.UserCameraControl(-1, 0);
                        // 选择当前选定的视频采集设备
                        anychat.SelectVideoCapture(enumlist[i]);
                        // 打开本地摄像头
                        anychat.UserCameraControl(-1, 1);
                        bSelfVideoOpened = false;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sends the end-call control with this user's id. Before a room is entered the activity
     * finishes at once; after that it stays until the call-end event reaches submitCallTime.
     */
    public void endSession(View v) {
        // 结束通话
        anychat.VideoCallControl(4,
                dwTargetUserId, 0, 0, BussinessCenter.selfUserId, "");
        if(!isEnterRoom)
        {
            finish();
        }
        Log.e("ANYCHAT", "++++++End Session++++++" + dwTargetUserId + ","
                + BussinessCenter.selfUserId);
    }

    /**
     * Sends the answer control; room entry follows only when the call-start event arrives.
     */
    public void answerCall(View v) {
        // 应答呼叫
        anychat.VideoCallControl(
                2, dwTargetUserId, 0, 0,
                0, "");
        Log.e("ANYCHAT", "++++++Answer Call++++++");
    }

    @Override
    public void OnAnyChatVideoCallEvent(int dwEventType, int dwUserId,
                                        int dwErrorCode, int dwFlags, int dwParam, String userStr) {
        // 3: 通话开始, 2: 呼叫应答, 4: 通话结束
        if (dwErrorCode == 0 && dwEventType == 3) {
            Log.e("ANYCHAT","video start room = " + dwParam);
            isEnterRoom = true;
            waitSeconds = (System.currentTimeMillis() - waitStartTime) / 1000;
            anychat.EnterRoom(dwParam, "");
        } else if (dwEventType == 2) {
            if (dwErrorCode != 0) {
                onVideoCallReply(dwErrorCode);
                finish();
            }
        } else if (dwEventType == 4) {
            BussinessCenter.getBussinessCenter().onVideoCallEnd(dwUserId,
                    dwFlags, dwParam, userStr);
            submitCallTime();
        }
        Log.e("ANYCHAT", "OnAnyChatVideoCallEvent = " + dwEventType);
    }

    /**
     * Going to the background ends the call only once a room was entered; before that the event
     * has no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackgroundEvent(BackgroundEvent event) {
        if (isEnterRoom)
            endSession(null);
    }

    /**
     * Maps six SDK error codes to reason strings; any other code leaves reason null and shows no
     * toast.
     */
    private void onVideoCallReply(int errorCode) {
        String reason = null;
        switch (errorCode) {
            case 100105: {
                reason = getString(com.lk.baselibrary.R.string.str_returncode_timeout);
                break;
            }
            case 100101: {
                reason = getString(com.lk.baselibrary.R.string.str_returncode_requestcancel);
                break;
            }
            case 100104: {
                reason = getString(com.lk.baselibrary.R.string.str_returncode_requestrefuse);
                break;
            }
            case 100102: {
                reason = getString(com.lk.baselibrary.R.string.str_returncode_offline);
                break;
            }
            case 100106: {
                reason = getString(com.lk.baselibrary.R.string.str_returncode_disconnect);
                break;
            }
            case 100103: {
                reason = getString(com.lk.baselibrary.R.string.str_returncode_bussiness);
                break;
            }
        }
        if (reason != null)
            BaseMethod.showToast(reason, this);
    }

    @Override
    public void OnAnyChatUserInfoUpdate(int dwUserid, int dwType) {
        // An update with user id 0 and type 0 refreshes BussinessCenter's online friend data.
        if (dwUserid == 0 && dwType == 0) {
            BussinessCenter.getBussinessCenter()
                    .getOnlineFriendDatas();
        }
    }

    @Override
    public void OnAnyChatFriendStatus(int dwUserId, int dwStatus) {
        // Forwards friend status changes to BussinessCenter.
        BussinessCenter.getBussinessCenter().onUserOnlineStatusNotify(dwUserId, dwStatus);
    }

    @Override
    public void OnAnyChatConnectMessage(boolean bSuccess) {

    }

    @Override
    public void OnAnyChatActiveStateChgMessage(int dwUserId, int dwState) {

    }

    @Override
    public void OnAnyChatP2PConnectStateMessage(int dwUserId, int dwState) {

    }

    @Override
    public void OnAnyChatChatModeChgMessage(int dwUserId, boolean bChatMode) {

    }

    @Override
    public void OnAnyChatCameraStateChgMessage(int dwUserId, int dwState) {

    }

    @Override
    public void OnAnyChatMicStateChgMessage(int dwUserId, boolean bOpenState) {

    }

    /**
     * For example 40 counted seconds with a 7 s wait gives callSeconds 33, so the presenter
     * receives the full 40 together with the 7 s wait. When callSeconds is not positive or
     * waitSeconds is 0, as when the start event never came, nothing is submitted and the activity
     * finishes directly.
     */
    public void submitCallTime() {
        MyApplication.getInstance().setCallIng(false);
        int callSeconds = (int)(videocallSeconds - waitSeconds);
        if (callSeconds > 0 && waitSeconds != 0) {
            mPresenter.submitTotalDuration(videoTargetImei, videocallSeconds, videoId, (int) waitSeconds);
        } else {
            uploadComplete();
        }
        LogUtil.e("ANYCHAT", "callSeconds = " + callSeconds);
    }

    @Override
    public void uploadSuccess() {

    }

    @Override
    public void uploadFailed(boolean firstTime) {

    }

    @Override
    public void uploadComplete() {

        // Reached directly from submitCallTime when there is nothing to submit.
        finish();
    }

    @Override
    public void showShortToast(int resId) {
        ToastUtil.toastShort(resId);
    }

    @Override
    public void OnAnyChatVideoSizeChgMessage(int dwUserId, int dwWidth,
                                             int dwHeight) {
        // The first video size for the target is taken as the call being connected: the accepted
        // view replaces the call views, the local preview shrinks to its corner and ringing stops.
        // Size changes for other users are only logged.
        if (dwUserId==dwTargetUserId){
            mViewCallAccept.setVisibility(View.VISIBLE);
            mViewCallOut.setVisibility(View.GONE);
            mViewCallIn.setVisibility(View.GONE);
            doAdjustLocalVideo();
            stopRing();
        }
        Log.e("TAG","userId="+dwUserId+",w="+dwWidth+",h="+dwHeight);
    }
}
