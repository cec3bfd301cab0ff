/*
 * Declares the activity-scoped component that combines AppComponent with MainModule and
 * HomeBaseModule to fill a MainActivity through inject.
 */
package com.sydetia.studentcard.guard.activities.main;

import com.sydetia.studentcard.guard.net.HomeBaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = {AppComponent.class},
    modules = {MainModule.class, HomeBaseModule.class})
interface MainComponent {
  void inject(MainActivity activity);
}
