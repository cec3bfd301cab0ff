/*
 * Declares the Dagger graph for the homework screen, combining activity-scoped bindings from the
 * two modules with those exported by the app-wide component.
 */
package com.midezo.deviceinfo.activity.home_work;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {BaseModule.class, ActivityModule.class}, dependencies = AppComponent.class)
public interface HomeworkComponent {
    // Fills the activity's @Inject members from this graph.
    void inject(HomeworkActivity activity);


}
