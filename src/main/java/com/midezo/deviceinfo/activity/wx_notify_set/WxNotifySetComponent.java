/*
 * Declares this screen's injection graph. It draws app-wide bindings from AppComponent plus
 * BaseModule and ActivityModule, and inject fills WxNotifySetActivity's fields.
 */
package com.midezo.deviceinfo.activity.wx_notify_set;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,modules ={BaseModule.class, ActivityModule.class})
public interface WxNotifySetComponent {

    void inject(WxNotifySetActivity wxNotifySetActivity);
}
