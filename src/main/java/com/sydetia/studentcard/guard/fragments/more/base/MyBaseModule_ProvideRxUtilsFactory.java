/*
 * Dagger factory that returns the module's RxHelper for fragment events. A null result becomes a
 * NullPointerException.
 */
package com.sydetia.studentcard.guard.fragments.more.base;

import com.midezo.deviceinfo.base.RxHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyBaseModule_ProvideRxUtilsFactory
    implements Factory<RxHelper<FragmentEvent>> {
  private final MyBaseModule module;

  public MyBaseModule_ProvideRxUtilsFactory(MyBaseModule module) {
    this.module = module;
  }

  @Override
  public RxHelper<FragmentEvent> get() {
    // provideRxUtils constructs a new RxHelper on each call, so every get returns a fresh one.
    return Preconditions.checkNotNull(
        module.provideRxUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxHelper<FragmentEvent>> create(MyBaseModule module) {
    return new MyBaseModule_ProvideRxUtilsFactory(module);
  }
}
