/*
 * Factory that builds RailsPresenter in two steps. It first constructs it from the view, model and
 * location-model providers, then passes it through the members injector, which runs
 * setupListeners(). The order matters because setupListeners() hands the presenter to the view
 * stored by the constructor.
 */
package com.dorrelix.location.function.rails;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RailsPresenter_Factory implements Factory<RailsPresenter> {
  private final MembersInjector<RailsPresenter> railsPresenterMembersInjector;

  private final Provider<RailsContract.View> railsViewProvider;

  private final Provider<RailsModel> railsModelProvider;

  private final Provider<AMapLocationModel> aMapLocationModelProvider;

  public RailsPresenter_Factory(
      MembersInjector<RailsPresenter> railsPresenterMembersInjector,
      Provider<RailsContract.View> railsViewProvider,
      Provider<RailsModel> railsModelProvider,
      Provider<AMapLocationModel> aMapLocationModelProvider) {
    this.railsPresenterMembersInjector = railsPresenterMembersInjector;
    this.railsViewProvider = railsViewProvider;
    this.railsModelProvider = railsModelProvider;
    this.aMapLocationModelProvider = aMapLocationModelProvider;
  }

  @Override
  public RailsPresenter get() {
    // A new presenter is built on every get(). injectMembers hands back that same instance once
    // the injection step has run.
    return MembersInjectors.injectMembers(
        railsPresenterMembersInjector,
        new RailsPresenter(
            railsViewProvider.get(), railsModelProvider.get(), aMapLocationModelProvider.get()));
  }

  /**
   * Only stores the providers; none is called until get().
   */
  public static Factory<RailsPresenter> create(
      MembersInjector<RailsPresenter> railsPresenterMembersInjector,
      Provider<RailsContract.View> railsViewProvider,
      Provider<RailsModel> railsModelProvider,
      Provider<AMapLocationModel> aMapLocationModelProvider) {
    return new RailsPresenter_Factory(
        railsPresenterMembersInjector,
        railsViewProvider,
        railsModelProvider,
        aMapLocationModelProvider);
  }
}
