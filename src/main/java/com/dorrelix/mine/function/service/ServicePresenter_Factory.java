/*
 * Builds presenters: each get asks the view provider for the view, constructs a new
 * ServicePresenter with it, then runs the presenter injector on it. So the presenter has already
 * registered with its view when it is returned.
 */
package com.dorrelix.mine.function.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 客服热线
 */

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicePresenter_Factory implements Factory<ServicePresenter> {
  private final MembersInjector<ServicePresenter> servicePresenterMembersInjector;

  private final Provider<ServiceContract.View> viewProvider;

  public ServicePresenter_Factory(
      MembersInjector<ServicePresenter> servicePresenterMembersInjector,
      Provider<ServiceContract.View> viewProvider) {
    this.servicePresenterMembersInjector = servicePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public ServicePresenter get() {
    // Nothing is cached here, so two get calls give two presenters, and each one calls
    // setPresenter on the view.
    return MembersInjectors.injectMembers(
        servicePresenterMembersInjector, new ServicePresenter(viewProvider.get()));
  }

  public static Factory<ServicePresenter> create(
      MembersInjector<ServicePresenter> servicePresenterMembersInjector,
      Provider<ServiceContract.View> viewProvider) {
    return new ServicePresenter_Factory(servicePresenterMembersInjector, viewProvider);
  }
}
