/*
 * Declares the feedback screen's injector: it gets app-wide objects from AppComponent, uses the
 * presenter and network modules, and has one inject method for the activity.
 */
package com.dorrelix.mine.function.feedback;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {FeedbackPresenterModule.class,
    MineNetModule.class})
interface FeedbackComponent {

  void inject(FeedbackActivity activity);
}
