package com.dorrelix.mine.function.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MinePresenterModule_ProvidesHomeViewFactory
    implements Factory<MineContract.View> {
  private final MinePresenterModule module;

  public MinePresenterModule_ProvidesHomeViewFactory(MinePresenterModule module) {
    this.module = module;
  }

  @Override
  public MineContract.View get() {
    // A null view fails here, at injection time, instead of later inside the presenter.
    return Preconditions.checkNotNull(
        module.providesHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineContract.View> create(MinePresenterModule module) {
    return new MinePresenterModule_ProvidesHomeViewFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get makes.
   */
  public static MineContract.View proxyProvidesHomeView(MinePresenterModule instance) {
    return instance.providesHomeView();
  }
}
