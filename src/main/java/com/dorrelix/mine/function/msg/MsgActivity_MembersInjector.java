package com.dorrelix.mine.function.msg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgActivity_MembersInjector implements MembersInjector<MsgActivity> {
  private final Provider<MsgPresenter> mMsgPresenterProvider;

  public MsgActivity_MembersInjector(Provider<MsgPresenter> mMsgPresenterProvider) {
    this.mMsgPresenterProvider = mMsgPresenterProvider;
  }

  public static MembersInjector<MsgActivity> create(Provider<MsgPresenter> mMsgPresenterProvider) {
    return new MsgActivity_MembersInjector(mMsgPresenterProvider);
  }

  @Override
  public void injectMembers(MsgActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mMsgPresenter = mMsgPresenterProvider.get();
  }
}
