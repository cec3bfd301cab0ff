/*
 * Fills the activity's three @Inject fields from Dagger providers. injectMembers throws a
 * NullPointerException on a null activity. Otherwise it assigns dataCache, greenDaoManager and the
 * presenter, calling get() on each provider, so provider scoping decides whether instances are
 * shared. The static inject methods set one field at a time. Direct assignment works because the
 * fields are package-private and this class shares their package.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address_google;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleEditRalisAddressActivity_MembersInjector
    implements MembersInjector<GoogleEditRalisAddressActivity> {
  private final Provider<DataCache> dataCacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<GoogleEditRalisAdPresenter> editRalisAdPresenterProvider;

  /**
   * Providers are only stored here; nothing is created until injection runs.
   */
  public GoogleEditRalisAddressActivity_MembersInjector(
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<GoogleEditRalisAdPresenter> editRalisAdPresenterProvider) {
    this.dataCacheProvider = dataCacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.editRalisAdPresenterProvider = editRalisAdPresenterProvider;
  }

  public static MembersInjector<GoogleEditRalisAddressActivity> create(
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<GoogleEditRalisAdPresenter> editRalisAdPresenterProvider) {
    return new GoogleEditRalisAddressActivity_MembersInjector(
        dataCacheProvider, greenDaoManagerProvider, editRalisAdPresenterProvider);
  }

  /**
   * Overwrites any values already in the fields, so calling it twice replaces them with whatever
   * the providers return next.
   */
  @Override
  public void injectMembers(GoogleEditRalisAddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataCache = dataCacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.editRalisAdPresenter = editRalisAdPresenterProvider.get();
  }

  public static void injectDataCache(
      GoogleEditRalisAddressActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectGreenDaoManager(
      GoogleEditRalisAddressActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectEditRalisAdPresenter(
      GoogleEditRalisAddressActivity instance,
      Provider<GoogleEditRalisAdPresenter> editRalisAdPresenterProvider) {
    instance.editRalisAdPresenter = editRalisAdPresenterProvider.get();
  }
}
