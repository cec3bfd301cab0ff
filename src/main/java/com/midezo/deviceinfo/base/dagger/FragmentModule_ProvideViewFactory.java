package com.midezo.deviceinfo.base.dagger;

import com.midezo.deviceinfo.base.mvp.IBaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for its view on every get and hands out the same stored instance.
 */
public final class FragmentModule_ProvideViewFactory implements Factory<IBaseView> {
  private final FragmentModule module;

  public FragmentModule_ProvideViewFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public IBaseView get() {
    // A null view fails here with NullPointerException, not later in the presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBaseView> create(FragmentModule module) {
    return new FragmentModule_ProvideViewFactory(module);
  }
}
