package com.midezo.deviceinfo.activity.video_call;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.VideoUserInfoResponse;
import com.lk.baselibrary.constants.Constants;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.thvideo.TihuVideoManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.addorsubtract_families.AddOrSubtractFamilyActivity;
import com.midezo.deviceinfo.activity.video_call.bairui.BairuiVideoActivity;
import com.midezo.deviceinfo.activity.video_call.juphoon.JuPhoonVideoActivity;
import com.midezo.deviceinfo.activity.video_call.tihu.VideoActivity;
import com.midezo.deviceinfo.adpter.FamilyVideoAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.ReNewResponse;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;
import com.midezo.deviceinfo.customview.ChooseCallDialog;
import com.midezo.deviceinfo.rxretrofit.response.VideoCallResponse;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.welmelin.video.callback.ITCallBack;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Video calls with the watch: who of the family may call it (added and removed here), and the call
 * itself. The server grants paid call time; the call then opens on the watch's video provider
 * (videoType "1" Juphoon, "3" AnyChat, else MoonVideo, dialled through TihuVideoManager; a watch
 * of video model 4 takes its Juphoon account from the older API).
 */
public class VideoCallActivity extends BasePresenterActivity<VideoCallPersenter> implements VideoCallContract.IView {

    /**
     * Request code for the add/remove family screen. An OK result reloads the video family.
     */
    private static final int EDIT_FAMILY = 21;
    @Inject
    DataCache dataCache;
    @Inject
    GreenDaoManager greenDaoManager;
    RoundedImageView rivVideoHeader;
    TextView tvNickVideo;
    TextView tvOverTime;
    LinearLayout llReNew;
    LinearLayout btnRenew;
    FilletButton fbVideoCall;
    RecyclerView rvFamilyVideo;
    private FamilyVideoAdapter adapter;
    private VideoFamilyResponse family;
    private VideoUserInfoResponse.VideoUserInfo account;
    private String callType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);
        DaggerVideoCallComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        tvNickVideo.setText(dataCache.getDevice().getName());
        // Starts with no data until getVideoFamilies answers. The screen width is passed to the
        // adapter.
        adapter = new FamilyVideoAdapter(this, null, getResources().getDisplayMetrics().widthPixels);
        rvFamilyVideo.setLayoutManager(new GridLayoutManager(this, 5));
        rvFamilyVideo.setAdapter(adapter);
        findViewById(R.id.tv_add_video_family).setOnClickListener(v -> editFamily("add"));
        findViewById(R.id.tv_subtract_video_family).setOnClickListener(v -> editFamily("subtract"));
        mPresenter.getVideoFamilies();
    }

    @Override
    public int getTitleText() {
        return R.string.video_call_title;
    }

    public void onVideoClick(View view) {
        if (view.getId() == R.id.btn_renew) {
            mPresenter.renew();
        } else if (view.getId() == R.id.f_video_call) {
            new ChooseCallDialog(this, new ChooseCallDialog.OnCallActionListener() {
                @Override
                public void onCallCancel() {
                }

                @Override
                public void onCallWithType(String type) {
                    callType = type;
                    // Video model 4 takes its Juphoon account from the older API. Every other
                    // model, including an unparsable one (taken as 0), asks for a video account
                    // with the chosen type.
                    if (getProvider() == 4) {
                        mPresenter.requestJuPhoonAccount(isVideo() ? Constants.VIDEO_CALL : Constants.VOICE_CALL);
                    } else {
                        mPresenter.requestVideoAccount(type);
                    }
                }
            }).show();
        }
    }

    private boolean isVideo() {
        // Only "VIDEO" counts as video. Any other type, or none, makes a voice call.
        return "VIDEO".equals(callType);
    }

    /** Members to add are those not in the video family yet; members to remove those in it. */
    private void editFamily(String option) {
        ArrayList<VideoFamilyResponse.UuidListBean> members = new ArrayList<>();
        if (family != null && family.getUuid_list() != null) {
            for (VideoFamilyResponse.UuidListBean member : family.getUuid_list()) {
                // An option of "1" marks a member already in the video family. For "subtract"
                // these members are listed, and for "add" everyone else.
                if ("1".equals(member.getOption()) == "subtract".equals(option)) {
                    members.add(member);
                }
            }
        }
        startActivityForResult(new Intent(this, AddOrSubtractFamilyActivity.class)
                .putExtra("do_option", option).putParcelableArrayListExtra("memebers", members), EDIT_FAMILY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves the list as it is.
        if (requestCode == EDIT_FAMILY && resultCode == RESULT_OK) {
            mPresenter.getVideoFamilies();
        }
    }

    /** Call time is granted: the server now tells the watch about the call. */
    @Override
    public void requestVideoAccountSuccess(VideoUserInfoResponse.VideoUserInfo info) {
        account = info;
        // A null total leaves the shown time unchanged.
        if (info.getAllCallTime() != null) {
            tvOverTime.setText(getString(R.string.fmt_video_time_left, info.getAllCallTime()));
        }
        // Uses the type chosen in the dialog, which is stored in callType.
        mPresenter.requestVideoCall(callType);
    }

    @Override
    public void showAccountError(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void requestVideoCallSuccess(VideoCallResponse result) {
        String imei = dataCache.getDevice().getImei();
        Intent call;
        // The account is set by requestVideoAccountSuccess, so that answer must come before this
        // one.
        if ("1".equals(account.getVideoType())) {
            call = new Intent(this, JuPhoonVideoActivity.class)
                    .putExtra("user_account", account.getUserId())
                    .putExtra("device_account", account.getDeviceUserName())
                    .putExtra("call_direction", Constants.CALL_OUT)
                    .putExtra("call_type", isVideo() ? Constants.VIDEO_CALL : Constants.VOICE_CALL)
                    .putExtra("dis_width", value(account.getWidth()))
                    .putExtra("dis_height", value(account.getHeight()))
                    .putExtra("limit_time", value(account.getOneCallTime()))
                    .putExtra("wait_time", value(account.getCallInterval()));
        } else if ("3".equals(account.getVideoType())) {
            call = new Intent(this, BairuiVideoActivity.class)
                    .putExtra("device_account", account.getDeviceVideoId())
                    .putExtra("call_state", 0)
                    .putExtra("call_type", isVideo() ? Constants.VIDEO_CALL : Constants.VOICE_CALL);
        } else {
            // The call screen opens once the watch is rung; a failed dial only shows the toast here.
            Intent moon = new Intent(this, VideoActivity.class).putExtra("remoteUid", imei)
                    .putExtra("video_imei", imei).putExtra("video_id", result.getVideo_id());
            TihuVideoManager.getInstance(this).callVideo(imei, new ITCallBack() {
                @Override
                public void onSuccess() {
                    startActivity(moon);
                }

                @Override
                public void onError(int errorCode, String errorStr) {
                    // The dial callback may run off the main thread, so the toast is posted to it.
                    runOnUiThread(() -> ToastUtil.showShortToast(R.string.video_call_failed));
                }
            });
            return;
        }
        // Juphoon and AnyChat calls both receive the watch IMEI and the server's video id.
        startActivity(call.putExtra("video_imei", imei).putExtra("video_id", result.getVideo_id()));
    }

    private static int value(Integer number) {
        // Null becomes 0, so a missing limit is not unboxed as an int extra.
        return number == null ? 0 : number;
    }

    /** A watch of video model 4: its Juphoon accounts and the call's limits. */
    @Override
    public void requestVideoPermissionSuccess(com.midezo.deviceinfo.bean.VideoCallResponse response) {
        startActivity(new Intent(this, JuPhoonVideoActivity.class)
                .putExtra("user_account", response.getUsername())
                .putExtra("device_account", response.getDeviceUserName())
                .putExtra("call_direction", Constants.CALL_OUT)
                .putExtra("call_type", isVideo() ? Constants.VIDEO_CALL : Constants.VOICE_CALL)
                .putExtra("dis_width", response.getDistinguishability_width())
                .putExtra("dis_height", response.getDistinguishability_heiger())
                .putExtra("limit_time", response.getLimit_time())
                .putExtra("wait_time", response.getWait_time())
                .putExtra("video_imei", dataCache.getDevice().getImei())
                .putExtra("video_id", response.getVideo_id()));
    }

    @Override
    public void showVideoFamilyList(VideoFamilyResponse result) {
        family = result;
        adapter.refresh(result.getData());
    }

    @Override
    public void showPushTotalDuration(int duration, boolean hangUp) {
        DeviceInfo device = dataCache.getDevice();
        // Resets the watch's stored call and wait time to 0 and writes the row back. The pushed
        // duration is not stored.
        device.setVideoTime(0);
        device.setWaitDuration(0);
        greenDaoManager.getNewSession().getDeviceInfoDao().update(device);
    }

    @Override
    public void showReNewMessage(ReNewResponse response) {
        tvOverTime.setText(getString(R.string.fmt_video_end_time, response.getVideo_endtime()));
    }

    @Override
    public int getProvider() {
        try {
            // A non-numeric or null model name both end up as 0.
            return Integer.parseInt(dataCache.getDevice().getVideoModelName());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void showShortToast(int resid) {
        ToastUtil.showShortToast(resid);
    }
}
