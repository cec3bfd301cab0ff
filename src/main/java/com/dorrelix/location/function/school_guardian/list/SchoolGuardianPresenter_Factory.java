/*
 * Builds fully prepared school guardian list presenters. Each call to get() asks the view and
 * model providers for fresh values, constructs the presenter with them, and then hands it to the
 * members injector before returning it. The injector runs after the constructor, so the presenter
 * is complete before any injected setup step touches it.
 */
package com.dorrelix.location.function.school_guardian.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SchoolGuardianPresenter_Factory implements Factory<SchoolGuardianPresenter> {
  private final MembersInjector<SchoolGuardianPresenter> schoolGuardianPresenterMembersInjector;

  private final Provider<SchoolGuardianContract.View> railsListViewProvider;

  private final Provider<SchoolGuardianModel> railsListModelProvider;

  /**
   * The three dependencies are only stored here. None of the providers is called until get() runs.
   */
  public SchoolGuardianPresenter_Factory(
      MembersInjector<SchoolGuardianPresenter> schoolGuardianPresenterMembersInjector,
      Provider<SchoolGuardianContract.View> railsListViewProvider,
      Provider<SchoolGuardianModel> railsListModelProvider) {
    this.schoolGuardianPresenterMembersInjector = schoolGuardianPresenterMembersInjector;
    this.railsListViewProvider = railsListViewProvider;
    this.railsListModelProvider = railsListModelProvider;
  }

  @Override
  public SchoolGuardianPresenter get() {
    // A new presenter is built on every call, with nothing cached. The injector step, which here
    // calls setupListeners, runs only after construction has finished, and the same instance is
    // returned.
    return MembersInjectors.injectMembers(
        schoolGuardianPresenterMembersInjector,
        new SchoolGuardianPresenter(railsListViewProvider.get(), railsListModelProvider.get()));
  }

  /**
   * A static shortcut that does the same as the constructor, so callers can wire the factory
   * without naming the class.
   */
  public static Factory<SchoolGuardianPresenter> create(
      MembersInjector<SchoolGuardianPresenter> schoolGuardianPresenterMembersInjector,
      Provider<SchoolGuardianContract.View> railsListViewProvider,
      Provider<SchoolGuardianModel> railsListModelProvider) {
    return new SchoolGuardianPresenter_Factory(
        schoolGuardianPresenterMembersInjector, railsListViewProvider, railsListModelProvider);
  }
}
