/*
 * Sets the presenter on a WxBindActivity by delegating to the base activity's injector with the
 * stored WxBindPresenter provider.
 */
package com.midezo.adddevice.activity.wxbind;

import com.midezo.adddevice.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WxBindActivity_MembersInjector implements MembersInjector<WxBindActivity> {
  private final Provider<WxBindPresenter> mPresenterProvider;

  public WxBindActivity_MembersInjector(Provider<WxBindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Static entry point used by the component; it only wraps the provider.
  public static MembersInjector<WxBindActivity> create(
      Provider<WxBindPresenter> mPresenterProvider) {
    return new WxBindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WxBindActivity instance) {
    // A null activity fails at once with a NullPointerException, before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
