/*
 * Dagger factory that supplies the feedback view by asking the module's providesFeedbackView; get
 * turns a null result into a NullPointerException with the quoted message, while the static proxy
 * calls the module directly without that check.
 */
package com.dorrelix.mine.function.normal_question;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NormalQesPresenterModule_ProvidesFeedbackViewFactory implements Factory<NormalQContract.IView> {
  /**
   * Held for the life of the factory; each get call asks the module again, so nothing is cached
   * here.
   */
  private final NormalQesPresenterModule module;

  public NormalQesPresenterModule_ProvidesFeedbackViewFactory(NormalQesPresenterModule module) {
    this.module = module;
  }

  @Override
  public NormalQContract.IView get() {
    return Preconditions.checkNotNull(
        module.providesFeedbackView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NormalQContract.IView> create(NormalQesPresenterModule module) {
    return new NormalQesPresenterModule_ProvidesFeedbackViewFactory(module);
  }

  /** Proxies {@link NormalQesPresenterModule#providesFeedbackView()}. */
  public static NormalQContract.IView proxyProvidesFeedbackView(NormalQesPresenterModule instance) {
    return instance.providesFeedbackView();
  }
}
