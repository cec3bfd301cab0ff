/*
 * Writes the two injected fields of RealNameActivity from the providers it is given. The component
 * builds one instance and calls injectMembers for each activity. The static helpers set one field
 * each, with no null check on the instance.
 */
package com.dorrelix.mine.function.real_name_auth;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealNameActivity_MembersInjector implements MembersInjector<RealNameActivity> {
  private final Provider<DataCache> dataCacheProvider;

  private final Provider<MineNetApi> netApiProvider;

  public RealNameActivity_MembersInjector(
      Provider<DataCache> dataCacheProvider, Provider<MineNetApi> netApiProvider) {
    this.dataCacheProvider = dataCacheProvider;
    this.netApiProvider = netApiProvider;
  }

  public static MembersInjector<RealNameActivity> create(
      Provider<DataCache> dataCacheProvider, Provider<MineNetApi> netApiProvider) {
    return new RealNameActivity_MembersInjector(dataCacheProvider, netApiProvider);
  }

  @Override
  public void injectMembers(RealNameActivity instance) {
    // A null target fails fast with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // get() is called on every injection, so each activity receives whatever the providers hand
      // back at that moment.
      instance.dataCache = dataCacheProvider.get();
      instance.netApi = netApiProvider.get();
    }
  }

  public static void injectDataCache(
      RealNameActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectNetApi(
      RealNameActivity instance, Provider<MineNetApi> netApiProvider) {
    instance.netApi = netApiProvider.get();
  }
}
