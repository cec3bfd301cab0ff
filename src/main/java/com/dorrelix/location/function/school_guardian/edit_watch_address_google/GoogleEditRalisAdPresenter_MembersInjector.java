/*
 * Runs setup on the presenter after it is built by calling setupListeners(), so listeners are
 * registered only once construction has finished.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address_google;

import dagger.MembersInjector;

public final class GoogleEditRalisAdPresenter_MembersInjector implements MembersInjector<GoogleEditRalisAdPresenter> {
  @Override
  public void injectMembers(GoogleEditRalisAdPresenter instance) {
    // Fails fast with a clear message instead of failing inside setupListeners().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Unlike injectMembers, performs no null check.
   */
  public static void injectSetupListeners(GoogleEditRalisAdPresenter instance) {
    instance.setupListeners();
  }

  public static MembersInjector<GoogleEditRalisAdPresenter> create() {
    return new GoogleEditRalisAdPresenter_MembersInjector();
  }
}
