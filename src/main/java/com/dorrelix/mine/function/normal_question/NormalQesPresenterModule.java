/*
 * Supplies the view it was built with as NormalQContract.IView, so the presenter's constructor
 * receives the activity.
 */
package com.dorrelix.mine.function.normal_question;

import dagger.Module;
import dagger.Provides;

@Module
public class NormalQesPresenterModule {
  private final NormalQContract.IView mView;

  public NormalQesPresenterModule(NormalQContract.IView mView) {
    this.mView = mView;
  }
  /**
   * Returns the same instance on every call.
   */
  @Provides
  NormalQContract.IView providesFeedbackView(){
    return mView;
  }
}
