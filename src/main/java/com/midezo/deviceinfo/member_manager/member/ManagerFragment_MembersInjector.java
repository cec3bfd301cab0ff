/*
 * Sets ManagerFragment's managerPresenter field from a presenter provider; DaggerManagerComponent
 * creates this injector with its presenter provider and calls injectMembers from inject().
 */
package com.midezo.deviceinfo.member_manager.member;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerFragment_MembersInjector implements MembersInjector<ManagerFragment> {
  private final Provider<ManagerPresenter> managerPresenterProvider;

  public ManagerFragment_MembersInjector(Provider<ManagerPresenter> managerPresenterProvider) {
    this.managerPresenterProvider = managerPresenterProvider;
  }

  public static MembersInjector<ManagerFragment> create(
      Provider<ManagerPresenter> managerPresenterProvider) {
    return new ManagerFragment_MembersInjector(managerPresenterProvider);
  }

  /**
   * Rejects a null fragment with a NullPointerException before asking the provider for a
   * presenter.
   */
  @Override
  public void injectMembers(ManagerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.managerPresenter = managerPresenterProvider.get();
  }

  /**
   * Static form of the same assignment for callers that hold a provider; it has no null check on
   * instance.
   */
  public static void injectManagerPresenter(ManagerFragment instance,
      Provider<ManagerPresenter> managerPresenterProvider) {
    instance.managerPresenter = managerPresenterProvider.get();
  }
}
