/*
 * Builds SimPresenter on demand. get fetches the view from the view provider, passes it to the
 * constructor, then runs the members injector on the new object, which calls setupListener and
 * registers the presenter with its view.
 */
package com.dorrelix.mine.function.sim;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SimPresenter_Factory implements Factory<SimPresenter> {
    private final MembersInjector<SimPresenter> simPresenterMembersInjector;
    private final Provider<SimContract.View> viewProvider;

    public SimPresenter_Factory(MembersInjector<SimPresenter> simPresenterMembersInjector, Provider<SimContract.View> viewProvider) {
        this.simPresenterMembersInjector = simPresenterMembersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SimPresenter get() {
        // No instance is cached, so every get yields a new presenter and registers it with the
        // view again.
        return MembersInjectors.injectMembers(simPresenterMembersInjector, new SimPresenter(viewProvider.get()));
    }

    public static Factory<SimPresenter> create(MembersInjector<SimPresenter> simPresenterMembersInjector, Provider<SimContract.View> viewProvider) {
        return new SimPresenter_Factory(simPresenterMembersInjector, viewProvider);
    }
}
