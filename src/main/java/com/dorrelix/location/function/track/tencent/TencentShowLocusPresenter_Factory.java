/*
 * Builds a TencentShowLocusPresenter for Dagger: get() takes a view and a model from their
 * providers and passes them to the presenter's constructor. It then hands the new object to the
 * members injector, so field and method injection run after construction. Each get() call builds a
 * new presenter; the factory keeps no instance of its own.
 */
package com.dorrelix.location.function.track.tencent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TencentShowLocusPresenter_Factory implements Factory<TencentShowLocusPresenter>
{

  private final MembersInjector<TencentShowLocusPresenter> tencentShowLocusPresenterMembersInjector;

  private final Provider<TencentShowLocusContract.View> locusViewProvider;

  private final Provider<TencentShowLocusModel> locusModelProvider;

  public TencentShowLocusPresenter_Factory(
      MembersInjector<TencentShowLocusPresenter> tencentShowLocusPresenterMembersInjector,
      Provider<TencentShowLocusContract.View> locusViewProvider,
      Provider<TencentShowLocusModel> locusModelProvider)
  {
    this.tencentShowLocusPresenterMembersInjector = tencentShowLocusPresenterMembersInjector;
    this.locusViewProvider = locusViewProvider;
    this.locusModelProvider = locusModelProvider;
  }

  @Override
  public TencentShowLocusPresenter get()
  {
    // The presenter must exist before the injector can set its fields, so construction comes
    // first, and the injected instance is what the caller receives.
    return MembersInjectors.injectMembers(
        tencentShowLocusPresenterMembersInjector,
        new TencentShowLocusPresenter(locusViewProvider.get(), locusModelProvider.get()));
  }

  public static Factory<TencentShowLocusPresenter> create(
      MembersInjector<TencentShowLocusPresenter> tencentShowLocusPresenterMembersInjector,
      Provider<TencentShowLocusContract.View> locusViewProvider,
      Provider<TencentShowLocusModel> locusModelProvider)
  {
    return new TencentShowLocusPresenter_Factory(
        tencentShowLocusPresenterMembersInjector, locusViewProvider, locusModelProvider);
  }
}
