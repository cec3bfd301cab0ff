/*
 * Injects the mRailsPresenter field of a RailsActivity from a Provider, either through an injector
 * instance or through a static helper.
 */
package com.dorrelix.location.function.rails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RailsActivity_MembersInjector implements MembersInjector<RailsActivity> {
  private final Provider<RailsPresenter> mRailsPresenterProvider;

  public RailsActivity_MembersInjector(Provider<RailsPresenter> mRailsPresenterProvider) {  
    this.mRailsPresenterProvider = mRailsPresenterProvider;
  }

  public static MembersInjector<RailsActivity> create(
      Provider<RailsPresenter> mRailsPresenterProvider) {  
      return new RailsActivity_MembersInjector(mRailsPresenterProvider);
  }

  @Override
  public void injectMembers(RailsActivity instance) {  
    // injectMembers rejects a null activity with NullPointerException, while the static
    // injectMRailsPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private in RailsActivity, which is what lets this class in the same
    // package assign it directly.
    instance.mRailsPresenter = mRailsPresenterProvider.get();
  }

  public static void injectMRailsPresenter(
      RailsActivity instance, Provider<RailsPresenter> mRailsPresenterProvider) {  
    instance.mRailsPresenter = mRailsPresenterProvider.get();
  }
}
