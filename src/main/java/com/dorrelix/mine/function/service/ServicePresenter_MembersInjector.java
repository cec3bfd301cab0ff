/*
 * Completes a presenter after construction by calling its setupListener method, which gives the
 * presenter's view a reference back to it. ServicePresenter_Factory relies on this running before
 * the presenter is returned.
 */
package com.dorrelix.mine.function.service;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicePresenter_MembersInjector implements MembersInjector<ServicePresenter> {
  @Override
  public void injectMembers(ServicePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static MembersInjector<ServicePresenter> create() {
    return new ServicePresenter_MembersInjector();
  }

  public static void injectSetupListener(ServicePresenter instance) {
    instance.setupListener();
  }
}
