package com.dorrelix.mine.function.msg_center;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's presenter field from the provider.
 */
public final class MsgCenterFragment_MembersInjector implements MembersInjector<MsgCenterFragment> {
  private final Provider<MsgCenterPresenter> mMsgCenterPresenterProvider;

  public MsgCenterFragment_MembersInjector(Provider<MsgCenterPresenter> mMsgCenterPresenterProvider) {
    this.mMsgCenterPresenterProvider = mMsgCenterPresenterProvider;
  }

  public static MembersInjector<MsgCenterFragment> create(Provider<MsgCenterPresenter> mMsgCenterPresenterProvider) {
    return new MsgCenterFragment_MembersInjector(mMsgCenterPresenterProvider);
  }

  @Override
  public void injectMembers(MsgCenterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling get() builds the presenter, and its setupListener already sets this field through
    // setPresenter. This line then sets it again.
    instance.mMsgCenterPresenter = mMsgCenterPresenterProvider.get();
  }

  /**
   * Static variant that skips the null check.
   */
  public static void injectMMsgCenterPresenter(MsgCenterFragment instance, Provider<MsgCenterPresenter> mMsgCenterPresenterProvider) {
    instance.mMsgCenterPresenter = mMsgCenterPresenterProvider.get();
  }
}
