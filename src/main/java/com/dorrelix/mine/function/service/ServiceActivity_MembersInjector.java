/*
 * Fills ServiceActivity's injected presenter field from a provider. Each call to injectMembers or
 * injectMServicePresenter asks the provider again, so with the presenter factory each call yields
 * a new presenter.
 */
package com.dorrelix.mine.function.service;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceActivity_MembersInjector implements MembersInjector<ServiceActivity> {
  private final Provider<ServicePresenter> mServicePresenterProvider;

  public ServiceActivity_MembersInjector(Provider<ServicePresenter> mServicePresenterProvider) {
    this.mServicePresenterProvider = mServicePresenterProvider;
  }

  public static MembersInjector<ServiceActivity> create(
      Provider<ServicePresenter> mServicePresenterProvider) {
    return new ServiceActivity_MembersInjector(mServicePresenterProvider);
  }

  @Override
  public void injectMembers(ServiceActivity instance) {
    // A null activity fails here with an explicit message, not later at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mServicePresenter = mServicePresenterProvider.get();
  }

  public static void injectMServicePresenter(
      ServiceActivity instance, Provider<ServicePresenter> mServicePresenterProvider) {
    instance.mServicePresenter = mServicePresenterProvider.get();
  }
}
