/*
 * Builds presenter instances on demand. Each get() asks four providers for a data cache, view,
 * database manager and model, passes them to the presenter constructor, then runs the members
 * injector on the new object before returning it. create() is a static shortcut to the
 * constructor, so callers can build the factory from the same five inputs.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address_google;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoogleEditRalisAdPresenter_Factory implements Factory<GoogleEditRalisAdPresenter> {
  /**
   * Runs after construction, so any setup it performs can rely on the fields the constructor has
   * already assigned.
   */
  private final MembersInjector<GoogleEditRalisAdPresenter> googleEditRalisAdPresenterMembersInjector;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<GoogleEditRalisAdContract.EaDView> eaDViewProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<GoogleEditRailsAdModel> railsModelProvider;

  public GoogleEditRalisAdPresenter_Factory(
      MembersInjector<GoogleEditRalisAdPresenter> googleEditRalisAdPresenterMembersInjector,
      Provider<DataCache> dataCacheProvider,
      Provider<GoogleEditRalisAdContract.EaDView> eaDViewProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<GoogleEditRailsAdModel> railsModelProvider) {
    this.googleEditRalisAdPresenterMembersInjector = googleEditRalisAdPresenterMembersInjector;
    this.dataCacheProvider = dataCacheProvider;
    this.eaDViewProvider = eaDViewProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.railsModelProvider = railsModelProvider;
  }

  @Override
  public GoogleEditRalisAdPresenter get() {
    // Arguments must follow the constructor's parameter order. A new presenter is built on every
    // call, while whether the four dependencies are shared depends on how their providers are
    // scoped. injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        googleEditRalisAdPresenterMembersInjector,
        new GoogleEditRalisAdPresenter(
            dataCacheProvider.get(),
            eaDViewProvider.get(),
            greenDaoManagerProvider.get(),
            railsModelProvider.get()));
  }

  /**
   * Takes the same parameters as the constructor and only wraps them.
   */
  public static Factory<GoogleEditRalisAdPresenter> create(
      MembersInjector<GoogleEditRalisAdPresenter> googleEditRalisAdPresenterMembersInjector,
      Provider<DataCache> dataCacheProvider,
      Provider<GoogleEditRalisAdContract.EaDView> eaDViewProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<GoogleEditRailsAdModel> railsModelProvider) {
    return new GoogleEditRalisAdPresenter_Factory(
        googleEditRalisAdPresenterMembersInjector,
        dataCacheProvider,
        eaDViewProvider,
        greenDaoManagerProvider,
        railsModelProvider);
  }
}
