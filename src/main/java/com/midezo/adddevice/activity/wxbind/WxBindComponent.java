package com.midezo.adddevice.activity.wxbind;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * Dagger component scoped per activity that builds WxBindActivity's dependencies from
 * ActivityModule, BaseModule and the app-wide AppComponent, then injects them through inject.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class,
        BaseModule.class})
public interface WxBindComponent {
    void inject(WxBindActivity activity);}
