/*
 * Screen where a device's name and phone number are edited, with the phone typed twice, before the
 * device is bound. The presenter does all the checking and navigation. This activity only reads
 * and writes the three text fields, relabels the button, and forwards the button click to
 * mPresenter.next. The fields come from AddDeviceMsgActivity_ViewBinding. mPresenter is supplied
 * by the Dagger component that onCreate builds.
 */
package com.midezo.adddevice.activity.add_device;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.adddevice.R;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;

public class AddDeviceMsgActivity extends
    BasePresenterActivity<AddDeviceMsgPresenter> implements AddDeviceMsgContract.IView {

  @BindView(R.id.add_device_msg_btn_next)
  Button btnNext;
  @BindView(R.id.add_device_msg_et_device_number_confirm)
  EditText etConfirmNumber;
  @BindView(R.id.add_device_msg_et_device_number)
  EditText etNumber;
  @BindView(R.id.add_device_msg_et_name)
  EditText etName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout is set before injection and before any view access, because the bound EditText
    // fields come from this layout.
    setContentView(R.layout.activity_add_device_msg);
    DaggerAddDeviceMsgComponent.builder()
        .appComponent(MyApplication.getAppComponent())
        .activityModule(new ActivityModule(this, this))
        .baseModule(new BaseModule())
        .build()
        .inject(this);
  }

  @Override
  public int getTitleText() {
    return R.string.title_add_device;
  }

  @Override
  public String getName() {
    return etName.getText().toString();
  }

  @Override
  public String getPhone() {
    return etNumber.getText().toString();
  }

  @Override
  public String getConfirmPhone() {
    return etConfirmNumber.getText().toString();
  }

  @Override
  public void setBtnNextText(int resID) {
    btnNext.setText(resID);
  }

  @Override
  public void jump2Main() {
    Intent intent = new Intent();
    // An implicit intent resolved by action alone. If no activity declares this action with the
    // default category, startActivity throws ActivityNotFoundException.
    intent.setAction("com.midezo.action.MAIN");
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    startActivity(intent);
  }

  @Override
  public DeviceInfo getExtraData() {
    // The launching intent must carry a DeviceInfo under "deviceinfo". Without it, this returns
    // null, and the presenter reads this value in onStart.
    return getIntent().getParcelableExtra("deviceinfo");
  }

  @Override
  public void setName(String name) {
    etName.setText(name);
  }

  @Override
  public void setPhone(String phone) {
    etNumber.setText(phone);
  }

  @Override
  public void setConfirmPhone(String phone) {
    etConfirmNumber.setText(phone);
  }

  @OnClick(R.id.add_device_msg_btn_next)
  public void next() {
    mPresenter.next();
  }
}
