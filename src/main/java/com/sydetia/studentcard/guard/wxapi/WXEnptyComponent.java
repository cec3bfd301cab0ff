/*
 * Declares the per-activity component that injects ChooseLoginActivity, drawing on ActivityModule,
 * BaseModule and objects exposed by AppComponent.
 */
package com.sydetia.studentcard.guard.wxapi;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {ActivityModule.class, BaseModule.class}, dependencies = AppComponent.class)
public interface WXEnptyComponent {
    void inject(ChooseLoginActivity chooseLoginActivity);
}
