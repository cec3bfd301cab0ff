package com.sydetia.studentcard.guard.login_sms;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.sydetia.studentcard.guard.R;
import com.sydetia.studentcard.guard.activities.main.MainActivity;
import com.sydetia.studentcard.guard.wxapi.FinishActivityEvent;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Login with a phone number and the code the server sends to it; on success the main tabs open
 * and the login chooser closes.
 */
public class LoginSmsActivity extends BasePresenterActivity<LoginSmsPresenter> implements LoginSmsContract.IView {

    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private TextView tvLogin;
    private CountDownTimer countDown;

    @Override
    public int getTitleText() {
        return R.string.login_sms;
    }

    @Override
    public void daggerInit() {
        DaggerLoginSmsComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_sms);
        etPhone = findViewById(R.id.et_sms_phone);
        etCode = findViewById(R.id.et_sms_code);
        tvGetCode = findViewById(R.id.tv_sms_get_code);
        tvLogin = findViewById(R.id.tv_sms_login);
        tvGetCode.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            // An empty number shows a hint and sends nothing; the button stays enabled.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.toastShort(R.string.phone_hint);
                return;
            }
            // Disabled before the request so a second code cannot be asked for. Only smsFailure or
            // the end of the countdown enables it again.
            tvGetCode.setEnabled(false);
            mPresenter.smsCaptcha(phone);
        });
        tvLogin.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                ToastUtil.toastShort(TextUtils.isEmpty(phone) ? R.string.phone_hint : R.string.check_code_can_not_empty);
                return;
            }
            // Stays disabled until loginFailure; on success the activity finishes instead.
            tvLogin.setEnabled(false);
            tvLogin.setText(R.string.logging_in);
            mPresenter.smsLogin(phone, code);
        });
    }

    @Override
    public void smsSuccess() {
        ToastUtil.toastShort(R.string.sms_code_sent);
        // Counts 60 s in 1 s steps. The label is whole seconds rounded down, so 45_800 ms left
        // shows "45 s".
        countDown = new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + " s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText(R.string.get_sms_code);
            }
        }.start();
    }

    @Override
    public void smsFailure() {
        tvGetCode.setEnabled(true);
    }

    @Override
    public void loginSuccess() {
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task makes the main tabs the only screen, so Back cannot return to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Tells the login chooser, which listens for this event, to close as well.
        EventBus.getDefault().post(FinishActivityEvent.SINGLETON);
        finish();
    }

    @Override
    public void loginFailure() {
        tvLogin.setEnabled(true);
        tvLogin.setText(R.string.login);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks do not update views after the activity is gone.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }
}
