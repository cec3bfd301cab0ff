/*
 * Binds the WxUserInfo received through the launching intent to a phone account. The user enters a
 * phone number, SMS code, password and confirmation. Four text watchers rerun initFB on every
 * edit, which enables the submit button and makes this activity its click listener only when all
 * four fields are non-empty. A click validates the input and passes it to the injected presenter.
 * The presenter's callbacks start a resend countdown, show a toast, or on success clear the task
 * and open the main activity. A country picker started for result updates the shown country and
 * area code.
 */
package com.midezo.adddevice.activity.wxbind;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.adddevice.R;
import com.midezo.adddevice.activity.import_address.ChoiceAddressActivity;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.midezo.adddevice.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.utils.CountDownTimerUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.StringUtils;

public class WxBindActivity extends BasePresenterActivity<WxBindPresenter> implements WxBindContract.IView, View.OnClickListener{

    @BindView(R.id.tv_areaCode)
    TextView tvAreaCode;
    @BindView(R.id.ed_phome)
    EditText edPhome;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ed_PSW)
    EditText edPSW;
    @BindView(R.id.ed_CFPSW)
    EditText edCFPSW;
    @BindView(R.id.regist)
    FilletButton regist;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    private SpHelper spHelper;
    WxUserInfo wxUserInfo;
    /**
     * Area code as a number, parsed from preferences and later replaced by the country picker's
     * result.
     */
    private int AreaCode;
    private static final int SMS_MIN = 462;
    private static final int SMS_MAX = 477;
    private static final int SMS_ERROR_PAGER = 17;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        //状态栏字体改为深色
        View view = getWindow().getDecorView();
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_wx_bind);
        // Injection fills mPresenter through DaggerWxBindComponent; the activity passes itself as
        // both ActivityModule arguments.
        DaggerWxBindComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        initData();
        init();
    }
    private void initData() {
        Intent intent = getIntent();
        // Null if the extra is absent; the value is passed unchanged to the presenter when
        // binding.
        wxUserInfo = intent.getParcelableExtra("wx_user_info");
    }
    @SuppressLint("WrongConstant")
    private void init() {
        titlebarView.setColor(R.color.white);
        titlebarView.setTitleColor(R.color.c_131313);
        titlebarView.setLeftBtnImage(R.drawable.icon_black_return);
        spHelper = SpHelper.init(this);
        // Defaults apply when nothing is saved: the code "86" parses to AreaCode 86 and is shown
        // as +86.
        String country = spHelper.getString("address", "中国");
        String code = spHelper.getString("country_code", "86");
        AreaCode = Integer.parseInt(code);
        tvAreaCode.setText("+" + code);
        tvAddressName.setText(country);
        // One watcher per field, each calling initFB, so the button state follows every edit.
        edPhome.addTextChangedListener(new MyTextWatcher());
        edPSW.addTextChangedListener(new MyTextWatcher());
        edCFPSW.addTextChangedListener(new MyTextWatcher());
        etCheckCode.addTextChangedListener(new MyTextWatcher());
        // Sets the button state before any edit, disabled while any field is empty.
        initFB();
    }
    @Override
    public int getTitleText() {
        return R.string.wxbind;
    }
    @OnClick(R.id.tv_address_name)
    public void getAddressName() {
        Intent intent = new Intent(this, ChoiceAddressActivity.class);
        intent.putExtra("register", true);
        // Request code 100 is the value onActivityResult checks for.
        startActivityForResult(intent, 100);
    }
    //获取验证码
    @OnClick(R.id.tv_get_code)
    public void getCode() {
        // The number must pass StringUtils.isMobileNumber before any request is sent; otherwise
        // only a toast is shown.
        if (!StringUtils.isMobileNumber(edPhome.getText().toString())) {
            showLongToast(R.string.please_input_correct_number);
            return;
        }
        mPresenter.smsCaptcha(edPhome.getText().toString());
    }
    @Override
    public void smsSuccess() {
        // Starts a countdown on the get-code view with a total of 60000 ms and a 1000 ms tick.
        new CountDownTimerUtils(tvGetCode, 60 * 1000, 1000).start();
    }

    @Override
    public void smsFailure() {
        ToastUtil.showShortToast("验证码获取失败,请重新获取！");
    }

    //获取注册信息
    public void bindAccounts() {
        // The loading dialog stays up until wxbindSuccess or wxbindFailure dismisses it.
        showLoading("绑定中...");
        String phone = edPhome.getText().toString().trim();
        String setMyPassword = edPSW.getText().toString().trim();
        // Phone and password are trimmed, but the check code is passed as typed.
        String checkCode = etCheckCode.getText().toString();
        mPresenter.getWxUserInfo(phone,setMyPassword,checkCode,wxUserInfo);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any returned intent with request code 100 is accepted. The
        // "phone" extra holds the area code: for example, "852" becomes AreaCode 852 and is shown
        // as +852.
        if (data != null && requestCode == 100) {
            String country = data.getStringExtra("address");
            String code = data.getStringExtra("phone");
            AreaCode = Integer.parseInt(code);
            LogUtil.d("country", "country:" + country + "  code:" + AreaCode);
            tvAddressName.setText(country);
            tvAreaCode.setText("+" + code);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void wxbindSuccess() {
        dismissLoadingDialog();
        jump2MainActivityWithClearTask();
    }
    private void jump2MainActivityWithClearTask() {
        Intent it = new Intent();
        it.putExtra("wxStatus", 2);
        it.setClassName(getPackageName(), "com.sydetia.studentcard.guard.activities.main.MainActivity");
        it.addCategory(Intent.CATEGORY_DEFAULT);
        // FLAG_ACTIVITY_NEW_TASK|FLAG_ACTIVITY_CLEAR_TASK启动模式
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(it);
        finish();
    }
    @Override
    public void wxbindFailure() {
        dismissLoadingDialog();
    }

    @Override
    public void onClick(View v) {
        // Reached only while initFB has made this activity the button's listener. Checks run in
        // order and stop at the first failure: a valid mobile number, a non-empty code, a
        // non-empty password, a length of 6 to 16 inclusive, then a match with the confirmation.
        // For example, "abc12" has length 5 and gets the length toast even if both fields match.
        String number = edPhome.getText().toString();
        String checkCode = etCheckCode.getText().toString();
        String psw = edPSW.getText().toString().trim();
        String cfPsw = edCFPSW.getText().toString().trim();
        if (!StringUtils.isMobileNumber(number)) {
            showLongToast(R.string.please_input_correct_number);
            return;
        }
        if (TextUtils.isEmpty(checkCode)) {
            showLongToast(R.string.check_code_can_not_empty);
            return;
        }
        if(TextUtils.isEmpty(psw)){
            ToastUtil.showShortToast(R.string.password_hint);
            return;
        }
        if (psw.length()>=6 && psw.length()<=16) {
            if(psw.equals(cfPsw)) {
                bindAccounts();
            }else {
                ToastUtil.showShortToast("密码不一致");
            }
        }else {
            ToastUtil.showShortToast("密码为6~16位字符内");
        }

    }

    private void initFB(){
        boolean phone = true;
        boolean psw = true;
        boolean cfPsw = true;
        boolean checkCode = true;
        // Values are trimmed, so a field holding only spaces counts as empty and keeps the button
        // disabled.
        String edphone = edPhome.getText().toString().trim();
        String edpsw = edPSW.getText().toString().trim();
        String edcfPsw = edCFPSW.getText().toString().trim();
        String checkEdCode = etCheckCode.getText().toString().trim();
        if (TextUtils.isEmpty(edphone)) // 手机号有值是为true
            phone = false;
        if (TextUtils.isEmpty(edpsw)) // 密码有值是为true
            psw = false;
        if (TextUtils.isEmpty(edcfPsw)) // 确认密码有值是为true
            cfPsw = false;
        if (TextUtils.isEmpty(checkEdCode)) // 验证码有值是为true
            checkCode = false;
        if (phone && psw && cfPsw && checkCode) {
            regist.setEnabled(true);
            regist.setOnClickListener(this);
            // The two color arguments are swapped between the enabled and disabled branches, and
            // refresh follows each change.
            regist.setBackgroundColor(R.color.TextNext_black, R.color.TextNext_black_a);
            regist.refresh();
        } else {
            regist.setEnabled(false);
            regist.setOnClickListener(null);
            regist.setBackgroundColor(R.color.TextNext_black_a, R.color.TextNext_black);
            regist.refresh();
        }
    }
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every change to any of the four fields.
            initFB();
        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
