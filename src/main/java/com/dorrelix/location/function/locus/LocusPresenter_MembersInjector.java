/*
 * Performs the post-construction step for LocusPresenter by calling its setupListener, which
 * registers the presenter with its view.
 */
package com.dorrelix.location.function.locus;

import dagger.MembersInjector;

public final class LocusPresenter_MembersInjector implements MembersInjector<LocusPresenter> {
  public static MembersInjector<LocusPresenter> create() {
    return new LocusPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(LocusPresenter instance) {
    // Rejects a null instance with a NullPointerException; injectSetupListener makes the same call
    // without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static void injectSetupListener(LocusPresenter instance) {
    instance.setupListener();
  }
}
