/*
 * Performs the post-construction step for TencentEditRalisAdPresenter, which is a single call to
 * setupListeners. injectMembers rejects a null instance, while the static injectSetupListeners
 * makes the same call without that check.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address_tencent;

import dagger.MembersInjector;

/**
 * presenter层
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TencentEditRalisAdPresenter_MembersInjector implements MembersInjector<TencentEditRalisAdPresenter> {
  public TencentEditRalisAdPresenter_MembersInjector() {}

  public static MembersInjector<TencentEditRalisAdPresenter> create() {
    return new TencentEditRalisAdPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(TencentEditRalisAdPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(TencentEditRalisAdPresenter instance) {
    instance.setupListeners();
  }
}
