/*
 * Declares the per-activity graph for the open-notification screen: it depends on AppComponent,
 * uses BaseModule and ActivityModule, and injects OpenWxNotificationActivity.
 */
package com.midezo.deviceinfo.activity.open_wx_notification;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = {BaseModule.class, ActivityModule.class}
)
public interface OpenNotificationComponent {
    // Implemented by DaggerOpenNotificationComponent.
    void inject(OpenWxNotificationActivity activity);
}
