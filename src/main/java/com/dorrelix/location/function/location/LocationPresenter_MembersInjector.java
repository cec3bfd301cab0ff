package com.dorrelix.location.function.location;

import dagger.MembersInjector;

/**
 * The only member injection here is calling setupListeners(), so it runs once per injected
 * presenter, after construction.
 */
public final class LocationPresenter_MembersInjector implements MembersInjector<LocationPresenter> {
  public LocationPresenter_MembersInjector() {}

  public static MembersInjector<LocationPresenter> create() {
    return new LocationPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(LocationPresenter instance) {
    // Rejects null explicitly so the failure names the cause instead of surfacing inside
    // setupListeners().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /**
   * Injects a value into the {@code setupListeners} method. The method can have any modifier and
   * any number of parameters. The method is invoked with a value for each parameter. All requested
   * dependencies will first be constructed if they haven't been already.
   */
  public static void injectSetupListeners(LocationPresenter instance) {
    // Same call as injectMembers() but without the null check.
    instance.setupListeners();
  }
}
