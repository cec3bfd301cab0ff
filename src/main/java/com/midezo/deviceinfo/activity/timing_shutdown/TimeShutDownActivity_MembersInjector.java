/*
 * Members injector for TimeShutDownActivity: it holds the presenter provider and, on each inject,
 * passes it to the base-class injector that handles mPresenter.
 */
package com.midezo.deviceinfo.activity.timing_shutdown;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeShutDownActivity_MembersInjector implements MembersInjector<TimeShutDownActivity> {
  private final Provider<TimeShutDownPresenter> mPresenterProvider;

  public TimeShutDownActivity_MembersInjector(Provider<TimeShutDownPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TimeShutDownActivity> create(
      Provider<TimeShutDownPresenter> mPresenterProvider) {
    return new TimeShutDownActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TimeShutDownActivity instance) {
    // A null activity fails with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
