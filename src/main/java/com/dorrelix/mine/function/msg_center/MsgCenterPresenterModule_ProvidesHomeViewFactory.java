package com.dorrelix.mine.function.msg_center;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgCenterPresenterModule_ProvidesHomeViewFactory
    implements Factory<MsgCenterContract.View> {
  private final MsgCenterPresenterModule module;

  public MsgCenterPresenterModule_ProvidesHomeViewFactory(MsgCenterPresenterModule module) {
    this.module = module;
  }

  @Override
  public MsgCenterContract.View get() {
    // A null view from the module fails here with NullPointerException, not later inside the
    // presenter.
    return Preconditions.checkNotNull(
        module.providesHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgCenterContract.View> create(MsgCenterPresenterModule module) {
    return new MsgCenterPresenterModule_ProvidesHomeViewFactory(module);
  }

  /** Proxies {@link MsgCenterPresenterModule#providesHomeView()}. */
  public static MsgCenterContract.View proxyProvidesHomeView(MsgCenterPresenterModule instance) {
    // Unlike get(), this proxy does no null check.
    return instance.providesHomeView();
  }
}
