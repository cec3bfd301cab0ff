/*
 * Runs one voice or video call with a device through the Juphoon cloud SDK, from ringing through
 * connection to teardown and duration reporting. onCreate reads the call parameters from the
 * intent and obtains microphone and camera permissions. initCall then shows the incoming or
 * outgoing screen, tunes the SDK and starts the ring tone. Outgoing calls first query whether the
 * target is online and dial only when an EventBus status event says so, retrying every two
 * seconds; answer and remote-finish events then drive dealVideoCanvans or dealVoice and the
 * teardown. RxJava timers count waiting and talking seconds and mirror them into the device's
 * database row, and submitCallTime hands those figures to the presenter, whose uploadSuccess or
 * uploadFailed callback closes the screen.
 */
package com.midezo.deviceinfo.activity.video_call.juphoon;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.juphoon.cloud.JCCall;
import com.juphoon.cloud.JCCallItem;
import com.juphoon.cloud.JCMediaDevice;
import com.juphoon.cloud.JCMediaDeviceVideoCanvas;
import com.cyvabex.cloud.lemon.MtcCallDb;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.customview.MyDragFrameLayout;
import com.midezo.deviceinfo.utils.DisplayUtil;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.WindowDialogActivity;
import com.lk.baselibrary.constants.Constants;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.jcevent.JCallAnswterEvent;
import com.lk.baselibrary.jcevent.JCallRemoteUserStatusEvent;
import com.lk.baselibrary.jcevent.JRemoteFinishEvent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.managers.JCManager;
import com.lk.baselibrary.managers.PhoneStateManager;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.JCCallUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JuPhoonVideoActivity extends BasePresenterActivity<JuPhoonViewPresenter> implements JuPhoonVideoContract.IView, PhoneStateManager.PhoneStateCallback {
    @Inject
    DataCache mDataCache;
    /**
     * Injected DAO manager through which getIntentData, every timer tick and submitCallTime read
     * the device row, so injection must happen before getIntentData runs, as onCreate arranges.
     */
    @Inject
    GreenDaoManager greenDaoManager;
    /**
     * Bottom control bar, shown and hidden together with the call timer text by showControl,
     * initControlTimer and each call-timer tick.
     */
    @BindView(R.id.ll_control_option)
    LinearLayout llControlOption;
    @BindView(R.id.ry_voice_header)
    RoundedImageView rivVoiceHeader;
    @BindView(R.id.tv_voice_name)
    TextView tvVoiceName;
    //callInComing
    @BindView(R.id.ry_call_in_header)
    RoundedImageView rivCallInHeader;
    @BindView(R.id.tv_call_in_title)
    TextView tvCallInTitle;
    @BindView(R.id.iv_call_in_hand_up)
    ImageView ivCallInHandUp;
    @BindView(R.id.iv_call_in_pick_up)
    ImageView ivCallInPickUp;
    @BindView(R.id.iv_hand_down)
    ImageView ivHandDown;
    //callOutGoing
    @BindView(R.id.ry_call_out_header)
    RoundedImageView rivCallOutHeader;
    @BindView(R.id.tv_call_out_title)
    TextView tvCallOutTitle;
    @BindView(R.id.iv_call_out_hand_up)
    ImageView ivCallOutHandUp;
    //relavantVideo
    @BindView(R.id.iv_mute_audio)
    ImageView ivMuteAudio;
    /**
     * Switches camera in video calls; initCall repurposes it as the hands-free toggle for voice
     * calls, and onSwitchCameraClicked branches the same way.
     */
    @BindView(R.id.iv_switvh_camera)
    ImageView ivSwitvhCamera;
    @BindView(R.id.tv_switch_camera)
    TextView tvSwitchCamera;
    //presentContior
    @BindView(R.id.largeWindow)
    FrameLayout largeWindow;
    /**
     * Draggable frame that receives the local camera view once both local and remote canvases
     * exist; the remote view goes into largeWindow.
     */
    @BindView(R.id.smallWindow)
    MyDragFrameLayout smallWindow;
    /**
     * Shows elapsed talk time as formatted by calctime.
     */
    @BindView(R.id.tv_call_expend_timer)
    TextView timeChronometer;

    @BindView(R.id.call_in_layout)
    RelativeLayout callInLayout;
    @BindView(R.id.call_out_layout)
    RelativeLayout callOutLayout;
    @BindView(R.id.android_videos)
    RelativeLayout rlVideos;
    /**
     * Layout shown once a call connects; it also hosts the near-limit tip added by showToastText.
     */
    @BindView(R.id.call_connecting_layout)
    RelativeLayout callConnectingLayout;
    /**
     * Request code shared by every permission request here; onRequestPermissionsResult ignores
     * results with any other code.
     */
    private final static int PERMISSION_REQ_ID = 0x016;
    private final static String LOG_TAG = JuPhoonVideoActivity.class.getSimpleName();
    private String videoTargetImei;
    private String targetCallId;
    private DeviceInfo deviceInfo;
    /**
     * Capture size from the intent; initCall falls back to 640 by 480 when either is 0.
     */
    private int disWidth = 0, disHeight = 0;
    /**
     * Talking seconds counted by the call timer; reset to 0 for outgoing calls on connection, then
     * stored as the video time and submitted.
     */
    int seconds = 0;
    /**
     * Outgoing ring seconds counted by the wait timer; stopCallOutWaitTimer resets it to 0.
     */
    int waitTimeSeconds = 0;
    /**
     * Seconds before an unanswered outgoing call is ended by callOutTImeRunnable; 0 when the
     * intent carries no wait_time.
     */
    private int maxWaitTime = 0;
    /**
     * Talk-time limit in seconds; the call timer ends the call when seconds reaches it. Without a
     * limit_time extra it stays 0.
     */
    private int maxCallTime = 0;
    /**
     * Read by each call-timer tick to hide or show the control bar and timer, so it must agree
     * with what initControlTimer and showControl last did.
     */
    private boolean hideControl = false;

    /**
     * Seconds before maxCallTime at which the limit tip appears, e.g. a limit of 300 gives a tip
     * at second 270.
     */
    private int leaveTintTime = 30;

    private boolean isInCalling = false;//通话是否开始
    private int callDirection = 0;//通话方向
    private int callType = Constants.VIDEO_CALL;//通话类型
    /**
     * Set whenever this side ends the call, so onVideoFinish suppresses the hang-up or reject
     * toast for a termination this side caused.
     */
    private boolean finishByMe = false;
    /*等待时长*/
    private int waitTime = 0;//等待时长
    /*视频通话Id*/
    private String videoId = null;
    /*是否正常结束*/
    private boolean isNormalFinish = true;


    /**
     * Local camera preview; attached first to the ring layout, later moved to smallWindow, and
     * released in removeCanvas.
     */
    private JCMediaDeviceVideoCanvas mLocalCanvas;
    /**
     * Remote render canvas, created in dealVideoCanvans when the peer uploads video and released
     * when the peer stops or in removeCanvas.
     */
    private JCMediaDeviceVideoCanvas mRemoteCanvas;
    /**
     * Each Disposable holds one RxJava timer; every start method disposes the previous instance
     * first so two copies of the same timer never tick together.
     */
    private Disposable callingTimer;
    private Disposable tintToastTimer;
    private TextView timeFinishTint;
    private Disposable waitTimer;
    private Disposable controlTimer;
    /**
     * Main-looper handler created in setVoiceOutInitUi, so it exists once an outgoing call screen
     * has been set up; the outgoing-call branches of onAnswer, dealVideoCanvans and dealVoice rely
     * on it.
     */
    private Handler handler;
    /**
     * callOutTImeRunnable ends an unanswered outgoing call; reCallRunnable re-queries the target's
     * online status. Both are built in onCreate and posted on handler.
     */
    private Runnable callOutTImeRunnable, reCallRunnable;
    /**
     * Ring or tone player; stopRing nulls it so the next startRing builds a fresh one.
     */
    private MediaPlayer player;
    /**
     * Set when a canvas view is added or removed; with both canvases present it triggers moving
     * the views into the large and small windows.
     */
    private boolean change;
    private String account;
    private TelephonyManager telephonyManager;
    private boolean isMuteState;
    /**
     * Permissions denied in the latest result; cleared at each result so denials never carry over.
     */
    private List<String> resfusePerrsions = new ArrayList<>();
    private PhoneStateManager phoneStateManager;
    /**
     * Both permissions are always requested together, even when checkSelfPermission was called for
     * just one of them.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    private static final String TAG = JuPhoonVideoActivity.class.getSimpleName();

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a target IMEI there is no device to load, so the screen closes at once and
        // launches a fixed external main activity component in a new task, cleared to the top,
        // instead.
        if (getIntent().getStringExtra("video_imei") == null){
            finish();
            Log.d(TAG, "initCall: jdoe062521");
            Intent intent = new Intent();
            ComponentName component = new ComponentName("com.sydetia.studentcard.guard",
                    "com.sydetia.studentcard.guard.activities.main.MainActivity");
            intent.setComponent(component);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }
        setContentView(R.layout.activity_ju_phoon_video);
        // Registration precedes getIntentData and initCall so answer, finish and status events
        // posted during setup can reach this screen; onDestroy unregisters.
        EventBus.getDefault().register(this);
        /*禁止屏幕旋转*/
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Full screen, kept awake, and shown over the lock screen with the keyguard dismissed and
        // the screen turned on, so a call can appear on a locked device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(8);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Binding must happen here because the visibility calls below and initCall touch the bound
        // views.
        ButterKnife.bind(this);
        //注入dagger
        DaggerJuPhoonVideoComponent.builder().appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this)).baseModule(new BaseModule())
                .build().inject(this);
        //清除通知
        MyApplication.clearNotify(10010);
        // titlebarView comes from the base activity; all three call layouts start hidden and
        // initCall reveals the one for this direction.
        titlebarView.setVisibility(View.GONE);
        callConnectingLayout.setVisibility(View.GONE);
        callInLayout.setVisibility(View.GONE);
        callOutLayout.setVisibility(View.GONE);
        //获取数据
        getIntentData();
        // Fires maxWaitTime seconds after the outgoing screen appears unless dealVideoCanvans or
        // dealVoice removes it on connection; it toasts, terminates the active call and submits
        // the wait time on the UI thread.
        callOutTImeRunnable = new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToast(deviceInfo.getName() + getString(R.string.not_answer));
                        JCManager.getInstance().call.term(JCCallUtils.getActiveCall(), 0, null);
                        finishByMe = true;
                        submitCallTime();
                    }
                });
            }
        };
        // Retry step for an offline target: asks the SDK for the target's status again, whose
        // reply arrives as a JCallRemoteUserStatusEvent in onQueryRemoteUserStatus. Skipped when
        // no device account was passed or the SDK account is missing.
        reCallRunnable = new Runnable() {
            @Override
            public void run() {
                if (targetCallId != null && !targetCallId.isEmpty()) {
                    List<String> cids = new ArrayList<>();
                    cids.add(targetCallId);
                    if (JCManager.getInstance().account != null) {
                        JCManager.getInstance().account.queryUserStatus(cids);
                    }
                }
            }
        };
        //电话管理
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateManager = new PhoneStateManager(this);
        telephonyManager.listen(phoneStateManager, PhoneStateListener.LISTEN_CALL_STATE);
        phoneStateManager.addStateCallback(this);
        // Video calls need microphone and camera, voice calls only the microphone; if a check
        // fails the request is sent and initCall runs later from onRequestPermissionsResult. Any
        // other call type never starts a call.
        if (callType == Constants.VIDEO_CALL) {
            // The && short-circuits: when audio is missing the camera is not checked, but the
            // single request covers both.
            if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID) && checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID)) {
                initCall();
            }
        } else if (callType == Constants.VOICE_CALL) {
            if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID)) {
                initCall();
            }
        }
    }

    /*初始化通话*/
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initCall() {
        // Marks the app as in a call; submitCallTime clears the flag.
        MyApplication.getInstance().setCallIng(true);
        JCMediaDevice mediaDevice = JCManager.getInstance().mediaDevice;
        if (mediaDevice != null) {
            LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++camera:" + JCManager.getInstance().mediaDevice.isCameraOpen());
            JCManager.getInstance().mediaDevice.enableSpeaker(true);
            JCManager.getInstance().mediaDevice.isSpeakerOn();
        }
        Log.d(TAG, "initCall: jdoe06241");
        // Defaults to the girl icon and switches to the boy icon only when a stored device has a
        // sex other than "girl".
        int headImage = R.drawable.icon_girl_head_portrait;
        if (deviceInfo != null) {
            if (deviceInfo.getSex().equals("girl")) {
                headImage = R.drawable.icon_girl_head_portrait;
            } else {
                headImage = R.drawable.icon_boy_head_portrait;
            }
        }
        /*视频通话*/
        if (Constants.VIDEO_CALL == callType) {
            if (mediaDevice != null) {
                JCManager.getInstance().mediaDevice.setVideoAngle(0);
            }
            // Either missing dimension replaces both, e.g. 720 by 0 becomes 640 by 480.
            if (disWidth == 0 || disHeight == 0) {
                disWidth = 640;
                disHeight = 480;
            }
            if (mediaDevice != null) {
                JCManager.getInstance().mediaDevice.setScreenCaptureProperty(disWidth, disHeight, 10);
            }
            // A direction other than CALL_OUT or CALL_IN shows no call layout but still rings.
            if (callDirection == Constants.CALL_OUT) {
                setVideoOutInitUi(headImage);
            } else if (callDirection == Constants.CALL_IN) {
                setVideoInInitUi(headImage);
            }
        } else if (Constants.VOICE_CALL == callType) {
            /*语音通话*/
            ivSwitvhCamera.setImageResource(R.drawable.icon_video_put_outside);
            tvSwitchCamera.setText(R.string.hands_free);
            if (callDirection == Constants.CALL_OUT) {
                setVoiceOutInitUi(headImage);
            } else if (callDirection == Constants.CALL_IN) {
                ivCallInPickUp.setImageResource(R.drawable.icon_video_pickup);
                setVoiceInInitUi(headImage);
            }
        }
        // Codec and video tuning is applied only when the SDK has a media device.
        if (mediaDevice != null) {
            savePower();
        }
        startRing(callDirection);
    }

    /*设置呼入通话初始Ui*/
    private void setVoiceInInitUi(int headImage) {
        // Shared by voice and video incoming calls; the voice background is applied only for
        // voice, leaving the local preview visible behind video calls. The title combines the call
        // kind and the device name.
        callInLayout.setVisibility(View.VISIBLE);
        callOutLayout.setVisibility(View.GONE);
        callConnectingLayout.setVisibility(View.GONE);
        if (callType == Constants.VOICE_CALL) {
            callInLayout.setBackgroundColor(getResources().getColor(R.color.color_voice_call_bg));
        }
        String callType = getString(this.callType == Constants.VIDEO_CALL ? R.string.video : R.string.audio);
        tvCallInTitle.setText(String.format(getString(R.string.fmt_call_prompt), callType, deviceInfo.getName()));
        // The remote image uses the portrait as placeholder and error fallback, so a failed
        // download still shows a head.
        if (!TextUtils.isEmpty(deviceInfo.getImage())) {
            Picasso.with(this).load(deviceInfo.getImage()).placeholder(headImage).error(headImage).fit().into(rivCallInHeader);
        } else {
            rivCallInHeader.setImageResource(headImage);
        }
    }

    /*设置呼出通话初始Ui*/
    private void setVoiceOutInitUi(int headImage) {
        // Dialling is deferred: the reply to this status query arrives in onQueryRemoteUserStatus,
        // which places the call when the target is online.
        List<String> cids = new ArrayList<>();
        cids.add(targetCallId);
        JCManager.getInstance().account.queryUserStatus(cids);
        callInLayout.setVisibility(View.GONE);
        callOutLayout.setVisibility(View.VISIBLE);
        callConnectingLayout.setVisibility(View.GONE);
        if (callType == Constants.VOICE_CALL) {
            callOutLayout.setBackgroundColor(getResources().getColor(R.color.color_voice_call_bg));
        }
        if (!TextUtils.isEmpty(deviceInfo.getImage())) {
            Picasso.with(this).load(deviceInfo.getImage()).placeholder(headImage).error(headImage).fit().into(rivCallOutHeader);
        } else {
            rivCallOutHeader.setImageResource(headImage);
        }
        tvCallOutTitle.setText(R.string.calling_request);
        // The no-answer timeout is posted in milliseconds, e.g. wait_time 45 becomes 45000; with
        // wait_time 0 it runs on the next main-loop pass.
        handler = new Handler(context.getMainLooper());
        handler.postDelayed(callOutTImeRunnable, maxWaitTime * 1000);
    }

    /*设置视频通话呼出初始Ui*/
    private void setVideoOutInitUi(int headImage) {
        // Only outgoing video calls start the wait timer. The preview is inserted at index 0 so
        // the ring controls in the layout draw over it.
        startCallOutWaitTimer();
        mLocalCanvas = JCManager.getInstance().mediaDevice.startCameraVideo(0);
        if (mLocalCanvas != null) {
            mLocalCanvas.getVideoView().setZOrderMediaOverlay(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mLocalCanvas.getVideoView().setId(View.generateViewId());
            }
            callOutLayout.addView(mLocalCanvas.getVideoView(), 0);
            change = true;
        }
        setVoiceOutInitUi(headImage);
    }

    /*设置视频通话呼入初始UI*/
    private void setVideoInInitUi(int headImage) {
        // Same preview setup as the outgoing case, but no wait timer starts for incoming calls.
        mLocalCanvas = JCManager.getInstance().mediaDevice.startCameraVideo(0);
        if (mLocalCanvas != null) {
            mLocalCanvas.getVideoView().setZOrderMediaOverlay(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mLocalCanvas.getVideoView().setId(View.generateViewId());
            }
            callInLayout.addView(mLocalCanvas.getVideoView(), 0);
            change = true;
        }
        setVoiceInInitUi(headImage);
    }

    private void savePower() {
        // Configures the SDK's call database: among the audio codecs only AMR stays enabled and
        // gets priority 0, VP8 is enabled for video, and the video send and capture frame-rate
        // values are set to 10 with ARS on.
        MtcCallDb.Mtc_CallDbSetAnUsePresetVideoParams(false);
        MtcCallDb.Mtc_CallDbSetAudioCodecEnable("PCMU", false);
        MtcCallDb.Mtc_CallDbSetAudioCodecEnable("G722", false);
        MtcCallDb.Mtc_CallDbSetAudioCodecEnable("AMR-WB", false);
        MtcCallDb.Mtc_CallDbSetAudioCodecEnable("PCMA", false);
        MtcCallDb.Mtc_CallDbSetAudioCodecEnable("iLBC", false);
        MtcCallDb.Mtc_CallDbSetAudioCodecEnable("opus", false);
        MtcCallDb.Mtc_CallDbSetAudioCodecEnable("AMR", true);
        MtcCallDb.Mtc_CallDbSetAudioCodecEnable("G729", false);
        MtcCallDb.Mtc_CallDbSetAudioCodecByPriority("AMR", (short) 0);
        MtcCallDb.Mtc_CallDbSetVideoCodecEnable("VP8", true);

        MtcCallDb.Mtc_CallDbSetArsEnable(true);                                     //开启语音ARS
        MtcCallDb.Mtc_CallDbSetRxAnrEnable(false);
        MtcCallDb.Mtc_CallDbSetSrtpCryptoType(0);                                   //设置SRTP加密类型
        MtcCallDb.Mtc_CallDbSetAecMode((short) 4);
        MtcCallDb.Mtc_CallDbSetResolutionControl(false);
        MtcCallDb.Mtc_CallDbSetVideoArs(true);
        MtcCallDb.Mtc_CallDbSetAnVideoSendFramerate(10);
        MtcCallDb.Mtc_CallDbSetVideoRedFec(false);
        MtcCallDb.Mtc_CallDbSetVideoFramerate(10);
        MtcCallDb.Mtc_CallDbSetAnVideoRecvResolution(352, 288);
        MtcCallDb.Mtc_CallDbSetVideoArsParm(80 * 1000, 10 * 1000, 0, 0);
        MtcCallDb.Mtc_CallDbSetVideoArsFixBitrate(50);
        MtcCallDb.Mtc_CallDbSetAnVideoRecvResolution(MyApplication.getScreenHeight(), MyApplication.getScreenWidth());
        MtcCallDb.Mtc_CallDbSetFullScreen(false);
    }

    /*播放音频*/
    private void startRing(int direction) {
        // Outgoing calls play the tone, incoming calls the ring, any other direction the tone; the
        // sound loops until stopRing.
        int ringId = R.raw.basic_tones;
        if (direction == Constants.CALL_OUT) {
            ringId = R.raw.basic_tones;
        } else if (direction == Constants.CALL_IN) {
            ringId = R.raw.basic_ring;
        }
        // An existing player is reused as is, so its sound is the one chosen when it was created.
        if (player == null) {
            player = MediaPlayer.create(this, ringId);
        }
        player.setLooping(true);
        player.start();
    }

    /*停止播放音频*/
    private void stopRing() {
        // Only a playing player is stopped and dropped; nulling matters because a stopped
        // MediaPlayer cannot start again without being prepared, and startRing creates a new one
        // when the field is null.
        if (player != null && player.isPlaying()) {
            player.stop();
            player = null;
        }
    }

    @Override
    public int getTitleText() {
        return R.string.video_call_title;
    }

    /*获取界面参数*/
    private void getIntentData() {
        // call_direction defaults to -1, matching neither direction, and call_type to a video
        // call; the device row is loaded by IMEI from a new DAO session and is null when no row
        // exists.
        callDirection = getIntent().getIntExtra("call_direction", -1);
        callType = getIntent().getIntExtra("call_type", Constants.VIDEO_CALL);
        disWidth = getIntent().getIntExtra("dis_width", 0);
        disHeight = getIntent().getIntExtra("dis_height", 0);
        maxWaitTime = getIntent().getIntExtra("wait_time", 0);
        maxCallTime = getIntent().getIntExtra("limit_time", 0);
        videoTargetImei = getIntent().getStringExtra("video_imei");
        account = getIntent().getStringExtra("user_account");
        deviceInfo = greenDaoManager.getNewSession().getDeviceInfoDao().load(videoTargetImei);
        targetCallId = getIntent().getStringExtra("device_account");
        videoId = getIntent().getStringExtra("video_id");
        if (ApkUtils.isApkInDebug(context)) {
            LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++通话类型：" + (callDirection == Constants.CALL_OUT ? "手机——》设备" : "设备——》手机"));
            LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++分辨率width：" + disWidth);
            LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++分辨率height：" + disHeight);
            LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++等待时长：" + maxWaitTime);
            LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++最长通话时间：" + maxCallTime);
            LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++通话对象：" + videoTargetImei);
            LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++通话对象Id：" + targetCallId);
        }
    }

    /**
     * Returns true when the single permission is granted; otherwise requests the whole
     * REQUESTED_PERMISSIONS array and returns false, leaving the outcome to
     * onRequestPermissionsResult.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        LogUtil.i(LOG_TAG, "checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            LogUtil.i(LOG_TAG, "request " + permission + " " + requestCode);
            ActivityCompat.requestPermissions(this,
                    REQUESTED_PERMISSIONS,
                    requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtil.i(LOG_TAG, "onRequestPermissionsResult " + grantResults[0] + " " + requestCode);
        if (requestCode == PERMISSION_REQ_ID) {
            resfusePerrsions.clear();
            // Pairs each result with its permission by index to collect the denied ones.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    resfusePerrsions.add(permissions[i]);
                }
            }
            // Any denial ends the attempt: a dialog activity lists the missing permissions, the
            // active call is terminated and the duration submitted, whose callbacks close the
            // screen.
            if (resfusePerrsions.size() != 0) {
                this.finishByMe = true;
                int tintId = callType == Constants.VIDEO_CALL ? R.string.reject_audio_permission : R.string.reject_video_permission;
                StringBuilder stringBuilder = new StringBuilder(getString(tintId));
                Bundle bundle = new Bundle();
                for (String permission : resfusePerrsions) {
                    if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                        stringBuilder.append(getString(R.string.audio_permission));
                    } else if (permission.equals(Manifest.permission.CAMERA)) {
                        stringBuilder.append(getString(R.string.camera_permission));
                    }
                }
                String toString = stringBuilder.toString();
                // The message is cut at its last "、" and ends with "!", dropping whatever followed
                // that separator.
                bundle.putString("tint", toString.substring(0, toString.lastIndexOf("、")) + "!");
                WindowDialogActivity.openWindowActivity(MyApplication.getContext(), "callRefuse", bundle,
                        null, null);
                JCManager.getInstance().call.term(JCCallUtils.getActiveCall(), 0, null);
                if (callDirection == Constants.CALL_IN) {
                    submitCallTime();
                } else {
                    submitCallTime();
                }
            } else {
                // All granted: start the call now that initCall can open the devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    initCall();
                }
            }
        }
    }

    /*设置手机挂断点击事件*/
    @OnClick(R.id.iv_call_out_hand_up)
    public void onAppHandUp() {
        // Outgoing hang-up acts only before connection; once isInCalling is set, the in-call
        // hang-up button handles it.
        if (!isInCalling) {
            stopRing();
            JCManager.getInstance().call.term(JCCallUtils.getActiveCall(), 0, null);
            finishByMe = true;
            isInCalling = false;
            submitCallTime();
        }
    }

    /*设置音频静音需求*/
    @OnClick(R.id.iv_mute_audio)
    public void onLocalAudioMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        // The button's selected state mirrors mute, and isMuteState records the same state.
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.setImageResource(R.drawable.icon_video_mute);
            try {
                JCManager.getInstance().call.mute(JCCallUtils.getActiveCall());
            } catch (Exception e) {
                e.printStackTrace();
            }
            isMuteState = false;
        } else {
            iv.setSelected(true);
            iv.setImageResource(R.drawable.icon_video_mute_1);
            JCManager.getInstance().call.mute(JCCallUtils.getActiveCall());
            isMuteState = true;
        }
    }

    /*切换摄像头*/
    @OnClick(R.id.iv_switvh_camera)
    public void onSwitchCameraClicked(View view) {
        // For voice calls the speaker is flipped and the icon is redrawn from the state the SDK
        // reports after the flip.
        if (callType == Constants.VIDEO_CALL) {
            JCManager.getInstance().mediaDevice.switchCamera();
        } else {
            JCManager.getInstance().mediaDevice.enableSpeaker(!JCManager.getInstance().mediaDevice.isSpeakerOn());
            ivSwitvhCamera.setImageResource(JCManager.getInstance().mediaDevice.isSpeakerOn() ? R.drawable.icon_video_put_outside_1 : R.drawable.icon_video_put_outside);
        }
    }

    /*挂断结束通话*/
    @OnClick(R.id.iv_hand_down)
    public void onEncCallClicked(View view) {
        // Acts only during a connected call.
        if (isInCalling) {
            JCManager.getInstance().call.term(JCCallUtils.getActiveCall(), 0, null);
            isInCalling = false;
            finishByMe = true;
            submitCallTime();
            // When an earlier upload failed with isNormalFinish false and the talk time already
            // passed the limit, the screen closes here without waiting for the presenter.
            if (!isNormalFinish && seconds > maxCallTime) {
                stopTimer();
                setResult(RESULT_OK);
                isInCalling = false;
                finishSelf();
            }
        }
    }

    /*呼入手机点击挂断*/
    @OnClick(R.id.iv_call_in_hand_up)
    public void onCallInHandUp() {
        // Declining an incoming call still submits, so a call-in with zero talk seconds finishes
        // through uploadSuccess.
        JCManager.getInstance().call.term(JCCallUtils.getActiveCall(), 0, null);
        isInCalling = false;
        finishByMe = true;
        submitCallTime();
    }

    @OnClick(R.id.iv_call_in_pick_up)
    public void onCallInPickUp() {
        // Only answers; the UI switches when the answer event reaches onAnswer.
        stopRing();
        JCManager.getInstance().call.answer(JCCallUtils.getActiveCall(), true);
    }

    @OnClick(R.id.android_videos)
    public void showControl() {
        // In a video call a tap shows the controls during a connected call and restarts the
        // ten-second hide timer; hideControl false keeps the next call-timer tick from hiding them
        // again.
        if (callType == Constants.VIDEO_CALL) {
            if (controlTimer != null) {
                controlTimer.dispose();
            }
            if (isInCalling) {
                llControlOption.setVisibility(View.VISIBLE);
                timeChronometer.setVisibility(View.VISIBLE);
            }
            initControlTimer();
            hideControl = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes a ringing outgoing or connected call: those go to the home screen and
        // keep running. An unanswered incoming call, or an unknown direction, is submitted, which
        // ends the screen.
        if (callDirection == Constants.CALL_IN && !isInCalling) {
            submitCallTime();
        } else if (callDirection == Constants.CALL_OUT && !isInCalling) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            startActivity(intent);
        } else if (isInCalling) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            startActivity(intent);
        } else {
            submitCallTime();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /*开始等待定时器*/
    private void startCallOutWaitTimer() {
        if (waitTimer != null) {
            waitTimer.dispose();
        }
        // Ticks each second on the main thread. It shows calctime(seconds), still 0 before
        // connection, and copies the wait time into the device row while its video model name is
        // "1", so the stored row tracks the ring as it runs.
        waitTimer = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        waitTimeSeconds++;
                        if (callDirection == Constants.CALL_OUT && !isInCalling) {
                            waitTime = waitTimeSeconds;
                            hideControl = true;
                        }
                        timeChronometer.setText(calctime(seconds));
                        DeviceInfo deviceInfo = greenDaoManager.getSession().getDeviceInfoDao().load(JuPhoonVideoActivity.this.deviceInfo.getImei());
                        if (deviceInfo != null && "1".equals(deviceInfo.getVideoModelName())) {
                            if (isInCalling) {
                                deviceInfo.setVideoTime(seconds);
                            }
                            deviceInfo.setVideoId(videoId);
                            deviceInfo.setWaitDuration(waitTime);
                            greenDaoManager.getSession().update(deviceInfo);
                        }
                    }
                });
    }

    /*停止等待定时器*/
    private void stopCallOutWaitTimer() {
        // Resetting the counter means a later start counts the wait from zero.
        if (waitTimer != null) {
            waitTimer.dispose();
        }
        waitTimeSeconds = 0;
    }

    /*开始通话定时器*/
    private void startCallTimer() {
        if (callingTimer != null) {
            callingTimer.dispose();
        }
        // Each tick adds a second, updates the timer text, fires the limit tip once, ends the call
        // at the limit, applies hideControl and mirrors the figures into the device row.
        callingTimer = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        seconds++;
                        if (callDirection == Constants.CALL_OUT && !isInCalling) {
                            waitTime = seconds;
                            hideControl = true;
                        }
                        timeChronometer.setText(calctime(seconds));
                        // Exact equality makes the tip fire once, e.g. with maxCallTime 300 at
                        // second 270; when maxCallTime is 30 or less the target is never reached.
                        if (seconds == (maxCallTime - leaveTintTime)) {
                            // observeOn already delivers on the main thread, so runOnUiThread runs
                            // this block at once.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (callConnectingLayout != null) {
                                        String callType = getString(JuPhoonVideoActivity.this.callType == Constants.VIDEO_CALL ? R.string.video : R.string.audio);
                                        timeFinishTint = showToastText(String.format(getString(R.string.fmt_high_temp_prompt), callType), callConnectingLayout);
                                        setHideToast(timeFinishTint);
                                    }
                                }
                            });
                        }
                        // With maxCallTime 0 the first tick already meets this test. A normal
                        // finish terminates and submits; after a failed upload the screen simply
                        // closes.
                        if (seconds >= maxCallTime) {
                            if (isNormalFinish) {
                                JCManager.getInstance().call.term(JCCallUtils.getActiveCall(), 0, null);
                                finishByMe = true;
                                submitCallTime();
                            } else {
                                setResult(RESULT_OK);
                                isInCalling = false;
                                stopTimer();
                                finishSelf();
                            }
                        }
                        if (hideControl) {
                            timeChronometer.setVisibility(View.GONE);
                            llControlOption.setVisibility(View.GONE);
                        } else {
                            timeChronometer.setVisibility(View.VISIBLE);
                            llControlOption.setVisibility(View.VISIBLE);
                        }
                        DeviceInfo deviceInfo = greenDaoManager.getSession().getDeviceInfoDao().load(JuPhoonVideoActivity.this.deviceInfo.getImei());
                        if (deviceInfo != null && "1".equals(deviceInfo.getVideoModelName())) {
                            if (isInCalling) {
                                deviceInfo.setVideoTime(seconds);
                            }
                            deviceInfo.setVideoId(videoId);
                            deviceInfo.setWaitDuration(waitTime);
                            greenDaoManager.getSession().update(deviceInfo);
                        }
                    }
                });
    }

    /*结束通话计时*/
    public void stopTimer() {
        if (callingTimer != null) {
            callingTimer.dispose();
        }
    }

    /*计算时间*/
    private String calctime(int totalSecond) {
        // Formats seconds as mm:ss below one hour and hh:mm:ss from one hour on, each part padded
        // to two digits; e.g. 5 gives "00:05", 65 gives "01:05", 3725 gives "01:02:05", 36000
        // gives "10:00:00".
        int houre = totalSecond / 3600;
        int minute = totalSecond / 60;
        int second = totalSecond % 60;
        // From one hour on, minutes and seconds come from the remainder after whole hours; 3725
        // leaves 125, that is 2 minutes 5 seconds.
        if (houre > 0) {
            minute = (totalSecond % 3600) / 60;
            second = (totalSecond % 3600) % 60;
        }
        Log.d("timeCalc", "secondS: " + totalSecond + " hour：" + houre + " minute:" + minute + " second：" + second);
        if (houre >= 10) {
            if (minute < 10) {
                if (second < 10) {
                    return houre + ":0" + minute + ":0" + second;
                } else {
                    return houre + ":0" + minute + ":" + second;
                }
            } else {
                if (second < 10) {
                    return houre + ":" + minute + ":0" + second;
                } else {
                    return houre + ":" + minute + ":" + second;
                }
            }
        } else {
            if (houre <= 0) {
                if (minute < 10) {
                    if (minute == 0) {
                        if (second < 10) {
                            return "00:0" + second;
                        } else {
                            return "00:" + second;
                        }
                    } else {
                        if (second < 10) {
                            return "0" + minute + ":0" + second;
                        } else {
                            return "0" + minute + ":" + second;
                        }
                    }
                } else {
                    if (second < 10) {
                        return minute + ":0" + second;
                    } else {
                        return minute + ":" + second;
                    }
                }
            } else {
                if (minute < 10) {
                    if (second < 10) {
                        return "0" + houre + ":0" + minute + ":0" + second;
                    } else {
                        return "0" + houre + ":0" + minute + ":" + second;
                    }
                } else {
                    if (second < 10) {
                        return "0" + houre + ":" + minute + ":0" + second;
                    } else {
                        return "0" + houre + ":" + minute + ":" + second;
                    }
                }
            }
        }
    }

    /*20s隐藏提示*/
    private void setHideToast(final TextView tv) {
        // Only one pending removal exists; a new tip cancels the old timer. After 20 seconds the
        // tip fades, hides and is detached from callConnectingLayout, where showToastText put it.
        if (tintToastTimer != null) tintToastTimer.dispose();
        tintToastTimer = Observable.timer(20, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (tv != null) {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                            tv.startAnimation(alphaAnimation);
                            tv.setVisibility(View.GONE);
                            callConnectingLayout.removeView(tv);
                        }
                    }
                });
    }

    /*隐藏控制条*/
    private void initControlTimer() {
        if (controlTimer != null) {
            controlTimer.dispose();
        }
        // After 10 seconds without taps the control bar and timer hide, and hideControl true keeps
        // later call-timer ticks from showing them.
        controlTimer = Observable.timer(10, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        llControlOption.setVisibility(View.GONE);
                        timeChronometer.setVisibility(View.GONE);
                        hideControl = true;
                    }
                });
    }

    /*显示提示*/
    public TextView showToastText(String text, ViewGroup viewGroup) {
        // Builds a tip centred at the bottom with 40 dp side and bottom margins, fades it in and
        // returns it so the caller can remove it; viewGroup must be a RelativeLayout for these
        // placement rules to apply.
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setBackground(getResources().getDrawable(R.drawable.shape_toast_bg));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.bottomMargin = DisplayUtil.dip2px(this, 40);
        params.leftMargin = DisplayUtil.dip2px(this, 40);
        params.rightMargin = DisplayUtil.dip2px(this, 40);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        viewGroup.addView(tv, params);
        tv.setVisibility(View.VISIBLE);
        tv.startAnimation(new AlphaAnimation(0, 1));
        // 渐变动画  起始透明度, 结束透明度
        return tv;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ring, the timers, the pending no-answer timeout, the EventBus subscription,
        // camera capture and the phone-state callback.
        if (player != null && player.isPlaying()) {
            stopRing();
        }
        if (controlTimer != null) controlTimer.dispose();
        if (callingTimer != null) callingTimer.dispose();
        if (tintToastTimer != null) tintToastTimer.dispose();
        if (handler != null && callOutTImeRunnable != null) handler.removeCallbacks(callOutTImeRunnable);
        stopCallOutWaitTimer();
        EventBus.getDefault().unregister(this);
        if (JCManager.getInstance().mediaDevice != null) {
            JCManager.getInstance().mediaDevice.stopCamera();
        }
        if (phoneStateManager != null) {
            phoneStateManager.removeStateCallback(this);
        }
    }

    /*处理接听后的视频画布*/
    private void dealVideoCanvans(JCCallItem callItem) {
        // Runs when a video call connects: the local preview leaves the ring layout, the no-answer
        // timeout is cancelled for outgoing calls, and the connected layout appears.
        stopRing();
        isInCalling = true;
        if (callDirection == Constants.CALL_OUT) {
            callOutLayout.removeView(mLocalCanvas.getVideoView());
            handler.removeCallbacks(callOutTImeRunnable);
        } else if (callDirection == Constants.CALL_IN) {
            callInLayout.removeView(mLocalCanvas.getVideoView());

        }
        callOutLayout.setVisibility(View.GONE);
        callInLayout.setVisibility(View.GONE);
        callConnectingLayout.setVisibility(View.VISIBLE);
        // Remote video is toggled only when the item's state is 3: a canvas starts at the item's
        // render id if the peer uploads video and none exists, or is stopped and removed if it
        // exists and the peer stopped uploading.
        if (callItem.getState() == 3) {
            if (mRemoteCanvas == null) {
                /*远端渲染开启*/
                if (callItem.getUploadVideoStreamOther()) {
                    mRemoteCanvas = JCManager.getInstance().mediaDevice.startVideo(callItem.getRenderId(), 1);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        mRemoteCanvas.getVideoView().setId(View.generateViewId());
                    }
                    rlVideos.addView(mRemoteCanvas.getVideoView(), 0);
                    change = true;
                }
            } else {
                if (!callItem.getUploadVideoStreamOther()) { // 关闭
                    JCManager.getInstance().mediaDevice.stopVideo(mRemoteCanvas);
                    rlVideos.removeView(mRemoteCanvas.getVideoView());
                    mRemoteCanvas = null;
                    change = true;
                }
            }
        }
        // Once both canvases exist the views move out of rlVideos: remote to the large window,
        // local to the draggable small window with media-overlay Z order so it draws above the
        // remote surface.
        if (change && mLocalCanvas != null && mRemoteCanvas != null) {
            smallWindow.setVisibility(View.VISIBLE);
            largeWindow.setVisibility(View.VISIBLE);
            rlVideos.removeView(mLocalCanvas.getVideoView());
            rlVideos.removeView(mRemoteCanvas.getVideoView());
            largeWindow.addView(mRemoteCanvas.getVideoView());
            mLocalCanvas.getVideoView().setZOrderMediaOverlay(true);
            smallWindow.addView(mLocalCanvas.getVideoView());
        }
        // Outgoing calls stop the wait timer and restart the talk counter at 0 with controls
        // shown; then the speaker is turned on and the call and control-hide timers start.
        if (isInCalling) {
            if (callDirection == Constants.CALL_OUT) {
                stopCallOutWaitTimer();
                seconds = 0;
                hideControl = false;
            }
            JCManager.getInstance().mediaDevice.enableSpeaker(true);
            startCallTimer();
            initControlTimer();
        }
    }

    /*移除渲染设备*/
    private void removeCanvas() {
        // Render views are detached and stopped before camera capture stops, and the fields are
        // nulled so later calls skip them.
        if (mLocalCanvas != null) {
            rlVideos.removeView(mLocalCanvas.getVideoView());
            JCManager.getInstance().mediaDevice.stopVideo(mLocalCanvas); // 停止渲染
            mLocalCanvas = null;
        }
        if (mRemoteCanvas != null) {
            rlVideos.removeView(mRemoteCanvas.getVideoView());
            JCManager.getInstance().mediaDevice.stopVideo(mRemoteCanvas); // 停止渲染
            mRemoteCanvas = null;
        }
        JCManager.getInstance().mediaDevice.stopCamera(); // 停止采集
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoFinish(JRemoteFinishEvent remoteFinishEvent) {
        // Picks a toast from the event: a connected call ended by the peer, a busy or rejecting
        // target on an outgoing call, or a caller who cancelled an incoming one; none shows when
        // finishByMe is set, except the busy notice.
        JCCallItem jcCallItem = remoteFinishEvent.getJcCallItem();
        if (remoteFinishEvent.isCalling()) { // 两侧是已经接通的
            if (!finishByMe) {
                ToastUtil.showShortToast(String.format(getString(R.string.fmt_had_hung_up), deviceInfo.getName())); // 已经挂断
            }
        } else {
            if (jcCallItem.getDirection() == 1) { // 我打给他，那就是对方拒绝
                if (remoteFinishEvent.isBusy()) {
                    ToastUtil.showShortToast(String.format(getString(R.string.fmt_calling), deviceInfo.getName())); // 正忙
                } else if (!finishByMe) { // 对方挂断，我答复/挂断
                    ToastUtil.showLongToast(String.format(getString(R.string.fmt_had_reject), deviceInfo.getName())); // 已拒绝
                }
            } else if (jcCallItem.getDirection() == 0) { // 对方打给我，那么就是对方取消接听
                // 对方取消接听
                if (!finishByMe) { // 我答复/挂断
                    ToastUtil.showShortToast(String.format(getString(R.string.fmt_had_hung_up), deviceInfo.getName())); // 已挂断
                }  // 如果是根据我的动作挂断的，那么也不提示
            }
        }
        // Canvases are released only when the SDK holds no call items; the duration is submitted
        // either way, whose callbacks close the screen.
        if (JCManager.getInstance().call.getCallItems().size() == 0) {
            removeCanvas();
        }
        submitCallTime();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswer(JCallAnswterEvent event) {
        // An answer cancels any pending online-status retry for outgoing calls.
        if (callDirection == Constants.CALL_OUT) {
            handler.removeCallbacks(reCallRunnable);
        }
        JCCallItem jcCallItem = event.getJcCallItem();
        // Ignored once connected, so a duplicate answer event cannot rebuild canvases or restart
        // timers; the item's video flag picks the video or voice layout.
        if (jcCallItem != null && !isInCalling) {
            if (jcCallItem.getVideo()) {
                dealVideoCanvans(jcCallItem);
            } else {
                dealVoice(jcCallItem);
            }
        }
    }

    private void dealVoice(JCCallItem callItem) {
        // Voice connection: cancels the outgoing timeout and shows the connected layout with the
        // large window as a plain voice background, the device portrait and name, and no small
        // window.
        stopRing();
        isInCalling = true;
        if (callDirection == Constants.CALL_OUT) {
            handler.removeCallbacks(callOutTImeRunnable);
        }
        callOutLayout.setVisibility(View.GONE);
        callInLayout.setVisibility(View.GONE);
        callConnectingLayout.setVisibility(View.VISIBLE);
        rivVoiceHeader.setVisibility(View.VISIBLE);
        tvVoiceName.setVisibility(View.VISIBLE);
        smallWindow.setVisibility(View.GONE);
        largeWindow.setVisibility(View.VISIBLE);
        largeWindow.setBackgroundColor(getResources().getColor(R.color.color_voice_call_bg));
        // Portrait and name are filled only when the item's state is 3; a null image path makes
        // Picasso show the portrait placeholder.
        if (callItem.getState() == 3) {
            int headImage = deviceInfo.getSex().equals("girl") ? R.drawable.icon_girl_head_portrait : R.drawable.icon_boy_head_portrait;
            Picasso.with(this).load(TextUtils.isEmpty(deviceInfo.getImage()) ? null : deviceInfo.getImage()).placeholder(headImage).error(headImage).fit().into(rivVoiceHeader);
            tvVoiceName.setText(deviceInfo.getName());
        }
        if (isInCalling) {
            if (callDirection == Constants.CALL_OUT) {
                stopCallOutWaitTimer();
                seconds = 0;
                hideControl = false;
            }
            // Voice calls run on the earpiece, and no control-hide timer starts, so the controls
            // stay visible.
            JCManager.getInstance().mediaDevice.enableSpeaker(false);
            startCallTimer();
        }
    }

    /*提交通话时间*/
    public void submitCallTime() {
        // End-of-call step used by the hang-up paths: it writes the final talk seconds, video id
        // and wait seconds into the device row when its video model name is "1", then reports
        // through the presenter or finishes directly.
        MyApplication.getInstance().setCallIng(false);
        DeviceInfo deviceDataInfo = greenDaoManager.getSession().getDeviceInfoDao().load(this.deviceInfo.getImei());
        if (deviceDataInfo != null && "1".equals(deviceDataInfo.getVideoModelName())) {
            deviceDataInfo.setVideoTime(seconds);
            deviceDataInfo.setVideoId(videoId);
            deviceDataInfo.setWaitDuration(waitTime);
            greenDaoManager.getSession().update(deviceDataInfo);
        }
        // Values come from the stored row. Outgoing calls report if talk or wait time is non-zero,
        // e.g. an unanswered 12-second ring still uploads; incoming calls report only talk time;
        // with nothing to report uploadSuccess closes the screen. An unknown direction submits
        // nothing and leaves the screen open.
        if (callDirection == Constants.CALL_OUT) {
            if (deviceDataInfo.getVideoTime() != 0) {
                mPresenter.submitTotalDuration(deviceDataInfo.getImei(), deviceDataInfo.getVideoTime(), deviceDataInfo.getVideoId(), deviceDataInfo.getWaitDuration());
            } else if (deviceDataInfo.getWaitDuration() != 0) {
                mPresenter.submitTotalDuration(deviceDataInfo.getImei(), deviceDataInfo.getVideoTime(), deviceDataInfo.getVideoId(), deviceDataInfo.getWaitDuration());
            } else {
                uploadSuccess();
            }
        } else if (callDirection == Constants.CALL_IN) {
            if (deviceDataInfo.getVideoTime() != 0) {
                mPresenter.submitTotalDuration(deviceDataInfo.getImei(), deviceDataInfo.getVideoTime(), deviceDataInfo.getVideoId(), deviceDataInfo.getWaitDuration());
            } else {
                uploadSuccess();
            }
        }
    }

    @Override
    public void uploadSuccess() {
        // Presenter success callback, also called by submitCallTime: clears the stored video id,
        // time and wait in the device row so they are not reported again, then closes with
        // RESULT_OK.
        stopTimer();
        DeviceInfo deviceDataInfo = greenDaoManager.getSession().getDeviceInfoDao().load(deviceInfo.getImei());
        // The reset is skipped when the row has no video id.
        if (deviceDataInfo != null && "1".equals(deviceDataInfo.getVideoModelName()) && !TextUtils.isEmpty(deviceDataInfo.getVideoId())) {
            deviceDataInfo.setVideoId(null);
            deviceDataInfo.setVideoTime(0);
            deviceDataInfo.setWaitDuration(0);
            greenDaoManager.getSession().insertOrReplace(deviceDataInfo);
        }
        stopTimer();
        setResult(RESULT_OK);
        isInCalling = false;
        finishSelf();
    }

    @Override
    public void uploadFailed(boolean isNormalFinish) {
        // A failure flagged as normal still closes the screen; otherwise only isNormalFinish is
        // recorded and the call keeps running, to be closed later by the hang-up button or the
        // call timer.
        if (isNormalFinish) {
            setResult(RESULT_OK);
            isInCalling = false;
            stopTimer();
            finishSelf();
        } else {
            this.isNormalFinish = isNormalFinish;
        }
    }

    @Override
    public void showShortToast(int stringId) {
        ToastUtil.showShortToast(stringId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryRemoteUserStatus(JCallRemoteUserStatusEvent userStatusEvent) {
        if (userStatusEvent.isUserOnLine()) { // 用户在线，发起呼叫
            // Online: places the call to the device account with the video flag from callType,
            // shows the waiting title and drops any queued retry. Offline: reCallRunnable
            // re-queries after 2000 ms, repeating while the target stays offline.
            JCCall.CallParam param = new JCCall.CallParam("video", "1234567890");
            JCManager.getInstance().call.call(targetCallId, callType == Constants.VIDEO_CALL, param);
            tvCallOutTitle.setText(String.format(getString(R.string.fmt_wait_answer), deviceInfo.getName()));
            handler.removeCallbacks(reCallRunnable);
        } else { // 如果用户不在线，则隔2秒继续呼叫
            handler.postDelayed(reCallRunnable, 2000);
        }
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            // A regular phone call going off-hook ends this call as if this side hung up, so no
            // hang-up toast appears.
            case TelephonyManager.CALL_STATE_OFFHOOK:  //接听电话状态
                JCManager.getInstance().call.term(JCCallUtils.getActiveCall(), 0, null);
                isInCalling = false;
                finishByMe = true;
                submitCallTime();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchLowPower(MsgEvent msg) {
        String imei = msg.getImei();
        DeviceInfo deviceInfo = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(imei);
    }

    /**
     * 打开扬声器
     */
    private void openSpeaker() {
        try {
            AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                        0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断扬声器是否已开
     * Return whether if the speaker is turned on.
     *
     * @return {@code true}: yes<br>
     * {@code false}: no
     */
    public boolean isSpeakerphoneOn() {
        // Reads the platform AudioManager, not the SDK media device that onSwitchCameraClicked
        // uses.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        return audioManager.isSpeakerphoneOn();
    }
}
