package com.midezo.adddevice.activity.register;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * Scoped bindings of BaseModule live as long as one component. RegisterActivity builds a new one
 * in each onCreate.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, BaseModule.class})
public interface RegisterComponent {
    void inject(RegisterActivity registerActivity);
}
