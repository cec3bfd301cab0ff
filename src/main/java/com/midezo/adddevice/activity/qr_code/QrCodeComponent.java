/*
 * Dagger component in activity scope that builds on AppComponent with ActivityModule and
 * BaseModule, and injects QrCodeActivity from its onCreate.
 */
package com.midezo.adddevice.activity.qr_code;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, BaseModule.class})
public interface QrCodeComponent {
    void inject(QrCodeActivity qrCodeActivity);
}
