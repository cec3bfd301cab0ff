/*
 * Fills the presenter field of AddOrSubtractFamilyActivity. It keeps the presenter Provider it was
 * created with and hands it to BasePresenterActivity_MembersInjector.injectMPresenter on each
 * injectMembers call.
 */
package com.midezo.deviceinfo.activity.addorsubtract_families;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrSubtractFamilyActivity_MembersInjector
    implements MembersInjector<AddOrSubtractFamilyActivity> {
  private final Provider<AddOrSubtractFamilyPresenter> mPresenterProvider;

  public AddOrSubtractFamilyActivity_MembersInjector(
      Provider<AddOrSubtractFamilyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddOrSubtractFamilyActivity> create(
      Provider<AddOrSubtractFamilyPresenter> mPresenterProvider) {
    return new AddOrSubtractFamilyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddOrSubtractFamilyActivity instance) {
    // A null target is rejected here with a NullPointerException before the base injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
