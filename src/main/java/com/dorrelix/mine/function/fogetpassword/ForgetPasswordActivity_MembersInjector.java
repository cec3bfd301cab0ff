/*
 * Fills the network API and data cache fields of a ForgetPasswordActivity from providers given at
 * construction. injectMembers sets both fields in one call, while the static helpers each set one
 * field from a provider passed in. Every call asks its provider again, so whether instances are
 * shared depends on how each provider is scoped.
 */
package com.dorrelix.mine.function.fogetpassword;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<MineNetApi> mApiProvider;

  private final Provider<DataCache> mDataProvider;

  public ForgetPasswordActivity_MembersInjector(Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {
    this.mApiProvider = mApiProvider;
    this.mDataProvider = mDataProvider;
  }

  public static MembersInjector<ForgetPasswordActivity> create(Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {
    return new ForgetPasswordActivity_MembersInjector(mApiProvider, mDataProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
    instance.mData = mDataProvider.get();
  }

  public static void injectMApi(ForgetPasswordActivity instance,
      Provider<MineNetApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMData(ForgetPasswordActivity instance,
      Provider<DataCache> mDataProvider) {
    instance.mData = mDataProvider.get();
  }
}
