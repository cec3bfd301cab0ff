/*
 * Activity-scoped injector for StepActivity. It depends on the app-wide component and uses the
 * activity and base modules to supply the presenter and the activity's fields.
 */
package com.midezo.deviceinfo.activity.step;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, BaseModule.class})
public interface StepComponent {

    void inject(StepActivity mActivity);

}
