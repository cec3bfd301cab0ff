/*
 * Sets the presenter field that AddVoiceRemindActivity inherits from BasePresenterActivity, using
 * the supplied provider.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddVoiceRemindActivity_MembersInjector
    implements MembersInjector<AddVoiceRemindActivity> {
  private final Provider<AddVoiceRemindPresenter> mPresenterProvider;

  public AddVoiceRemindActivity_MembersInjector(
      Provider<AddVoiceRemindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddVoiceRemindActivity> create(
      Provider<AddVoiceRemindPresenter> mPresenterProvider) {
    return new AddVoiceRemindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddVoiceRemindActivity instance) {
    // A null activity is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the base class injector, which assigns the inherited presenter field from
    // mPresenterProvider.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
