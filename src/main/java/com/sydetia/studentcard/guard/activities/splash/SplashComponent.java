/*
 * Dagger component, scoped per activity, that builds the splash screen's dependencies from the
 * app-wide component plus the two listed modules and injects them into SplashActivity.
 */
package com.sydetia.studentcard.guard.activities.splash;

import com.sydetia.studentcard.guard.net.HomeBaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class,modules = {HomeBaseModule.class, SplashModule.class})
@PerActivity
interface SplashComponent {
    void inject(SplashActivity activity);
}
