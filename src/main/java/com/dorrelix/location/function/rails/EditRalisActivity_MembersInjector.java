/*
 * Sets the mRailsPresenter field of an EditRalisActivity from a Provider, either through an
 * injector instance or through the static helper.
 */
package com.dorrelix.location.function.rails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditRalisActivity_MembersInjector implements MembersInjector<EditRalisActivity> {
  private final Provider<RailsPresenter> mRailsPresenterProvider;

  public EditRalisActivity_MembersInjector(
      Provider<RailsPresenter> mRailsPresenterProvider) {  
    this.mRailsPresenterProvider = mRailsPresenterProvider;
  }

  public static MembersInjector<EditRalisActivity> create(
      Provider<RailsPresenter> mRailsPresenterProvider) {  
      return new EditRalisActivity_MembersInjector(mRailsPresenterProvider);
  }

  @Override
  public void injectMembers(EditRalisActivity instance) {  
    // Only this instance path checks for null; the static helper below dereferences instance
    // directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the activity gets a shared or a fresh
    // presenter depends on that provider.
    instance.mRailsPresenter = mRailsPresenterProvider.get();
  }

  public static void injectMRailsPresenter(
      EditRalisActivity instance, Provider<RailsPresenter> mRailsPresenterProvider) {  
    instance.mRailsPresenter = mRailsPresenterProvider.get();
  }
}
