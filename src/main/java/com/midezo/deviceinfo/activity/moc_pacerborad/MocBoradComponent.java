/*
 * Dagger component that fills MocBoradActivity's injected members from BaseModule, ActivityModule
 * and bindings exposed by AppComponent, under the PerActivity scope.
 */
package com.midezo.deviceinfo.activity.moc_pacerborad;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface MocBoradComponent {
    void inject(MocBoradActivity activity);
}
