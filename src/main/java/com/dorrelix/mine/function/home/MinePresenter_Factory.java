package com.dorrelix.mine.function.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MinePresenter_Factory implements Factory<MinePresenter> {
  // Dependencies are pulled from the providers on each get, not when the factory is made.
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;

  private final Provider<MineContract.View> viewProvider;

  private final Provider<MineModel> mineModelProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<MineContract.View> viewProvider,
      Provider<MineModel> mineModelProvider) {
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.mineModelProvider = mineModelProvider;
  }

  @Override
  public MinePresenter get() {
    // Order matters: the constructor runs first, then member injection calls setupListener, which
    // hands the finished presenter to its view. Each get builds a new presenter.
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector,
        new MinePresenter(viewProvider.get(), mineModelProvider.get()));
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<MineContract.View> viewProvider,
      Provider<MineModel> mineModelProvider) {
    return new MinePresenter_Factory(
        minePresenterMembersInjector, viewProvider, mineModelProvider);
  }
}
