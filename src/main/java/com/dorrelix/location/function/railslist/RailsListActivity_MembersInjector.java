/*
 * Sets RailsListActivity's presenter field from a Provider. injectMembers rejects a null activity;
 * the static injectMRailsListPresenter does the same assignment without that check. Each call asks
 * the provider again.
 */
package com.dorrelix.location.function.railslist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RailsListActivity_MembersInjector implements MembersInjector<RailsListActivity> {
  private final Provider<RailsListPresenter> mRailsListPresenterProvider;

  public RailsListActivity_MembersInjector(
      Provider<RailsListPresenter> mRailsListPresenterProvider) {
    this.mRailsListPresenterProvider = mRailsListPresenterProvider;
  }

  public static MembersInjector<RailsListActivity> create(
      Provider<RailsListPresenter> mRailsListPresenterProvider) {
    return new RailsListActivity_MembersInjector(mRailsListPresenterProvider);
  }

  @Override
  public void injectMembers(RailsListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, so this class has to stay in the activity's
    // package.
    instance.mRailsListPresenter = mRailsListPresenterProvider.get();
  }

  public static void injectMRailsListPresenter(
      RailsListActivity instance, Provider<RailsListPresenter> mRailsListPresenterProvider) {
    instance.mRailsListPresenter = mRailsListPresenterProvider.get();
  }
}
