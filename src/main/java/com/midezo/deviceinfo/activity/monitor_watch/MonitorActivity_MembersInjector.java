/*
 * Supplies MonitorActivity's presenter by handing the presenter provider to the base activity's
 * injector for the mPresenter field.
 */
package com.midezo.deviceinfo.activity.monitor_watch;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorActivity_MembersInjector implements MembersInjector<MonitorActivity> {
  private final Provider<MonitorPresenter> mPresenterProvider;

  public MonitorActivity_MembersInjector(Provider<MonitorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MonitorActivity> create(
      Provider<MonitorPresenter> mPresenterProvider) {
    return new MonitorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MonitorActivity instance) {
    // A null activity fails here with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
