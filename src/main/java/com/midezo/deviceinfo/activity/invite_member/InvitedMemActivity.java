/*
 * Lets the user type a phone number, requests an invite code from the server, and opens the SMS
 * composer addressed to that number with the returned invite token as the message body. onCreate
 * injects the net API, Rx helper and data cache through DaggerInvitedMemComponent. ensure, bound
 * to the confirm button, relies on those fields having been set there.
 */
package com.midezo.deviceinfo.activity.invite_member;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.InvitedCodeResponse;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.ApkUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * 邀请成员：获取邀请码并通过短信发送给输入的手机号
 */

public class InvitedMemActivity extends BaseActivity {
    @BindView(R.id.invited_mem_et_number)
    EditText etNumber;
    @BindView(R.id.invited_mem_btn_ensure)
    Button btnEnsure;

    @Inject
    JokeNetApi mNetApi;
    @Inject
    DataCache mDataCache;
    @Inject
    RxHelper<ActivityEvent> mRxHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited_mem);
        // Injection runs after setContentView. Until inject returns, mNetApi, mDataCache and
        // mRxHelper are null.
        DaggerInvitedMemComponent.builder().appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule()).build().inject(this);
    }

    @Override
    public int getTitleText() {
        return R.string.title_invited_mem;
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.invited_mem_btn_ensure)
    public void ensure() {
        // An invalid number stops here with a toast, and no network request is made.
        if (!UIUtils.isPhoneNum(etNumber.getText().toString())) {
            ToastUtil.showShortToast(R.string.input_correct_phone_number);
            return;
        }
        ApkUtils.AppInfo appInfo = ApkUtils.getAppInfo(context);
        // The request is handed to the helper with the DESTROY event and this activity. The group
        // id, the user's openid, token and the app's package, version and channel go with it.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.getInvitedCode(mDataCache.getGroupid(), mDataCache.getUser().getOpenid()
                        , mDataCache.getUser().getAccessToken(), appInfo.getPkName(), appInfo.getVersionName(), ApkUtils.getChannel(InvitedMemActivity.this)), InvitedMemActivity.this)
                .subscribeWith(new ResponseSubscriber<InvitedCodeResponse>() {

                    // Only the success callback is overridden here; no error handling is added in
                    // this class.
                    @Override
                    public void onSuccess(InvitedCodeResponse response) {
                        // The number is read from the EditText again when the response arrives. If
                        // the text was edited while the request was in flight, the SMS goes to the
                        // edited number, not the one that passed validation.
                        Uri smsToUri = Uri.parse("smsto:" + etNumber.getText().toString());
                        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                        // sms_body is the extra SMS apps read as the prefilled message text. Only
                        // the token is placed there, with no other wording.
                        intent.putExtra("sms_body", response.getInviteToken());
                        startActivity(intent);
                    }
                });
    }
}
