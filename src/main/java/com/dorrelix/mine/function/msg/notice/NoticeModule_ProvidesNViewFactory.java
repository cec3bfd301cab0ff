/*
 * Exposes NoticeModule's view method as a Factory: get() asks the module for the notice view and
 * rejects null, while the static proxy calls the module without that check.
 */
package com.dorrelix.mine.function.msg.notice;

import com.dorrelix.mine.function.msg.MsgContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeModule_ProvidesNViewFactory implements Factory<MsgContract.NView> {
  private final NoticeModule module;

  public NoticeModule_ProvidesNViewFactory(NoticeModule module) {
    this.module = module;
  }

  @Override
  public MsgContract.NView get() {
    return Preconditions.checkNotNull(
        module.providesNView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps only the module, so each get() returns whatever view the module holds at that time.
   */
  public static Factory<MsgContract.NView> create(NoticeModule module) {
    return new NoticeModule_ProvidesNViewFactory(module);
  }

  /** Proxies {@link NoticeModule#providesNView()}. */
  public static MsgContract.NView proxyProvidesNView(NoticeModule instance) {
    return instance.providesNView();
  }
}
