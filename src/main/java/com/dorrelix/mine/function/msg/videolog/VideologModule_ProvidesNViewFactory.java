/*
 * Supplies the MsgContract.VideoView for injection from VideologModule.providesNView(); get()
 * throws a NullPointerException with a fixed message if the module returns null.
 */
package com.dorrelix.mine.function.msg.videolog;

import com.dorrelix.mine.function.msg.MsgContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideologModule_ProvidesNViewFactory implements Factory<MsgContract.VideoView> {
  private final VideologModule module;

  public VideologModule_ProvidesNViewFactory(VideologModule module) {
    this.module = module;
  }

  @Override
  public MsgContract.VideoView get() {
    return Preconditions.checkNotNull(
        module.providesNView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgContract.VideoView> create(VideologModule module) {
    return new VideologModule_ProvidesNViewFactory(module);
  }

  /**
   * Calls the module directly, bypassing the null check that get() performs.
   */
  public static MsgContract.VideoView proxyProvidesNView(VideologModule instance) {
    return instance.providesNView();
  }
}
