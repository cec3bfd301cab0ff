package com.midezo.deviceinfo.activity.device_msg;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter through the base-class helper, then Picasso.
 */
public final class DeviceMsgActivity_MembersInjector implements MembersInjector<DeviceMsgActivity> {
  private final Provider<DeviceMsgPresenter> mPresenterProvider;

  private final Provider<Picasso> picassoProvider;

  public DeviceMsgActivity_MembersInjector(
      Provider<DeviceMsgPresenter> mPresenterProvider, Provider<Picasso> picassoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<DeviceMsgActivity> create(
      Provider<DeviceMsgPresenter> mPresenterProvider, Provider<Picasso> picassoProvider) {
    return new DeviceMsgActivity_MembersInjector(mPresenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(DeviceMsgActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before Picasso; each call takes a new presenter from the provider.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.picasso = picassoProvider.get();
  }

  /**
   * Sets only Picasso, for callers that inject the presenter another way.
   */
  public static void injectPicasso(DeviceMsgActivity instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
