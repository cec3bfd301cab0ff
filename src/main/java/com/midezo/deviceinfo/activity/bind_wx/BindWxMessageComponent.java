/*
 * An activity-scoped component that combines AppComponent's bindings with BaseModule and
 * ActivityModule to supply dependencies for BindWxMessageActivity.
 */
package com.midezo.deviceinfo.activity.bind_wx;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface BindWxMessageComponent {
    void inject(BindWxMessageActivity bindWxMessageActivity);
}
