package com.midezo.deviceinfo.member_manager.audit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuditFragment_MembersInjector implements MembersInjector<AuditFragment> {
  private final Provider<AuditPresenter> mPresenterProvider;

  public AuditFragment_MembersInjector(Provider<AuditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuditFragment> create(Provider<AuditPresenter> mPresenterProvider) {
    return new AuditFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuditFragment instance) {
    // Fails at once on a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a presenter from the provider on each injection, so the provider's scope decides
    // whether instances are shared.
    instance.mPresenter = mPresenterProvider.get();
  }
}
