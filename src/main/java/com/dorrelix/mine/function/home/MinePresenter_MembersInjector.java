package com.dorrelix.mine.function.home;

import dagger.MembersInjector;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MinePresenter_MembersInjector
    implements MembersInjector<MinePresenter> {
  public MinePresenter_MembersInjector() {}

  public static MembersInjector<MinePresenter> create() {
    return new MinePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MinePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  // Same call, without the null check.
  public static void injectSetupListener(MinePresenter instance) {
    instance.setupListener();
  }
}
