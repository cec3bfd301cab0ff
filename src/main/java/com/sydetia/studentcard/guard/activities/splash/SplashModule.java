/*
 * Dagger module that hands the splash view, its activity lifecycle provider and a preference
 * helper, all captured at construction, to the component's object graph.
 */
package com.sydetia.studentcard.guard.activities.splash;

import com.lk.baselibrary.utils.SpHelper;
import com.lk.chatlibrary.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

@Module
class SplashModule extends BaseModule<SplashContract.View, ActivityEvent>{
    private SpHelper spHelper;
    private SplashContract.View view;

    /**
     * Callers must pass non-null values, because the factory classes reject a null return from
     * each provides method.
     */
    public SplashModule(SplashContract.View view, LifecycleProvider<ActivityEvent> provider, SpHelper spHelper) {
        super(view, provider);
        this.view = view;
        this.spHelper = spHelper;
    }
    @Provides
    SplashContract.View providesView() {
        return view;
    }

    @Provides
    LifecycleProvider<ActivityEvent> providerLifecycleProvider() {
        // lifecycleProvider is inherited from BaseModule, not declared in this class.
        return lifecycleProvider;
    }

    @Provides
    SpHelper providesSpHelper() {
        return spHelper;
    }
}
