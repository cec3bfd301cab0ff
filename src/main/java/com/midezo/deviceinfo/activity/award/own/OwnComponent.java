/*
 * Declares the injector for OwnFragment, which combines BaseModule2 and FragmentModule with
 * objects exported by AppComponent under the PerActivity scope.
 */
package com.midezo.deviceinfo.activity.award.own;

import com.midezo.deviceinfo.base.dagger.BaseModule2;
import com.midezo.deviceinfo.base.dagger.FragmentModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    modules = {BaseModule2.class, FragmentModule.class},
    dependencies = AppComponent.class)
public interface OwnComponent {
  void inject(OwnFragment ownFragment);
}
