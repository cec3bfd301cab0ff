/*
 * Dagger factory that returns the view held by a TxNewFragModule on each get and turns a null view
 * into a NullPointerException. The static proxy reaches the same module method directly and skips
 * that check.
 */
package com.sydetia.studentcard.guard.fragments.new_homefragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TxNewFragModule_ProviderTxNewViewFactory
    implements Factory<TxNewHomeFragContract.TxNewFragView> {
  private final TxNewFragModule module;

  public TxNewFragModule_ProviderTxNewViewFactory(TxNewFragModule module) {
    this.module = module;
  }

  @Override
  public TxNewHomeFragContract.TxNewFragView get() {
    // The module returns its stored view, so every get yields the same view object.
    return Preconditions.checkNotNull(
        module.providerTxNewView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TxNewHomeFragContract.TxNewFragView> create(TxNewFragModule module) {
    return new TxNewFragModule_ProviderTxNewViewFactory(module);
  }

  /** Proxies {@link TxNewFragModule#providerTxNewView()}. */
  public static TxNewHomeFragContract.TxNewFragView proxyProviderTxNewView(TxNewFragModule instance) {
    return instance.providerTxNewView();
  }
}
