/*
 * Fills SimActivity.mSimPresenter from a SimPresenter provider. injectMembers rejects a null
 * activity, while the static injectMSimPresenter assigns the field directly without that check.
 */
package com.dorrelix.mine.function.sim;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimActivity_MembersInjector implements MembersInjector<SimActivity> {
    private final Provider<SimPresenter> mSimPresenterProvider;

    public SimActivity_MembersInjector(Provider<SimPresenter> mSimPresenterProvider) {
        this.mSimPresenterProvider = mSimPresenterProvider;
    }

    public static MembersInjector<SimActivity> create(Provider<SimPresenter> mSimPresenterProvider) {
        return new SimActivity_MembersInjector(mSimPresenterProvider);
    }

    @Override
    public void injectMembers(SimActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so with the component's uncached factory a repeated
        // injection replaces the field with a new presenter.
        instance.mSimPresenter = mSimPresenterProvider.get();
    }

    public static void injectMSimPresenter(SimActivity instance, Provider<SimPresenter> mSimPresenterProvider) {
        instance.mSimPresenter = mSimPresenterProvider.get();
    }
}
