/*
 * Adapts NewMineNetModule.provideRxUtils to Dagger's Factory interface. Each get() asks the module
 * again, so any caching comes from a wrapper such as DoubleCheck that the caller adds.
 */
package com.dorrelix.mine.function.msg.base;

import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewMineNetModule_ProvideRxUtilsFactory implements Factory<MsgRxHelper<FragmentEvent>> {
  private final NewMineNetModule module;

  public NewMineNetModule_ProvideRxUtilsFactory(NewMineNetModule module) {
    this.module = module;
  }

  @Override
  public MsgRxHelper<FragmentEvent> get() {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideRxUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgRxHelper<FragmentEvent>> create(NewMineNetModule module) {
    return new NewMineNetModule_ProvideRxUtilsFactory(module);
  }
}
