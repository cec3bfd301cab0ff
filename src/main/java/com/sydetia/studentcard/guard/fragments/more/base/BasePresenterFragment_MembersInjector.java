/*
 * Fills the mPresenter field of a BasePresenterFragment from a supplied provider, either through a
 * MembersInjector instance or through the static helper. Each call asks the provider again, so
 * whether fragments share one presenter or get a new one each time depends only on that provider.
 */
package com.sydetia.studentcard.guard.fragments.more.base;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenterFragment_MembersInjector<T extends IBasePresenter>
    implements MembersInjector<BasePresenterFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BasePresenterFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends IBasePresenter> MembersInjector<BasePresenterFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BasePresenterFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasePresenterFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends IBasePresenter> void injectMPresenter(
      BasePresenterFragment<T> instance, Provider<T> mPresenterProvider) {
    // This helper skips the null check that injectMembers performs.
    instance.mPresenter = mPresenterProvider.get();
  }
}
