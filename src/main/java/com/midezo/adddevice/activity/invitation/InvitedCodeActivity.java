/*
 * Screen where the user enters an invitation code. onCreate sets the layout, builds the component
 * and injects mPresenter, then calls initView. The next button passes the context and the typed
 * text to the presenter. The presenter calls back through the view methods to read the DeviceInfo
 * from the launching intent, read the code, relabel the button and open the main screen.
 */
package com.midezo.adddevice.activity.invitation;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.adddevice.R;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;

public class InvitedCodeActivity extends BasePresenterActivity<InvitedCodePresenter> implements InvitedCodeContract.IView {

    @BindView(R.id.invited_code_et_input)
    AppCompatEditText etInvitedCode;

    @BindView(R.id.invitation_btn_next)
    FilletButton btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited_code);
        // Injection must finish before any click, because next dereferences mPresenter.
        DaggerInvitedCodeComponent.builder().activityModule(new ActivityModule(this, this))
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .build().inject(this);
        initView();
    }

    private void initView() {
    }
    @OnClick({R.id.invitation_btn_next})
    public void next() {
        // The text is passed as typed; an empty field yields an empty string, and no check is made
        // here.
        mPresenter.next(this, etInvitedCode.getText().toString());
    }


    @Override
    public int getTitleText() {
        return R.string.title_invitation_code;
    }

    @Override
    public void setBtnText(int resId) {
        btnNext.setText(resId).refresh();
    }

    @Override
    public DeviceInfo getExtraData() {
        // Reads the Parcelable stored under the "deviceinfo" key of the starting intent and logs
        // its toString.
        DeviceInfo deviceBean = getIntent().getParcelableExtra("deviceinfo");
        LogUtil.i("deviceBean", "InvitedCodeActivity--->" + deviceBean.toString());
        return deviceBean;
    }

    @Override
    public String getInvitedCode() {
        return etInvitedCode.getText().toString();
    }


    @Override
    public void jump2Main() {
        Intent intent = new Intent();
        // The target class is built from the app's package name, for example package "a.b" gives
        // "a.b.activities.main.MainActivity".
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(),ApkUtils.getAppInfo(this).getPkName()+".activities.main.MainActivity");
        intent.addCategory("android.intent.category.DEFAULT");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
