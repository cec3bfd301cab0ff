package com.midezo.deviceinfo.activity.relationship;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;

import dagger.Component;

/**
 * Lives per activity. App-wide bindings come from AppComponent, and screen bindings from the two
 * modules.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, BaseModule.class})
public interface RelationshipComponent {
    void inject(RelationshipActivity activity);
}
