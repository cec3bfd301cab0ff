/*
 * Dagger component for AddUserMsgActivity, scoped per activity, taking shared objects from
 * AppComponent and bindings from ActivityModule and BaseModule; onCreate builds it and calls
 * inject.
 */
package com.midezo.adddevice.activity.add_user;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,modules = {ActivityModule.class,BaseModule.class})
public interface AddUserMsgComponent {
  void inject(AddUserMsgActivity addUserMsgActivity);
}
