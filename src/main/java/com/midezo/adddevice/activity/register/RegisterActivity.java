package com.midezo.adddevice.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.midezo.adddevice.R;
import com.midezo.adddevice.activity.import_address.ChoiceAddressActivity;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.midezo.adddevice.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.CountDownTimerUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StringUtils;

/**
 * Register an account: phone, SMS code and a password typed twice, with the country of the phone
 * number. On success the account's openid and access token are kept and the screen closes with
 * RESULT_OK.
 */
public class RegisterActivity extends BasePresenterActivity<RegisterPresenter> implements RegisterContract.IView {

    /**
     * Request code for the country picker, matched in onActivityResult.
     */
    private static final int CHOOSE_COUNTRY = 100;

    private TextView tvAreaCode;
    private TextView tvAddress;
    private TextView tvGetCode;
    private EditText edPhone;
    private EditText edCode;
    private EditText edPsw;
    private EditText edConfirmPsw;
    private String areaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Injection must finish before any click can reach mPresenter. The activity is passed
        // twice: once as the view, once as the lifecycle provider.
        DaggerRegisterComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        tvAreaCode = findViewById(R.id.tv_area_code);
        tvAddress = findViewById(R.id.tv_register_address);
        tvGetCode = findViewById(R.id.get_code);
        edPhone = findViewById(R.id.ed_register_phones);
        edCode = findViewById(R.id.ed_check_code);
        edPsw = findViewById(R.id.ed_register_psw);
        edConfirmPsw = findViewById(R.id.ed_register_confirm_psw);
        SpHelper spHelper = SpHelper.init(this);
        // Uses the last saved country name and dialing code, defaulting to "中国" and "86". areaCode
        // is sent with the registration.
        setCountry(spHelper.getString("address", "中国"), spHelper.getString("country_code", "86"));
        tvAddress.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChoiceAddressActivity.class);
            intent.putExtra("register", true);
            startActivityForResult(intent, CHOOSE_COUNTRY);
        });
        tvGetCode.setOnClickListener(v -> {
            // An invalid number is rejected here, so the presenter never gets the SMS request.
            if (!StringUtils.isMobileNumber(edPhone.getText().toString())) {
                showLongToast(R.string.please_input_correct_number);
                return;
            }
            mPresenter.smsCaptcha(edPhone.getText().toString());
        });
        findViewById(R.id.fb_login2).setOnClickListener(v -> regist());
    }

    private void setCountry(String country, String code) {
        areaCode = code;
        tvAddress.setText(country);
        tvAreaCode.setText("+" + code);
    }

    /**
     * Checks run in order and only the first failure is shown: valid phone, non-empty code,
     * trimmed password of 6 to 16 characters, confirmation equal after trimming. Only when all
     * pass does the loading dialog open; registSuccess or registFailure must close it.
     */
    private void regist() {
        String phone = edPhone.getText().toString().trim();
        String code = edCode.getText().toString().trim();
        String psw = edPsw.getText().toString().trim();
        if (!StringUtils.isMobileNumber(phone)) {
            showLongToast(R.string.please_input_correct_number);
        } else if (TextUtils.isEmpty(code)) {
            showLongToast(R.string.check_code_can_not_empty);
        } else if (psw.length() < 6 || psw.length() > 16) {
            ToastUtil.showShortToast(R.string.password_length);
        } else if (!psw.equals(edConfirmPsw.getText().toString().trim())) {
            ToastUtil.showShortToast(R.string.password_different);
        } else {
            showLoading(R.string.registering);
            mPresenter.registAccounts(this, areaCode, code, phone, psw, "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out or a null result keeps the current country.
        if (requestCode == CHOOSE_COUNTRY && resultCode == RESULT_OK && data != null) {
            setCountry(data.getStringExtra("address"), data.getStringExtra("phone"));
        }
    }

    @Override
    public int getTitleText() {
        return R.string.register;
    }

    @Override
    public void smsSuccess() {
        // Starts a 60-second countdown ticking every second on the code button, only after the
        // server accepted the SMS request.
        new CountDownTimerUtils(tvGetCode, 60 * 1000, 1000).start();
    }

    /**
     * Nothing to undo, since the countdown starts only on success.
     */
    @Override
    public void smsFailure() {
    }

    @Override
    public void registSuccess() {
        dismissLoadingDialog();
        ToastUtil.showShortToast(R.string.register_success);
        // RESULT_OK tells the caller the account was created.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void registFailure() {
        dismissLoadingDialog();
    }
}
