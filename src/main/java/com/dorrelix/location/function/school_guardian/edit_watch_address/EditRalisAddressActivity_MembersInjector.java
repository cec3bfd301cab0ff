package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields. Every injectMembers call takes a fresh get() from each
 * provider.
 */
public final class EditRalisAddressActivity_MembersInjector
    implements MembersInjector<EditRalisAddressActivity> {
  private final Provider<DataCache> dataCacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<EditRalisAdPresenter> editRalisAdPresenterProvider;

  public EditRalisAddressActivity_MembersInjector(
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<EditRalisAdPresenter> editRalisAdPresenterProvider) {
    this.dataCacheProvider = dataCacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.editRalisAdPresenterProvider = editRalisAdPresenterProvider;
  }

  public static MembersInjector<EditRalisAddressActivity> create(
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<EditRalisAdPresenter> editRalisAdPresenterProvider) {
    return new EditRalisAddressActivity_MembersInjector(
        dataCacheProvider, greenDaoManagerProvider, editRalisAdPresenterProvider);
  }

  @Override
  public void injectMembers(EditRalisAddressActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in order: data cache, DAO manager, presenter. If a provider throws, the
    // fields after it stay unset.
    instance.dataCache = dataCacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.editRalisAdPresenter = editRalisAdPresenterProvider.get();
  }

  /**
   * Each static inject method sets one field and, unlike injectMembers, does no null check on the
   * instance.
   */
  public static void injectDataCache(
      EditRalisAddressActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectGreenDaoManager(
      EditRalisAddressActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectEditRalisAdPresenter(
      EditRalisAddressActivity instance, Provider<EditRalisAdPresenter> editRalisAdPresenterProvider) {
    instance.editRalisAdPresenter = editRalisAdPresenterProvider.get();
  }
}
