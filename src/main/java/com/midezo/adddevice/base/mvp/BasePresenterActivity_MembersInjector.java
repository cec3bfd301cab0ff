package com.midezo.adddevice.base.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a BasePresenterActivity from the provider.
 */
public final class BasePresenterActivity_MembersInjector<P extends IBasePresenter>
    implements MembersInjector<BasePresenterActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BasePresenterActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IBasePresenter> MembersInjector<BasePresenterActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BasePresenterActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasePresenterActivity<P> instance) {
    // A null instance is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so an unscoped provider gives a new presenter per
    // injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that injectors of subclasses can call. Unlike injectMembers, it does no null check
   * on instance.
   */
  public static <P extends IBasePresenter> void injectMPresenter(
      BasePresenterActivity<P> instance, Provider<P> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
