/*
 * Members injector for RailsPresenter whose only injected member is the setupListeners() method.
 * injectMembers rejects a null instance, while injectSetupListeners() calls the method without
 * that check.
 */
package com.dorrelix.location.function.rails;

import dagger.MembersInjector;

public final class RailsPresenter_MembersInjector implements MembersInjector<RailsPresenter> {
  @Override
  public void injectMembers(RailsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static MembersInjector<RailsPresenter> create() {
    return new RailsPresenter_MembersInjector();
  }

  /** Injects the given members into RailsPresenter. */
  public static void injectSetupListeners(RailsPresenter instance) {
    instance.setupListeners();
  }
}
