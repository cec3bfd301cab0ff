/*
 * Screen that collects a name and a phone number, entered twice, for the device passed in the
 * "deviceinfo" extra. onCreate builds the Dagger component, which injects the presenter, and the
 * finish button hands control to that presenter. The presenter reads the fields back through the
 * IView getters and calls jump2Main here once the server accepts the data.
 */
package com.midezo.adddevice.activity.add_user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.adddevice.R;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;

/**
 *add user message activity
 **/

public class AddUserMsgActivity extends BasePresenterActivity<AddUserMsgPresenter>
    implements AddUserMsgContract.IView{

  @BindView(R.id.add_user_msg_et_name)
  EditText etName;
  @BindView(R.id.add_user_msg_et_phone_number)
  EditText etPhoneNumber;
  @BindView(R.id.add_user_msg_et_confirm_phone_number)
  EditText etConfirmNumber;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_user_msg);
    // Injection sets mPresenter, which complete() relies on, so it has to finish inside onCreate
    // before any click can arrive.
    DaggerAddUserMsgComponent.builder()
        .activityModule(new ActivityModule(this,this))
        .appComponent(MyApplication.getAppComponent())
        .baseModule(new BaseModule())
        .build()
        .inject(this);
  }


  @Override
  public int getTitleText() {
    return R.string.title_add_device;
  }

  @OnClick(R.id.add_user_msg_btn_finish)
  public void complete(){
    mPresenter.jump2Main();
  }

  @Override
  public String getName() {
    return etName.getText().toString();
  }

  @Override
  public String getPhone() {
    return etPhoneNumber.getText().toString();
  }

  @Override
  public String getConfirmPhone() {
    return etConfirmNumber.getText().toString();
  }

  @Override
  public void jump2Main() {
    // Opens the main screen through an implicit action. CLEAR_TASK together with NEW_TASK wipes
    // the current task, so Back cannot return to this form.
    Intent intent=new Intent();
    intent.setAction("com.midezo.action.MAIN");
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    startActivity(intent);
  }

  @Override
  public DeviceInfo getExtraData() {
    // Returns null when the launching intent carries no "deviceinfo" extra.
    return getIntent().getParcelableExtra("deviceinfo");
  }


}
