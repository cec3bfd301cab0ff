/*
 * Declares the activity-scoped graph for the SOS number screen. App-wide objects come from
 * AppComponent and the rest from BaseModule and ActivityModule. inject fills the activity's
 * presenter.
 */
package com.midezo.deviceinfo.activity.sos_number;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface SosNumberComponent {

    void inject(SosNumberActivity activity);
}
