/*
 * Fills AboutActivity's dataCache and netApi fields from two providers. injectMembers rejects a
 * null activity with a NullPointerException, then takes one value from each provider and assigns
 * it. Each call asks the provider again, so whether the same object is reused depends on how the
 * provider is scoped.
 */
package com.dorrelix.mine.function.about_us;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<DataCache> dataCacheProvider;

  private final Provider<MineNetApi> netApiProvider;

  public AboutActivity_MembersInjector(
      Provider<DataCache> dataCacheProvider, Provider<MineNetApi> netApiProvider) {
    this.dataCacheProvider = dataCacheProvider;
    this.netApiProvider = netApiProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<DataCache> dataCacheProvider, Provider<MineNetApi> netApiProvider) {
    return new AboutActivity_MembersInjector(dataCacheProvider, netApiProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataCache = dataCacheProvider.get();
    instance.netApi = netApiProvider.get();
  }

  /**
   * The static helpers set one field each and skip the null check, so a null activity fails on the
   * field assignment instead.
   */
  public static void injectDataCache(AboutActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectNetApi(AboutActivity instance, Provider<MineNetApi> netApiProvider) {
    instance.netApi = netApiProvider.get();
  }
}
