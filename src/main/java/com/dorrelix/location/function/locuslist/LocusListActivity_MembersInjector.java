package com.dorrelix.location.function.locuslist;

import dagger.MembersInjector;

import javax.inject.Provider;
/**
 * Sets the activity's mLocusListPresenter from the provider; the field must stay non-private.
 */
public final class LocusListActivity_MembersInjector implements MembersInjector<LocusListActivity> {
  private final Provider<LocusListPresenter> mLocusListPresenterProvider;

  public LocusListActivity_MembersInjector(
      Provider<LocusListPresenter> mLocusListPresenterProvider) {
    this.mLocusListPresenterProvider = mLocusListPresenterProvider;
  }

  public static MembersInjector<LocusListActivity> create(
      Provider<LocusListPresenter> mLocusListPresenterProvider) {
    return new LocusListActivity_MembersInjector(mLocusListPresenterProvider);
  }

  /**
   * A null activity throws NullPointerException before any assignment.
   */
  @Override
  public void injectMembers(LocusListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mLocusListPresenter = mLocusListPresenterProvider.get();
  }
  /**
   * Same assignment, with a provider passed in by the caller.
   */
  public static void injectMLocusListPresenter(
      LocusListActivity instance, Provider<LocusListPresenter> mLocusListPresenterProvider) {
    instance.mLocusListPresenter = mLocusListPresenterProvider.get();
  }
}
