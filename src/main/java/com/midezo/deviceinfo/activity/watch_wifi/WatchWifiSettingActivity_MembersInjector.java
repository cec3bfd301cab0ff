/*
 * Supplies WatchWifiSettingActivity's presenter by handing the stored provider to the base
 * activity's presenter injector. create is a static factory that wraps the same provider.
 */
package com.midezo.deviceinfo.activity.watch_wifi;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchWifiSettingActivity_MembersInjector
    implements MembersInjector<WatchWifiSettingActivity> {
  private final Provider<WatchWifiSettingPresenter> mPresenterProvider;

  public WatchWifiSettingActivity_MembersInjector(
      Provider<WatchWifiSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WatchWifiSettingActivity> create(
      Provider<WatchWifiSettingPresenter> mPresenterProvider) {
    return new WatchWifiSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WatchWifiSettingActivity instance) {
    // A null activity fails fast with a NullPointerException before anything is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
