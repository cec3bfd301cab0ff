/*
 * Runs the presenter's injected method, setupListeners, on an instance that has already been
 * constructed.
 */
package com.dorrelix.location.function.railslist;

import dagger.MembersInjector;

public final class RailsListPresenter_MembersInjector
    implements MembersInjector<RailsListPresenter> {
  @Override
  public void injectMembers(RailsListPresenter instance) {
    // injectMembers rejects null here, whereas the static injectSetupListeners skips that check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static MembersInjector<RailsListPresenter> create() {
    return new RailsListPresenter_MembersInjector();
  }

  public static void injectSetupListeners(RailsListPresenter instance) {
    instance.setupListeners();
  }
}
