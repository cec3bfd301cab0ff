/*
 * Injects a BairuiVideoActivity by delegating to the base presenter activity's injector, which
 * fills the activity's presenter field from the BairuiViewPresenter provider.
 */
package com.midezo.deviceinfo.activity.video_call.bairui;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BairuiVideoActivity_MembersInjector
    implements MembersInjector<BairuiVideoActivity> {
  private final Provider<BairuiViewPresenter> mPresenterProvider;

  public BairuiVideoActivity_MembersInjector(Provider<BairuiViewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BairuiVideoActivity> create(
      Provider<BairuiViewPresenter> mPresenterProvider) {
    return new BairuiVideoActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * A null instance fails fast with NullPointerException. The provider itself, not a resolved
   * presenter, is passed on, so the base injector decides when get is called.
   */
  @Override
  public void injectMembers(BairuiVideoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
