/*
 * Builds a new ShowLocusPresenter on each get call. It takes one view and one model from their
 * providers, passes them to the presenter's constructor, then hands the finished object to the
 * members injector for field and method injection before returning it. The three collaborators are
 * fixed when the factory is created and are shared by all later calls.
 */
package com.dorrelix.location.function.track;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShowLocusPresenter_Factory implements Factory<ShowLocusPresenter> {
  private final MembersInjector<ShowLocusPresenter> showLocusPresenterMembersInjector;

  private final Provider<ShowLocusContract.View> locusViewProvider;

  private final Provider<ShowLocusModel> locusModelProvider;

  public ShowLocusPresenter_Factory(
      MembersInjector<ShowLocusPresenter> showLocusPresenterMembersInjector,
      Provider<ShowLocusContract.View> locusViewProvider,
      Provider<ShowLocusModel> locusModelProvider) {
    this.showLocusPresenterMembersInjector = showLocusPresenterMembersInjector;
    this.locusViewProvider = locusViewProvider;
    this.locusModelProvider = locusModelProvider;
  }

  @Override
  public ShowLocusPresenter get() {
    ShowLocusPresenter instance =
        new ShowLocusPresenter(locusViewProvider.get(), locusModelProvider.get());
    // Members are injected only after the constructor returns, so the constructor cannot use
    // anything the injector fills in, such as the cache field.
    MembersInjectors.injectMembers(showLocusPresenterMembersInjector, instance);
    return instance;
  }

  public static Factory<ShowLocusPresenter> create(
      MembersInjector<ShowLocusPresenter> showLocusPresenterMembersInjector,
      Provider<ShowLocusContract.View> locusViewProvider,
      Provider<ShowLocusModel> locusModelProvider) {
    return new ShowLocusPresenter_Factory(
        showLocusPresenterMembersInjector, locusViewProvider, locusModelProvider);
  }
}
