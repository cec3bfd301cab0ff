/*
 * Performs post-construction injection for SplashPresenter, which consists only of calling
 * setupListener so the view learns its presenter.
 */
package com.sydetia.studentcard.guard.activities.splash;

import dagger.MembersInjector;

public final class SplashPresenter_MembersInjector
    implements MembersInjector<SplashPresenter> {
  @Override
  public void injectMembers(SplashPresenter instance) {
    // Rejects null up front with an explicit message instead of failing inside setupListener.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static MembersInjector<SplashPresenter> create() {
    return new SplashPresenter_MembersInjector();
  }

  /** Calls the {@literal @}Inject-annotated method {@link SplashPresenter#setupListener()}. */
  public static void injectSetupListener(SplashPresenter instance) {
    instance.setupListener();
  }
}
