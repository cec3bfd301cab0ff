/*
 * Builds a presenter in two steps on each get call. It takes the view and model from their
 * providers and constructs the presenter. It then passes the presenter to the members injector, so
 * setupListeners runs before the instance is returned. The create method only wraps the three
 * dependencies in a new factory.
 */
package com.dorrelix.location.function.locuslist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocusListPresenter_Factory implements Factory<LocusListPresenter> {
  private final MembersInjector<LocusListPresenter> locusListPresenterMembersInjector;

  private final Provider<LocusListContract.View> locusListViewProvider;

  private final Provider<LocusListModel> locusListModelProvider;

  public LocusListPresenter_Factory(
      MembersInjector<LocusListPresenter> locusListPresenterMembersInjector,
      Provider<LocusListContract.View> locusListViewProvider,
      Provider<LocusListModel> locusListModelProvider) {
    this.locusListPresenterMembersInjector = locusListPresenterMembersInjector;
    this.locusListViewProvider = locusListViewProvider;
    this.locusListModelProvider = locusListModelProvider;
  }

  @Override
  public LocusListPresenter get() {
    // Member injection must follow construction, because setupListeners reads the view field that
    // the constructor sets.
    return MembersInjectors.injectMembers(
        locusListPresenterMembersInjector,
        new LocusListPresenter(locusListViewProvider.get(), locusListModelProvider.get()));
  }

  public static Factory<LocusListPresenter> create(
      MembersInjector<LocusListPresenter> locusListPresenterMembersInjector,
      Provider<LocusListContract.View> locusListViewProvider,
      Provider<LocusListModel> locusListModelProvider) {
    return new LocusListPresenter_Factory(
        locusListPresenterMembersInjector, locusListViewProvider, locusListModelProvider);
  }
}
