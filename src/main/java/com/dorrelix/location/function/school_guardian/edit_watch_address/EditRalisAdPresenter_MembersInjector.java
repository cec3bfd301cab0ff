/*
 * Runs the presenter's @Inject method setupListeners once construction is done. injectMembers
 * first rejects null with a NullPointerException, while injectSetupListeners calls the method
 * directly without that check.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import dagger.MembersInjector;

public final class EditRalisAdPresenter_MembersInjector implements MembersInjector<EditRalisAdPresenter> {
  public EditRalisAdPresenter_MembersInjector() {}

  public static MembersInjector<EditRalisAdPresenter> create() {
    return new EditRalisAdPresenter_MembersInjector();}

  @Override
  public void injectMembers(EditRalisAdPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(EditRalisAdPresenter instance) {
    instance.setupListeners();
  }
}
