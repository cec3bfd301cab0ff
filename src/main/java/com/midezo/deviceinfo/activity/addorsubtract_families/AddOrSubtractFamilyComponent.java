/*
 * Dagger component for this screen, scoped @PerActivity. It combines ActivityModule and BaseModule
 * with the objects AppComponent exposes, and offers only inject, which fills the activity's
 * injected presenter.
 */
package com.midezo.deviceinfo.activity.addorsubtract_families;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class}, modules = {ActivityModule.class, BaseModule.class})
public interface AddOrSubtractFamilyComponent {

    void inject(AddOrSubtractFamilyActivity activity);
}
