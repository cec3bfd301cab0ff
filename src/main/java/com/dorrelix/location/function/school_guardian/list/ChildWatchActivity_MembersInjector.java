/*
 * Dagger members injector that fills the activity's presenter field from a provider. It rejects a
 * null activity, and it calls the provider once for each injection.
 */
package com.dorrelix.location.function.school_guardian.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildWatchActivity_MembersInjector implements MembersInjector<ChildWatchActivity> {
  private final Provider<SchoolGuardianPresenter> schoolGuardianPresenterProvider;

  public ChildWatchActivity_MembersInjector(
      Provider<SchoolGuardianPresenter> schoolGuardianPresenterProvider) {
    this.schoolGuardianPresenterProvider = schoolGuardianPresenterProvider;
  }

  public static MembersInjector<ChildWatchActivity> create(
      Provider<SchoolGuardianPresenter> schoolGuardianPresenterProvider) {
    return new ChildWatchActivity_MembersInjector(schoolGuardianPresenterProvider);
  }

  @Override
  public void injectMembers(ChildWatchActivity instance) {
    // Throws explicitly instead of failing later with a field write on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.schoolGuardianPresenter = schoolGuardianPresenterProvider.get();
  }

  public static void injectSchoolGuardianPresenter(
      ChildWatchActivity instance,
      Provider<SchoolGuardianPresenter> schoolGuardianPresenterProvider) {
    // Static variant that uses a caller-supplied provider and skips the null check on the
    // instance.
    instance.schoolGuardianPresenter = schoolGuardianPresenterProvider.get();
  }
}
