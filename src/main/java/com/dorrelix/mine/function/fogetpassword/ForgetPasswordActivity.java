/*
 * Screen for resetting the password, or changing it when launched with changePassword set, using a
 * phone number and an SMS code. Dagger fills mData and mApi when daggerInit runs. Text watchers
 * make initFB enable the next and confirm buttons only while their inputs are non-blank. The
 * screen has two panels: next checks phone and code and swaps from the phone panel (llforget) to
 * the password panel (llForgetImei). Back navigation reverses that swap before it finishes the
 * activity. resetPassword checks the new password locally, then posts phone, password and code as
 * JSON. Scanned IMEIs and a chosen region arrive through onActivityResult.
 */
package com.dorrelix.mine.function.fogetpassword;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.response.DeviceResponse;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.lk.baselibrary.utils.RxSubscriber;
import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.CountDownTimerUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.StringUtils;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("ALL")
public class ForgetPasswordActivity extends RxBaseActivity implements View.OnClickListener {
  /**
   * Together with TOTAL_MILLIS this drives the get-code countdown: 60000 ms in 1000 ms ticks gives
   * 60 one-second steps.
   */
  private static final long DOWN_INTERVAL = 1000L;
  private static final long TOTAL_MILLIS = 60000L;
  @Inject DataCache mData;
  @Inject MineNetApi mApi;
  @BindView(R2.id.ed_account)
  EditText ed_account;
  @BindView(R2.id.ed_new_psd)
  EditText edNewPsd;
  @BindView(R2.id.ed_cf_psd)
  EditText edCfPsd;
  @BindView(R2.id.ed_phone)
  EditText ed_phone;
  @BindView(R2.id.ed_register_code)
  EditText ed_register_code;
  /**
   * Despite its name this is the editable phone field that getCode, next, resetPassword and initFB
   * all read.
   */
  @BindView(R2.id.tv_phone)
  EditText tvPhone;
  @BindView(R2.id.tv_del)
  ImageView tvDel;
  @BindView(R2.id.et_check_code)
  EditText etCheckCode;
  @BindView(R2.id.tv_get_code)
  TextView tvGetCode;
  @BindView(R2.id.fb_next)
  FilletButton fbNext;
  @BindView(R2.id.fb_sure)
  FilletButton fbSure;
  @BindView(R2.id.tv_area_code)
  TextView tvAreaCode;
  @BindView(R2.id.tv_address)
  TextView tvAddress;
  @BindView(R2.id.ll_forget_imei)
  LinearLayout llForgetImei;
  @BindView(R2.id.ll_forget)
  LinearLayout llforget;
  @BindView(R2.id.tv_show)
  TextView tvShow;
  @BindView(R2.id.view_check_code)
  View viewCheckCode;
  private SpHelper spHelper;
  /**
   * Dialling code as an int. titleInit parses it from preferences, and a region pick replaces it.
   * For example, the default string "86" becomes 86 and the label shows +86.
   */
  private int country_code;
  /**
   * Read once from the launching intent. When true it switches the title, hides the code row, and
   * after success sends the user to the login chooser.
   */
  private boolean changePassword;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // An absent extra defaults to false, which is forgot-password mode.
    changePassword = getIntent().getBooleanExtra("changePassword", false);
    StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
    //android6.0以上手机状态栏内容设置为黑色
    this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    setContentView(R.layout.module_mine_activity_forget_password);
    textChange();
    titlebarView.setColor(R.color.white);
    titlebarView.setTitleColor(R.color.c_131313);
    titlebarView.setLeftBtnImage(R.drawable.icon_black_reback);
  }

  private void textChange(){
    //联名卡
    ed_account.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A device lookup starts whenever the text is exactly 15 characters after a change, for
        // example on typing the fifteenth digit or when a scan result is set.
        if (s.length() == 15)
          getInvitation(s.toString());
        initFB();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    tvPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        String p = tvPhone.getText().toString().trim();
        // The delete icon shows only while the trimmed phone text is non-empty, so spaces alone
        // keep it hidden.
        tvDel.setVisibility(p.length() == 0 ? View.GONE : View.VISIBLE);
        initFB();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    // Each of these fields gets its own watcher, which only re-evaluates button state.
    ed_phone.addTextChangedListener(new MyTextWatcher());
    edNewPsd.addTextChangedListener(new MyTextWatcher());
    edCfPsd.addTextChangedListener(new MyTextWatcher());
    // Runs once up front so both buttons start in the right state before any typing.
    initFB();
  }

  @Override public void daggerInit() {
    DaggerForgetPasswordComponent.builder()
            .appComponent(MyApplication.getAppComponent())
            .build()
            .inject(this);
  }
  @SuppressLint("WrongConstant")
  @Override
  public void titleInit() {
    spHelper = SpHelper.init(this);
    // Change mode also hides the code row; both modes hide tvShow.
    if (changePassword){
      titlebarView.setTitle(R.string.module_mine_change_password);
      tvShow.setVisibility(View.GONE);
      viewCheckCode.setVisibility(View.GONE);
    }else{
      titlebarView.setTitle(R.string.module_mine_forgetpassword);
      tvShow.setVisibility(View.GONE);
    }
    titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
      @Override
      public void leftClick() {
        // Mirrors onBackPressed: leave from the phone panel, otherwise return to it.
        if (llforget.getVisibility() == View.VISIBLE) {
          finish();
        }else{
          llforget.setVisibility(View.VISIBLE);
          llForgetImei.setVisibility(View.INVISIBLE);
        }
      }
      @Override
      public void rightClick() {
      }
    });
    // Falls back to the default address string and code "86" when nothing was saved.
    String address = spHelper.getString("address","中国");
    String countryCode = spHelper.getString("country_code", "86");
    country_code = Integer.parseInt(countryCode);
    tvAddress.setText(address);
    tvAreaCode.setText("+"+countryCode);
  }

  private void resetPassword(){
    String imei = ed_account.getText().toString();
    String newPsd = edNewPsd.getText().toString();
    String newCfPsd = edCfPsd.getText().toString();
    String phone = tvPhone.getText().toString();
    String register_code = etCheckCode.getText().toString();
    // Checks run in order and stop at the first failure: empty, then length outside 6 to 16, then
    // a mismatch with the confirmation. A 5- or 17-character password is rejected; 6 and 16 pass.
    // Unlike initFB, these checks use untrimmed text, so spaces count toward the length.
    if (TextUtils.isEmpty(newPsd)){
      ToastUtil.toastShort("请输入密码");
      return;
    }else if ( newPsd.length()<6 || newPsd.length()>16 ){
      ToastUtil.toastShort("请输入6-16位密码");
      return;
    }
    else if (!newPsd.equals(newCfPsd)){
      ToastUtil.toastShort("确认密码错误");
      return;
    }else {
      // The body is a JSON object with exactly the keys phone, password and code, sent as
      // application/json.
      Map<String, String> map = new HashMap<>();
      map.put("phone", phone);
      map.put("password", newPsd);
      map.put("code", register_code);
      final String json = new Gson().toJson(map);
      RequestBody body = RequestBody.create(
              MediaType.parse("application/json; charset=utf-8"), json);
      // Each attempt times out after 10 seconds, and errors are retried up to two more times.
      mApi.newResetPassword(body)
              .timeout(10, TimeUnit.SECONDS).retry(2).compose(RxHelper.<BaseResponse>io_main())
              .subscribe(new RxSubscriber<BaseResponse>() {
                @Override
                public void onNormal(BaseResponse response) {
                  // Forgot mode shows a toast and closes. Change mode also drops the saved account
                  // and opens the login chooser before closing.
                  if (!changePassword){
                    ToastUtil.toastShort("重置成功");
                  }else{
                    ToastUtil.toastShort(R.string.module_mine_change_success);
                    spHelper.remove("account");
                    Intent intent = new Intent();
                    // The target class is resolved by name under this app's own package.
                    intent.setClassName(getPackageName(), getPackageName() + ".wxapi.ChooseLoginActivity");
                    // NEW_TASK together with CLEAR_TASK clears the existing task, so back cannot
                    // return to screens opened before the password change.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(intent);
                  }
                  finish();
                }

                @Override
                public void onAbnormal(BaseResponse response) {
                  ToastUtil.toastShort(response.getMsg());
                }
              });
    }

  }

  /**
   * Looks up the device by IMEI, tied to the activity lifecycle. A non-zero vendor in the reply
   * triggers a second request for the invitation code with that vendor and IMEI.
   */
  private void getInvitation(final String imei){
   mApi.queryDeviceMsg(imei).compose(this.<DeviceResponse>bindToLifecycle())
           .timeout(10, TimeUnit.SECONDS ).retry(2).compose(RxHelper.<DeviceResponse>io_main())
           .subscribe(new RxSubscriber<DeviceResponse>() {
             @Override
             public void onNormal(DeviceResponse deviceResponse) {
               if(deviceResponse.getVendor()!=0){
                 // This inner request applies io_computation before its timeout and retry, the
                 // reverse of the outer chain's order.
                 mApi.getInvitedCode(deviceResponse.getVendor(),imei)
                         .compose(RxHelper.<BaseResponse>io_computation())
                         .timeout(10, TimeUnit.SECONDS ).retry(2)
                         .subscribe(new RxSubscriber<BaseResponse>() {
                           @Override
                           public void onAbnormal(BaseResponse response) {

                           }

                           @Override
                           public void onNormal(BaseResponse response) {

                           }
                         });
               }
             }

             @Override
             public void onAbnormal(DeviceResponse deviceResponse) {

             }
           });
  }

  @OnClick(R2.id.tv_del)
  void delText(){
    // Clearing the text also fires tvPhone's watcher, which hides tvDel and re-runs initFB.
    tvPhone.setText("");
    tvDel.setVisibility(View.GONE);
  }

  public void next(){
    String phone = tvPhone.getText().toString();
    String code = etCheckCode.getText().toString();
    // Phone format is checked before the code, and the code only for emptiness. The server sees
    // the code when resetPassword sends it.
    if (!StringUtils.isMobileNumber(phone)){
      showLongToast("请输入正确的手机号码");
    }
    else if (TextUtils.isEmpty(code)){
      showLongToast("验证码不能为空");
    }else {
      llForgetImei.setVisibility(View.VISIBLE);
      llforget.setVisibility(View.GONE);
    }
  }

  @OnClick(R2.id.tv_address)
  public void address(){
    Intent intent = new Intent();
    // Request code 10110 is matched in onActivityResult, which reads the address and phone extras.
    intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.midezo.adddevice.activity.import_address.ChoiceAddressActivity");
    intent.putExtra("GETADDRESS", true);
    startActivityForResult(intent, 10110);
  }

  @OnClick(R2.id.iv_scan)
  void scan() {
    Intent intent = new Intent();
    // Request code 10010 is matched in onActivityResult, which puts the imei extra into
    // ed_account; a 15-character value then triggers the lookup.
    intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.midezo.adddevice.activity.qr_code.QrCodeActivity");
    intent.putExtra("GETIMEI", true);
    startActivityForResult(intent, 10010);
  }

  void reset(){
    resetPassword();

  }



  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A scan result is applied only on RESULT_OK. A region result is applied whenever data is
    // non-null, whatever the resultCode.
    if (requestCode == 10010) {
      if (resultCode == RESULT_OK) {
        String result = data.getStringExtra("imei");
        ed_account.setText(result);
      }
    }else if (requestCode == 10110){
      if (data!=null){
      String address = data.getStringExtra("address");
      String country = data.getStringExtra("phone");
      // The phone extra carries the dialling code as a string. For example, "44" sets country_code
      // to 44 and the label to +44.
      country_code = Integer.parseInt(country);
      tvAddress.setText(address);
      tvAreaCode.setText("+"+country);
      }
    }
  }

  private boolean isImei(String number) {
    // With no flags, \d matches ASCII digits only. Fifteen digits pass; 14 digits or any letter
    // fail.
    Pattern p = Pattern.compile("^[\\d]{15}$");
    return p.matcher(number).matches();
  }

  @OnClick(R2.id.tv_get_code)
  public void getCode() {
    // The phone format is checked before any SMS request is made.
    if (!StringUtils.isMobileNumber(tvPhone.getText().toString())) showLongToast("请输入正确的手机号码");
    else{
      mApi.smsCaptcha(tvPhone.getText().toString())
              .timeout(10, TimeUnit.SECONDS).retry(2)
              .compose(RxHelper.<BaseResponse>io_main())
              .subscribe(new RxSubscriber<BaseResponse>() {
                @Override
                public void onNormal(BaseResponse response) {
                  // The countdown starts only after the server accepts the request; a failure
                  // shows the server message instead.
                  new CountDownTimerUtils(tvGetCode, TOTAL_MILLIS, DOWN_INTERVAL).start();
                }

                @Override
                public void onAbnormal(BaseResponse response) {
                  ToastUtil.toastShort(response.getMsg());
                }
              });
    }
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    // Clicks from the next and confirm buttons arrive here only while initFB has attached this
    // activity as their listener.
    if (id == R.id.fl_forget_next) {
      next();
    } else if (id == R.id.fl_forget_sure) {
      reset();
    }
  }

  /**
   * Shared watcher for ed_phone and both password fields; it only re-evaluates button state.
   */
  private class MyTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      initFB();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  }
  /**
   * Enables a button by attaching this activity as its click listener and the active colour pair,
   * and disables it by removing the listener and using the faded pair. refresh applies the new
   * colours.
   */
  private void initFB() {
    String phone = tvPhone.getText().toString().trim();
    String imei = ed_account.getText().toString().trim();
    String newPsd = edNewPsd.getText().toString().trim();
    String cfPsd = edCfPsd.getText().toString().trim();

    // Next needs a non-blank phone; a phone of only spaces trims to empty and keeps it disabled.
    if (!TextUtils.isEmpty(phone)) {
      this.fbNext.setOnClickListener(this);
      this.fbNext.setBackgroundColor(R.color.TextNext_black, R.color.TextNext_black_a);
      this.fbNext.refresh();
    } else {
      this.fbNext.setOnClickListener(null);
      this.fbNext.setBackgroundColor(R.color.TextNext_black_a, R.color.TextNext_black_a);
      this.fbNext.refresh();
    }

    // Confirm needs both password fields non-blank after trimming. Length and matching are left to
    // resetPassword.
    if (TextUtils.isEmpty(newPsd) || TextUtils.isEmpty(cfPsd)) {
      this.fbSure.setOnClickListener(null);
      this.fbSure.setBackgroundColor(R.color.TextNext_black_a, R.color.TextNext_black_a);
      this.fbSure.refresh();
    } else {
      this.fbSure.setOnClickListener(this);
      this.fbSure.setBackgroundColor(R.color.TextNext_black, R.color.TextNext_black_a);
      this.fbSure.refresh();
    }
  }

  /**
   * Leaves from the phone panel; from the password panel it returns to the phone panel instead of
   * closing.
   */
  @Override public void onBackPressed() {
    if (llforget.getVisibility() == View.VISIBLE){
      finish();
    }else{
      llforget.setVisibility(View.VISIBLE);
      llForgetImei.setVisibility(View.INVISIBLE);
    }
  }

}
