/*
 * Wraps the module's view method as a provider. get calls it each time and rejects a null result,
 * while proxyProvidesFeedbackView calls the module without that check.
 */
package com.dorrelix.mine.function.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackPresenterModule_ProvidesFeedbackViewFactory
    implements Factory<FeedbackContract.View> {
  private final FeedbackPresenterModule module;

  public FeedbackPresenterModule_ProvidesFeedbackViewFactory(FeedbackPresenterModule module) {
    this.module = module;
  }

  @Override
  public FeedbackContract.View get() {
    // A module built with a null view fails here on the first get, not when the component is
    // built.
    return Preconditions.checkNotNull(
        module.providesFeedbackView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.View> create(FeedbackPresenterModule module) {
    return new FeedbackPresenterModule_ProvidesFeedbackViewFactory(module);
  }

  /** Proxies {@link FeedbackPresenterModule#providesFeedbackView()}. */
  public static FeedbackContract.View proxyProvidesFeedbackView(FeedbackPresenterModule instance) {
    return instance.providesFeedbackView();
  }
}
