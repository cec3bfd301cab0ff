/*
 * Dagger factory that builds a TencentEditRalisAdPresenter on each get. It reads the four
 * constructor dependencies from their providers, constructs the presenter, then runs the members
 * injector so that setupListeners has run before the instance is returned. The constructor and
 * create only store the providers; nothing is fetched until get.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address_tencent;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * presenter层
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TencentEditRalisAdPresenter_Factory implements Factory<TencentEditRalisAdPresenter> {
  // Applied after construction; for this presenter it calls setupListeners, which registers the
  // presenter with its view.
  private final MembersInjector<TencentEditRalisAdPresenter> tencentEditRalisAdPresenterMembersInjector;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<TencentEditRalisAdContract.EaDView> eaDViewProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<TencentEditRailsAdModel> railsModelProvider;

  public TencentEditRalisAdPresenter_Factory(
      MembersInjector<TencentEditRalisAdPresenter>
          tencentEditRalisAdPresenterMembersInjector,
      Provider<DataCache> dataCacheProvider,
      Provider<TencentEditRalisAdContract.EaDView> eaDViewProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<TencentEditRailsAdModel> railsModelProvider) {
    this.tencentEditRalisAdPresenterMembersInjector = tencentEditRalisAdPresenterMembersInjector;
    this.dataCacheProvider = dataCacheProvider;
    this.eaDViewProvider = eaDViewProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.railsModelProvider = railsModelProvider;
  }

  @Override
  public TencentEditRalisAdPresenter get() {
    // injectMembers runs the injector on the new instance and returns that same instance, so a
    // caller never gets a presenter its view has not yet received. The providers are read in
    // constructor-parameter order: DataCache, view, GreenDaoManager, model. The model's own get
    // reads DataCache again.
    return MembersInjectors.injectMembers(
        tencentEditRalisAdPresenterMembersInjector,
        new TencentEditRalisAdPresenter(
            dataCacheProvider.get(),
            eaDViewProvider.get(),
            greenDaoManagerProvider.get(),
            railsModelProvider.get()));
  }

  public static Factory<TencentEditRalisAdPresenter> create(
      MembersInjector<TencentEditRalisAdPresenter>
          tencentEditRalisAdPresenterMembersInjector,
      Provider<DataCache> dataCacheProvider,
      Provider<TencentEditRalisAdContract.EaDView> eaDViewProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<TencentEditRailsAdModel> railsModelProvider) {
    return new TencentEditRalisAdPresenter_Factory(
        tencentEditRalisAdPresenterMembersInjector,
        dataCacheProvider,
        eaDViewProvider,
        greenDaoManagerProvider,
        railsModelProvider);
  }
}
