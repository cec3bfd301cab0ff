/*
 * Declares an activity-scoped component that takes Retrofit and DataCache from AppComponent, uses
 * BaseModule, and injects InvitedMemActivity.
 */
package com.midezo.deviceinfo.activity.invite_member;

import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class}, modules = {BaseModule.class})
public interface InvitedMemComponent {
    void inject(InvitedMemActivity activity);
}
