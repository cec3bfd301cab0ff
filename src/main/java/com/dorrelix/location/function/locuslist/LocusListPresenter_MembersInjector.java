/*
 * Completes a constructed presenter by calling its injected setupListeners method, which registers
 * the presenter with its view; the instance method rejects null, while the static helper does no
 * check.
 */
package com.dorrelix.location.function.locuslist;

import dagger.MembersInjector;

public final class LocusListPresenter_MembersInjector implements MembersInjector<LocusListPresenter> {
  @Override
  public void injectMembers(LocusListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static MembersInjector<LocusListPresenter> create() {
    return new LocusListPresenter_MembersInjector();
  }

  public static void injectSetupListeners(LocusListPresenter instance) {
    instance.setupListeners();
  }
}
