package com.sydetia.studentcard.guard.activities.main;

import dagger.MembersInjector;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  @Override
  public void injectMembers(MainPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static MembersInjector<MainPresenter> create() {
    return new MainPresenter_MembersInjector();
  }

  /** Calls the {@literal @}Inject-annotated method {@link MainPresenter#setupListener()}. */
  public static void injectSetupListener(MainPresenter instance) {
    instance.setupListener();
  }
}
