/*
 * Declares the per-activity dependency graph for the heart detail screen. It builds on
 * AppComponent's application-wide objects plus ActivityModule and BaseModule, and its single
 * inject method fills a HeartDeticalActivity.
 */
package com.midezo.deviceinfo.activity.heart_breat;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = AppComponent.class,
  modules = {ActivityModule.class, BaseModule.class}
)
public interface HeartDeticalComponent {

  void inject(HeartDeticalActivity heartDeticalActivity);
}
