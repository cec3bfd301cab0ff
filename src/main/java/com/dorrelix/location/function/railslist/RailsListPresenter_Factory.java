/*
 * Dagger factory for RailsListPresenter that builds the presenter and then runs its members
 * injector. Because injection calls setupListeners, each get both creates a presenter and passes
 * it to the view through setPresenter.
 */
package com.dorrelix.location.function.railslist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RailsListPresenter_Factory implements Factory<RailsListPresenter> {
  private final MembersInjector<RailsListPresenter> railsListPresenterMembersInjector;
  private final Provider<RailsListContract.View> railsListViewProvider;
  private final Provider<RailsListModel> railsListModelProvider;

  public RailsListPresenter_Factory(
      MembersInjector<RailsListPresenter> railsListPresenterMembersInjector,
      Provider<RailsListContract.View> railsListViewProvider,
      Provider<RailsListModel> railsListModelProvider) {
    this.railsListPresenterMembersInjector = railsListPresenterMembersInjector;
    this.railsListViewProvider = railsListViewProvider;
    this.railsListModelProvider = railsListModelProvider;
  }

  @Override
  public RailsListPresenter get() {
    // injectMembers runs the injector on the new instance and returns that same instance, so
    // construction and listener setup happen in one step.
    return MembersInjectors.injectMembers(
        railsListPresenterMembersInjector,
        new RailsListPresenter(
            railsListViewProvider.get(), railsListModelProvider.get()));
  }

  public static Factory<RailsListPresenter> create(
      MembersInjector<RailsListPresenter> railsListPresenterMembersInjector,
      Provider<RailsListContract.View> railsListViewProvider,
      Provider<RailsListModel> railsListModelProvider) {
    return new RailsListPresenter_Factory(
        railsListPresenterMembersInjector, railsListViewProvider, railsListModelProvider);
  }
}
