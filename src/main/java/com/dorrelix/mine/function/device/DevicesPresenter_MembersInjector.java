/*
 * Performs the presenter's method injection, which consists only of the setupListener call.
 */
package com.dorrelix.mine.function.device;

import dagger.MembersInjector;

public final class DevicesPresenter_MembersInjector
    implements MembersInjector<DevicesPresenter> {
  public DevicesPresenter_MembersInjector() {
  }

  public static MembersInjector<DevicesPresenter> create() {
    return new DevicesPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(DevicesPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter factory invokes this right after construction, so the view learns of its
    // presenter before the factory returns.
    instance.setupListener();
  }

  public static void injectSetupListener(DevicesPresenter instance) {
    instance.setupListener();
  }
}
