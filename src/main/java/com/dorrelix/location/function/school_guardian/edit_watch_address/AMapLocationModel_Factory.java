/*
 * Builds AMapLocationModel for the injection graph. Each get asks the two providers for a client
 * and an option, then passes them to the constructor. newAMapLocationModel does the same with
 * values the caller already holds.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AMapLocationModel_Factory implements Factory<AMapLocationModel> {
  private final Provider<AMapLocationClient> aMapLocationClientProvider;

  private final Provider<AMapLocationClientOption> aMapLocationClientOptionProvider;

  public AMapLocationModel_Factory(
      Provider<AMapLocationClient> aMapLocationClientProvider,
      Provider<AMapLocationClientOption> aMapLocationClientOptionProvider) {
    this.aMapLocationClientProvider = aMapLocationClientProvider;
    this.aMapLocationClientOptionProvider = aMapLocationClientOptionProvider;
  }

  @Override
  public AMapLocationModel get() {
    // Nothing is cached here, so each call yields a new model. Any reuse of the client or option
    // depends on what the providers return.
    return new AMapLocationModel(
        aMapLocationClientProvider.get(), aMapLocationClientOptionProvider.get());
  }

  /**
   * The component uses this to wire the two providers; it only stores them.
   */
  public static Factory<AMapLocationModel> create(
      Provider<AMapLocationClient> aMapLocationClientProvider,
      Provider<AMapLocationClientOption> aMapLocationClientOptionProvider) {
    return new AMapLocationModel_Factory(
        aMapLocationClientProvider, aMapLocationClientOptionProvider);
  }

  /** Proxies {@link AMapLocationModel#AMapLocationModel(AMapLocationClient, AMapLocationClientOption)}. */
  public static AMapLocationModel newAMapLocationModel(
      AMapLocationClient client, AMapLocationClientOption option) {
    return new AMapLocationModel(client, option);
  }
}
