/*
 * Declares the injector that fills OtherFragment from the app-wide AppComponent plus BaseModule2
 * and FragmentModule, scoped with PerActivity.
 */
package com.midezo.deviceinfo.activity.award.other;

import com.midezo.deviceinfo.base.dagger.BaseModule2;
import com.midezo.deviceinfo.base.dagger.FragmentModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class}, modules = {BaseModule2.class, FragmentModule.class})
public interface OtherComponent {

    void inject(OtherFragment activity);
}
