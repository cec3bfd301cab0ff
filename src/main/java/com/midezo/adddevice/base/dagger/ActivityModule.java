package com.midezo.adddevice.base.dagger;

import com.midezo.adddevice.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

/**
 * Hands a screen's presenter its view and the lifecycle its requests are bound to.
 */
@Module
public class ActivityModule {

    /**
     * RegisterActivity passes the same activity as both view and lifecycle. Neither may be null,
     * because the providers reject null on lookup.
     */
    private final IBaseView view;
    private final LifecycleProvider<ActivityEvent> lifecycleProvider;

    public ActivityModule(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Unscoped: each request returns the stored reference.
     */
    @Provides
    public IBaseView provideView() {
        return view;
    }

    @Provides
    public LifecycleProvider<ActivityEvent> providerLifecycleProvider() {
        return lifecycleProvider;
    }
}
