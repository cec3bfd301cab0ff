/*
 * Sets LocusActivity's presenter field. The injector holds a presenter provider given to create or
 * the constructor, and it draws one presenter from that provider on each injection.
 */
package com.dorrelix.location.function.locus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocusActivity_MembersInjector implements MembersInjector<LocusActivity> {
  private final Provider<LocusPresenter> mLocusPresenterProvider;

  public LocusActivity_MembersInjector(Provider<LocusPresenter> mLocusPresenterProvider) {
    this.mLocusPresenterProvider = mLocusPresenterProvider;
  }

  public static MembersInjector<LocusActivity> create(
      Provider<LocusPresenter> mLocusPresenterProvider) {
    return new LocusActivity_MembersInjector(mLocusPresenterProvider);
  }

  @Override
  public void injectMembers(LocusActivity instance) {
    // A null target fails at once with a NullPointerException instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mLocusPresenter = mLocusPresenterProvider.get();
  }

  /**
   * This static form assigns the same field from a caller-supplied provider, without the null
   * check.
   */
  public static void injectMLocusPresenter(
      LocusActivity instance, Provider<LocusPresenter> mLocusPresenterProvider) {
    instance.mLocusPresenter = mLocusPresenterProvider.get();
  }
}
