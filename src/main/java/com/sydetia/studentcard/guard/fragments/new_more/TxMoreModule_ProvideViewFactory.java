package com.sydetia.studentcard.guard.fragments.new_more;

import com.midezo.deviceinfo.base.mvp.IBaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TxMoreModule_ProvideViewFactory implements Factory<IBaseView> {
  private final TxMoreModule module;

  public TxMoreModule_ProvideViewFactory(TxMoreModule module) {
    this.module = module;
  }

  @Override
  public IBaseView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBaseView> create(TxMoreModule module) {
    return new TxMoreModule_ProvideViewFactory(module);
  }
}
