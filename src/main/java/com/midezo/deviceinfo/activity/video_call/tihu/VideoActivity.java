package com.midezo.deviceinfo.activity.video_call.tihu;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.databinding.ActivityVideoBinding;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.welmelin.video.MoonVideoSDK;
import com.welmelin.video.callback.ITCallBack;
import com.welmelin.video.callback.PhoneStatusListener;

public class VideoActivity extends AppCompatActivity implements PhoneStatusListener, ITCallBack {
    public static final String TAG = "VideoActivity";

    private ActivityVideoBinding mBinding;
    private Boolean isOnline = false;
    private MoonVideoSDK moonVideoSDK;
    private Handler mHandler;
    private Runnable reCallRunnable;
    private String remoteUid;
    private int reCallTimes = 0;
    private DeviceInfo deviceInfo;
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ......");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        moonVideoSDK = MoonVideoSDK.getInstance(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        MyApplication.clearNotify(10010);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video);
        initListener();
        remoteUid = getIntent().getStringExtra("remoteUid");

        mHandler = new Handler();
        deviceInfo = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(remoteUid);
        Log.e(TAG, "[deviceInfo]=" + deviceInfo);
        startRing(moonVideoSDK.isCallOut());

    }

    /**
     * Returns at once on an empty uid; a null uid would throw here.
     */
    private void lunchCall() {
        if (remoteUid.isEmpty()) {
            return;
        }
        // Polls the online state every 3 s; calls once online or after 5 retries
        reCallRunnable = () -> {
            // The online check answers through a callback, so isOnline may still hold the previous
            // answer when read just below.
            checkUserOnline(remoteUid);
            if (isOnline) {
                requestCall();
            } else {
                // Post-increment: retries while the count is 0 to 4, so at most five delayed
                // checks before calling anyway.
                if (reCallTimes++ < 5) {
                    mHandler.postDelayed(reCallRunnable, 3000);
                } else {
                    requestCall();
                }
            }

            Log.d("TIHU", "===============》查询设备在线状态:" + reCallTimes + "," + isOnline + ",rid=" + remoteUid);
        };
        checkUserOnline(remoteUid);
        if (isOnline) {
            requestCall();
        } else {
            // Same 3 s delay as the retries, so the first check has time to answer.
            mHandler.postDelayed(reCallRunnable, 3000);
        }

    }


    public void checkUserOnline(String remoteUid) {
        moonVideoSDK.checkUserOnline(remoteUid, online -> {
            isOnline = online;
        });
    }

    private void requestCall() {

        moonVideoSDK.startCalling(remoteUid, 1, VideoActivity.this);
        mBinding.setPhoneType(moonVideoSDK.getPhoneType());
        mBinding.setPhoneStatus(moonVideoSDK.getCurrentStatus());
        mBinding.nameTv.setText(remoteUid);
    }

    private void startRing(boolean callout) {
        // Outgoing calls play the dial tone, incoming ones the ring; both loop until stopRing.
        int raw = callout ? R.raw.basic_tones : R.raw.basic_ring;
        // Reuses a player already made, so the first tone chosen stays if this runs twice.
        if (player == null) {
            player = MediaPlayer.create(this, raw);
        }
        player.setLooping(true);
        player.start();
    }

    private void stopRing() {
        // Only a playing player is stopped and released to null; a paused one is kept.
        if (player != null && player.isPlaying()) {
            player.stop();
            player = null;
        }
    }

    @Override
    public void onError(int code, String msg) {
        T("视频拨打失败");
        Log.e("TIHU", "code = " + code + ",msg=" + msg);
        finish();
    }

    final void T(String msg) {
        Toast.makeText(VideoActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mBinding.setPhoneType(moonVideoSDK.getPhoneType());
        mBinding.setPhoneStatus(moonVideoSDK.getCurrentStatus());
        if (deviceInfo == null) {
            mBinding.nameTv.setText(remoteUid);
        } else {
            mBinding.nameTv.setText(deviceInfo.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only clears messages with what 0; a posted runnable is cleared by removeCallbacks, not
        // by this.
        mHandler.removeMessages(0);
        mHandler = null;
        reCallTimes = 0;

        moonVideoSDK.removePhoneStatusListener(this);
        stopRing();
    }


    private void initListener() {
        mBinding.surfaceView.setCodeStatus(1);
        mBinding.surfaceView.setTopshow(true);
        mBinding.surfaceView.setZOrderOnTop(true);
        mBinding.surfaceView.setZOrderMediaOverlay(true);
        mBinding.decodeSurfaceView.setCodeStatus(0);

        initCallListener();
        initCallVideoListener();
        initRingVideoListener();
        initVoiceListener();
        initRingVoiceListener();
        moonVideoSDK.addPhoneStatusListener(this);

    }

    public void initCallVideoListener() {
        mBinding.callVideo.cancel.setOnClickListener(view -> moonVideoSDK.cancel());
        mBinding.callVideo.toVoice.setOnClickListener(view -> moonVideoSDK.changetoVoice());
    }

    public void initRingVideoListener() {
        mBinding.ringVideo.pickup.setOnClickListener(view -> moonVideoSDK.answer(new ITCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String msg) {
                T(msg);
                finish();
            }
        }));

        mBinding.ringVideo.refuse.setOnClickListener(view -> moonVideoSDK.refuse());

        mBinding.ringVideo.toVoice.setOnClickListener(view -> moonVideoSDK.changetoVoicePickUp(new ITCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String msg) {
                T(msg);
                finish();
            }
        }));
    }


    public void initRingVoiceListener() {
        mBinding.ringVoice.pickup.setOnClickListener(view -> moonVideoSDK.answer(new ITCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String msg) {
                T(msg);
                finish();
            }

        }));
        mBinding.ringVoice.refuse.setOnClickListener(view -> moonVideoSDK.refuse());
    }

    public void initCallListener() {
        mBinding.pickupVideo.selectCamera.setOnClickListener(view -> moonVideoSDK.changeCamera());
        mBinding.pickupVideo.shudown.setOnClickListener(view -> moonVideoSDK.hanup());
        mBinding.pickupVideo.toVoice.setOnClickListener(view -> moonVideoSDK.changetoVoice());

    }

    public void initVoiceListener() {
        mBinding.voiceContainer.silence.setOnClickListener(view -> {
            moonVideoSDK.setMute();
            mBinding.voiceContainer.silence.toggle();
        });
        mBinding.voiceContainer.cancel.setOnClickListener(view -> {
            // 2: call in progress
            if (moonVideoSDK.getCurrentStatus() == 2) {
                moonVideoSDK.hanup();
            } else {
                if (moonVideoSDK.isCallOut()) {
                    moonVideoSDK.cancel();
                } else {
                    moonVideoSDK.refuse();
                }
            }

        });
        mBinding.voiceContainer.handFree.setOnClickListener(view -> {
            moonVideoSDK.changeSoundType();
            mBinding.voiceContainer.handFree.toggle();
        });
    }

    /**
     * true enables every call button, despite the name; settime turns them on once a call time
     * arrives.
     */
    private void disableButton(boolean enable) {
        mBinding.voiceContainer.silence.setEnabled(enable);
        mBinding.voiceContainer.cancel.setEnabled(enable);
        mBinding.voiceContainer.handFree.setEnabled(enable);
        mBinding.pickupVideo.shudown.setEnabled(enable);
        mBinding.pickupVideo.toVoice.setEnabled(enable);
        mBinding.pickupVideo.selectCamera.setEnabled(enable);
        mBinding.ringVoice.pickup.setEnabled(enable);
        mBinding.ringVoice.refuse.setEnabled(enable);
        mBinding.ringVideo.toVoice.setEnabled(enable);
        mBinding.ringVideo.refuse.setEnabled(enable);
        mBinding.ringVideo.pickup.setEnabled(enable);
    }

    @Override
    public void PhoneStatusChanged(int phoneStatus, int action, String uid) {
        switch (phoneStatus) {
            case 2:
                stopRing();
                mBinding.setPhoneStatus(2);

                // For phone type 2 the speaker follows the hands-free toggle; otherwise speaker is
                // on only when the type is 1.
                if (moonVideoSDK.getPhoneType() == 2) {
                    moonVideoSDK.setSoundType(mBinding.voiceContainer.handFree.isSelect());
                } else {
                    moonVideoSDK.setSoundType(moonVideoSDK.getPhoneType() == 1);
                }
                break;
            case 30:
                mBinding.setPhoneType(moonVideoSDK.getPhoneType());
                mBinding.setPhoneStatus(moonVideoSDK.getCurrentStatus());
                break;
            case 20:

                T("通话连接中");
                break;
            // Falls through to 3 and refreshes the screen from the SDK.
            case 1:

            case 3:
                mBinding.setPhoneType(moonVideoSDK.getPhoneType());
                mBinding.setPhoneStatus(moonVideoSDK.getCurrentStatus());
                break;
            // Any status not listed closes the screen.
            default:

                finish();
                break;
        }
        Log.e("TIHU", "phoneStatus=" + phoneStatus + ",dir=" + moonVideoSDK.isCallIn());

    }

    @Override
    public void phoneTypeChage() {
        mBinding.setPhoneType(moonVideoSDK.getPhoneType());
        if (moonVideoSDK.getPhoneType() == 2) {
            moonVideoSDK.setSoundType(mBinding.voiceContainer.handFree.isSelect());
        } else {
            moonVideoSDK.setSoundType(moonVideoSDK.getPhoneType() == 1);
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void settime(int time) {
        disableButton(true);
        mBinding.timeTv.setText(getConverTime(time));

    }

    /**
     * Example: 3725 s gives 01:02:05; 125 s gives 02:05.
     */
    public static String getConverTime(long time) {

        // Exactly 3600 s shows as 60:00, since hours are added only above one hour.
        if (time > 60 * 60) {

            return formatTime(getHour(time)) + ":" + formatTime(getMin(time)) + ":" + formatTime(getsec(time));

        } else {

            return formatTime(getMin(time)) + ":" + formatTime(getsec(time));

        }

    }

    public static String formatTime(long time) {

        StringBuilder sb = new StringBuilder(2);

        // Pads 0 to 9 to two digits; negatives get no pad.
        if (0 <= time && time <= 9) {
            sb.append("0");

        }

        return sb.append(time).toString();

    }

    public static long getHour(long time) {

        return time / (60 * 60);

    }

    public static long getMin(long time) {

        // Minutes within the hour: 3725 % 3600 = 125, 125 / 60 = 2.
        return time % (60 * 60) / (60);

    }

    public static long getsec(long time) {

        return time % 60;

    }
}
