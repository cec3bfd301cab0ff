/*
 * Hosts the device list screen. onCreate sets the layout and title bar, finds or adds a
 * DevicesFragment in the container, then builds the device component with that fragment as the
 * view and injects the presenter here. The title bar's left button closes the screen, and the
 * right one opens a QR code screen by class name in the app's own package.
 */
package com.dorrelix.mine.function.device;

import android.content.Intent;
import android.os.Bundle;

import com.dorrelix.mine.R;
import com.dorrelix.mine.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.ApkUtils;

import javax.inject.Inject;

public class DevicesActivity extends BaseActivity {
    @Inject
    DevicesPresenter mDevicesPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_simple_act);
        initTitleBar();

        // After recreation the fragment manager already holds the fragment, so it is reused rather
        // than added a second time.
        DevicesFragment devicesFragment =
                (DevicesFragment) getSupportFragmentManager().findFragmentById(R.id
                        .fragment_container);
        if (devicesFragment == null) {
            // 创建Fragment
            devicesFragment =
                    DevicesFragment.newInstance();
            // 添加Fragment到Activity中
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), devicesFragment, R.id.fragment_container);
        }

        // This must run after the fragment is known, since the module hands that fragment to the
        // presenter; building the presenter here is what calls setPresenter on the fragment.
        DaggerDevicesComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .devicesPresenterModule(
                        new DevicesPresenterModule(devicesFragment))
                .build()
                .inject(this);
    }

    private void initTitleBar() {
        titlebarView.setTitle(R.string.module_mine_devices);
        titlebarView.setRightBtnText(true, R.string.add);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                DevicesActivity.this.finish();
            }

            @Override
            public void rightClick() {
                Intent intent = new Intent();
                intent.setClassName(ApkUtils.getAppInfo(context).getPkName(), "com.midezo.adddevice.activity.qr_code.QrCodeActivity");
                startActivity(intent);
            }
        });
    }

}
