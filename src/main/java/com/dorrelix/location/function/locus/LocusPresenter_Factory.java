/*
 * Builds a LocusPresenter for Dagger: get takes a view and a model from their providers, calls the
 * constructor, then runs members injection on the new instance before returning it.
 */
package com.dorrelix.location.function.locus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocusPresenter_Factory implements Factory<LocusPresenter> {
  private final MembersInjector<LocusPresenter> locusPresenterMembersInjector;

  private final Provider<LocusContract.View> locusViewProvider;

  private final Provider<LocusModel> locusModelProvider;

  public LocusPresenter_Factory(
      MembersInjector<LocusPresenter> locusPresenterMembersInjector,
      Provider<LocusContract.View> locusViewProvider,
      Provider<LocusModel> locusModelProvider) {
    this.locusPresenterMembersInjector = locusPresenterMembersInjector;
    this.locusViewProvider = locusViewProvider;
    this.locusModelProvider = locusModelProvider;
  }

  @Override
  public LocusPresenter get() {
    // Members injection runs setupListener, which hands the presenter to the view; returning the
    // bare constructor result would leave the view without a presenter.
    return MembersInjectors.injectMembers(
        locusPresenterMembersInjector,
        new LocusPresenter(locusViewProvider.get(), locusModelProvider.get()));
  }

  public static Factory<LocusPresenter> create(
      MembersInjector<LocusPresenter> locusPresenterMembersInjector,
      Provider<LocusContract.View> locusViewProvider,
      Provider<LocusModel> locusModelProvider) {
    return new LocusPresenter_Factory(
        locusPresenterMembersInjector, locusViewProvider, locusModelProvider);
  }
}
