/*
 * Completes a school guardian presenter after it is constructed by calling its setupListeners
 * method. This keeps listener setup out of the constructor and runs it once the object exists.
 */
package com.dorrelix.location.function.school_guardian.list;

import dagger.MembersInjector;

public final class SchoolGuardianPresenter_MembersInjector
    implements MembersInjector<SchoolGuardianPresenter> {
  @Override
  public void injectMembers(SchoolGuardianPresenter instance) {
    // Rejects a null instance with an explicit message before setupListeners would fail on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static MembersInjector<SchoolGuardianPresenter> create() {
    return new SchoolGuardianPresenter_MembersInjector();
  }

  /**
   * Static form of the same step, without the null check.
   */
  public static void injectSetupListeners(SchoolGuardianPresenter instance) {
    instance.setupListeners();
  }
}
