/*
 * On each get, returns the view held by FollowModule and refuses null.
 */
package com.dorrelix.mine.function.msg.follow;

import com.dorrelix.mine.function.msg.MsgContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FollowModule_ProvidesIViewFactory implements Factory<MsgContract.IView> {
  private final FollowModule module;

  public FollowModule_ProvidesIViewFactory(FollowModule module) {
    this.module = module;
  }

  @Override
  public MsgContract.IView get() {
    // A null view fails here with a named reason instead of later inside the presenter.
    return Preconditions.checkNotNull(
        module.providesIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgContract.IView> create(FollowModule module) {
    return new FollowModule_ProvidesIViewFactory(module);
  }

  /** Proxies {@link FollowModule#providesIView()}. */
  public static MsgContract.IView proxyProvidesIView(FollowModule instance) {
    // Calls the module directly, with no null check.
    return instance.providesIView();
  }
}
