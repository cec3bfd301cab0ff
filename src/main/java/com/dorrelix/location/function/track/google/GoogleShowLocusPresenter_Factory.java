/*
 * Builds a GoogleShowLocusPresenter each time get is called. It pulls a view and a model from
 * their providers and passes them to the constructor. It then hands the new object to the members
 * injector, so field and method injection have run before the instance is returned. The factory
 * holds only the three inputs it was created with and keeps no presenter between calls.
 */
package com.dorrelix.location.function.track.google;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoogleShowLocusPresenter_Factory implements Factory<GoogleShowLocusPresenter> {
    private final MembersInjector<GoogleShowLocusPresenter> googleShowLocusPresenterMembersInjector;
    private final Provider<GoogleShowLocusContract.View> locusViewProvider;
    private final Provider<GoogleShowLocusModel> locusModelProvider;

    public GoogleShowLocusPresenter_Factory(
            MembersInjector<GoogleShowLocusPresenter> googleShowLocusPresenterMembersInjector,
            Provider<GoogleShowLocusContract.View> locusViewProvider,
            Provider<GoogleShowLocusModel> locusModelProvider) {
        this.googleShowLocusPresenterMembersInjector = googleShowLocusPresenterMembersInjector;
        this.locusViewProvider = locusViewProvider;
        this.locusModelProvider = locusModelProvider;
    }

    @Override
    public GoogleShowLocusPresenter get() {
        // Constructor injection must finish first because the members injector works on a live
        // instance. MembersInjectors.injectMembers hands back that same instance once its members
        // are filled in.
        return MembersInjectors.injectMembers(
                googleShowLocusPresenterMembersInjector,
                new GoogleShowLocusPresenter(locusViewProvider.get(), locusModelProvider.get()));
    }
    //生成的工厂方法
    public static Factory<GoogleShowLocusPresenter> create(
            MembersInjector<GoogleShowLocusPresenter> googleShowLocusPresenterMembersInjector,
            Provider<GoogleShowLocusContract.View> locusViewProvider,
            Provider<GoogleShowLocusModel> locusModelProvider) {
        return new GoogleShowLocusPresenter_Factory(googleShowLocusPresenterMembersInjector, locusViewProvider, locusModelProvider);
    }
}
