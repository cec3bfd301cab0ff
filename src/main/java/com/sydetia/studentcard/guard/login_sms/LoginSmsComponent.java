package com.sydetia.studentcard.guard.login_sms;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * Per-activity scope: the cached providers live as long as one LoginSmsActivity's component. The
 * AppComponent must be passed to the builder.
 */
@PerActivity
@Component(modules = {ActivityModule.class, BaseModule.class}, dependencies = AppComponent.class)
public interface LoginSmsComponent {
    void inject(LoginSmsActivity loginSmsActivity);
}
