/*
 * Supplies NearWifiActivity's presenter by handing the stored provider to the base activity's
 * presenter injector. create is only a static factory for the same object.
 */
package com.midezo.deviceinfo.activity.watch_wifi;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearWifiActivity_MembersInjector implements MembersInjector<NearWifiActivity> {
  private final Provider<WatchWifiSettingPresenter> mPresenterProvider;

  public NearWifiActivity_MembersInjector(Provider<WatchWifiSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NearWifiActivity> create(
      Provider<WatchWifiSettingPresenter> mPresenterProvider) {
    return new NearWifiActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NearWifiActivity instance) {
    // A null activity is rejected up front with a NullPointerException, before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
