package com.dorrelix.location.rxfamily;

import com.lk.baselibrary.base.BaseFragment;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

/**
 * Hands a screen's fragment to its models as the lifecycle their requests are bound to.
 */
@Module
public class RxFragProviderModule {

    private final BaseFragment mFragment;

    public RxFragProviderModule(BaseFragment fragment) {
        mFragment = fragment;
    }

    @Provides
    LifecycleProvider<FragmentEvent> providesLifecycleProvider() {
        // The fragment itself is the provider, so requests end with its lifecycle events.
        return mFragment;
    }
}
