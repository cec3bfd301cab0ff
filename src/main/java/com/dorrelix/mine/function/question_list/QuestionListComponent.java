/*
 * Declares the per-activity Dagger component that injects QuestionListActivity. It combines the
 * screen's module, the activity module and the network module with the objects exposed by the
 * AppComponent it depends on.
 */
package com.dorrelix.mine.function.question_list;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.dagger.ActivityModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {AppComponent.class},
        modules = {
                QuestionListModule.class,
                ActivityModule.class,
                MineNetModule.class
        })
public interface QuestionListComponent {
    void inject(QuestionListActivity activity);
}
