package com.dorrelix.mine.function.msg_center;

import dagger.MembersInjector;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MsgCenterPresenter_MembersInjector
    implements MembersInjector<MsgCenterPresenter> {
  public MsgCenterPresenter_MembersInjector() {}

  public static MembersInjector<MsgCenterPresenter> create() {
    return new MsgCenterPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MsgCenterPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The only member step is setupListener, and null instances are rejected before it runs.
    instance.setupListener();
  }

  // Static variant without the null check.
  public static void injectSetupListener(MsgCenterPresenter instance) {
    instance.setupListener();
  }
}
