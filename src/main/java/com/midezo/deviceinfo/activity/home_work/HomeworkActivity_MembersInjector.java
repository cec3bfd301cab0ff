package com.midezo.deviceinfo.activity.home_work;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter that the base activity holds. This screen has no injected fields of its own.
 */
public final class HomeworkActivity_MembersInjector
    implements MembersInjector<HomeworkActivity> {
  private final Provider<HomeworkPresenter> mPresenterProvider;

  public HomeworkActivity_MembersInjector(Provider<HomeworkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeworkActivity> create(
      Provider<HomeworkPresenter> mPresenterProvider) {
    return new HomeworkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeworkActivity instance) {
    // Fails at once on null, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
