/*
 * Assigns NoticeFragment.mPresenter from a presenter provider. injectMembers rejects a null
 * fragment, while the static injectMPresenter does the same assignment without that check.
 */
package com.dorrelix.mine.function.msg.notice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeFragment_MembersInjector implements MembersInjector<NoticeFragment> {
  private final Provider<NoticePresenter> mPresenterProvider;

  public NoticeFragment_MembersInjector(Provider<NoticePresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoticeFragment> create(Provider<NoticePresenter> mPresenterProvider) {
      return new NoticeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoticeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider once, so a fragment injected twice gets whatever a second
    // get returns.
    instance.mPresenter = mPresenterProvider.get();
  }
  
  public static void injectMPresenter(NoticeFragment instance, Provider<NoticePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
