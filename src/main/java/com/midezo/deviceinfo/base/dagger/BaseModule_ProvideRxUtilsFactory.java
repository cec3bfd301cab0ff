package com.midezo.deviceinfo.base.dagger;

import com.midezo.deviceinfo.base.RxHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get makes a new RxHelper; only the component's scope makes callers share one.
 */
public final class BaseModule_ProvideRxUtilsFactory implements Factory<RxHelper<ActivityEvent>> {
  private final BaseModule module;

  public BaseModule_ProvideRxUtilsFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public RxHelper<ActivityEvent> get() {
    // A null helper fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRxUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxHelper<ActivityEvent>> create(BaseModule module) {
    return new BaseModule_ProvideRxUtilsFactory(module);
  }
}
