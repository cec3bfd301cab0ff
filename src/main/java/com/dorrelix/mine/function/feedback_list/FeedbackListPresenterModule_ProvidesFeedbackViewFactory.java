/*
 * Exposes the module's view through Dagger's Factory interface, so it can be fetched on demand or
 * passed to other factories.
 */
package com.dorrelix.mine.function.feedback_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackListPresenterModule_ProvidesFeedbackViewFactory
    implements Factory<FeedbackListContract.View> {
  private final FeedbackListPresenterModule module;

  public FeedbackListPresenterModule_ProvidesFeedbackViewFactory(
      FeedbackListPresenterModule module) {
    this.module = module;
  }

  @Override
  public FeedbackListContract.View get() {
    // A null from the module throws here, because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providesFeedbackView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackListContract.View> create(FeedbackListPresenterModule module) {
    return new FeedbackListPresenterModule_ProvidesFeedbackViewFactory(module);
  }

  /** Proxies {@link FeedbackListPresenterModule#providesFeedbackView()}. */
  public static FeedbackListContract.View proxyProvidesFeedbackView(
      FeedbackListPresenterModule instance) {
    // Unlike get, this calls the module directly and skips the null check.
    return instance.providesFeedbackView();
  }
}
