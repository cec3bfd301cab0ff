package com.midezo.deviceinfo.base.dagger;

import com.midezo.deviceinfo.base.RxHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get makes a new RxHelper; only the component's scope makes callers share one.
 */
public final class BaseModule2_ProvideRxUtilsFactory implements Factory<RxHelper<FragmentEvent>> {
  private final BaseModule2 module;

  public BaseModule2_ProvideRxUtilsFactory(BaseModule2 module) {
    this.module = module;
  }

  @Override
  public RxHelper<FragmentEvent> get() {
    // A null helper fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRxUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxHelper<FragmentEvent>> create(BaseModule2 module) {
    return new BaseModule2_ProvideRxUtilsFactory(module);
  }
}
