/*
 * Sets a VoiceRemindActivity's presenter from a provider. The component creates one injector
 * holding the presenter provider. Each injectMembers call rejects a null activity with
 * NullPointerException, then passes the activity and provider to the base activity's injector,
 * which fills the mPresenter field.
 */
package com.midezo.deviceinfo.activity.voice_remind;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceRemindActivity_MembersInjector implements MembersInjector<VoiceRemindActivity> {
  private final Provider<VoiceRemindPresenter> mPresenterProvider;

  public VoiceRemindActivity_MembersInjector(Provider<VoiceRemindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VoiceRemindActivity> create(
      Provider<VoiceRemindPresenter> mPresenterProvider) {
    return new VoiceRemindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VoiceRemindActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
