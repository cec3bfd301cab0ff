/*
 * Declares the activity-scoped component for NormalQesActivity. It takes shared objects from
 * AppComponent, draws on three modules, and has one method that fills the activity's injected
 * fields.
 */
package com.dorrelix.mine.function.normal_question;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.dagger.ActivityModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class},
        modules = {NormalQesPresenterModule.class, ActivityModule.class, MineNetModule.class})
public interface NormalQComponent {
    void inject(NormalQesActivity activity);
}
