/*
 * Declares the per-activity Dagger component that combines the app-wide AppComponent with
 * BaseModule and ActivityModule to inject InvitedCodeActivity.
 */
package com.midezo.adddevice.activity.invitation;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class},
        modules = {BaseModule.class, ActivityModule.class})
public interface InvitedCodeComponent {
    void inject(InvitedCodeActivity invitedCodeActivity);
}
