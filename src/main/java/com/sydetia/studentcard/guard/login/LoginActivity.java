package com.sydetia.studentcard.guard.login;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.sydetia.studentcard.guard.R;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.MyApplication;

/**
 * Login with a phone account (LOGIN_TYPE 4) or with the watch's IMEI (LOGIN_TYPE 3) and a
 * password; on success LoginPresenter opens the main tabs.
 */
public class LoginActivity extends BasePresenterActivity<LoginPresenter> implements LoginContract.IView {

    /**
     * Any other LOGIN_TYPE, or none at all (default 4), means phone login.
     */
    public static final int TYPE_IMEI = 3;

    private EditText etAccount;
    private EditText etPassword;
    private TextView tvLogin;

    /**
     * Reads the intent on every call, so the title, hints and click all follow the same extra.
     */
    private boolean isImeiLogin() {
        return getIntent().getIntExtra("LOGIN_TYPE", 4) == TYPE_IMEI;
    }

    @Override
    public int getTitleText() {
        return isImeiLogin() ? R.string.imei_login : R.string.phone_login;
    }

    @Override
    public void daggerInit() {
        DaggerLoginComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etAccount = findViewById(R.id.et_login_account);
        etPassword = findViewById(R.id.et_login_pwd);
        tvLogin = findViewById(R.id.tv_login_go);
        // IMEI login keeps the layout's input type; only phone login switches the keyboard to a
        // phone pad.
        if (isImeiLogin()) {
            etAccount.setHint(R.string.imei);
        } else {
            etAccount.setHint(R.string.phone_hint);
            etAccount.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        tvLogin.setOnClickListener(v -> {
            // The account is trimmed and the password is not, so spaces in a password are sent as
            // typed.
            String account = etAccount.getText().toString().trim();
            String password = etPassword.getText().toString();
            if (isImeiLogin()) {
                mPresenter.imeiLogin(account, password);
            } else {
                // The phone login always passes the fixed code "86".
                mPresenter.loginAccounts(account, password, "86");
            }
        });
    }

    /**
     * Only changes the label; closing this screen is left to finishAndRemove.
     */
    @Override
    public void accountsLoginSuccess() {
        tvLogin.setText(R.string.logging_in);
    }

    /**
     * Disables the button for 2000 ms and then enables it again whatever the outcome, so repeated
     * taps cannot stack requests.
     */
    @Override
    public void disFbEnable() {
        tvLogin.setEnabled(false);
        tvLogin.postDelayed(() -> tvLogin.setEnabled(true), 2000);
    }

    @Override
    public void imeiLoginSuccess() {
        tvLogin.setText(R.string.logging_in);
    }

    @Override
    public void finishAndRemove() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
