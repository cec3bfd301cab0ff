package com.dorrelix.mine.function.msg_center;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MsgCenterPresenter_Factory implements Factory<MsgCenterPresenter> {
  private final MembersInjector<MsgCenterPresenter> msgCenterPresenterMembersInjector;

  private final Provider<MsgCenterContract.View> viewProvider;

  private final Provider<MsgCenterModel> mineModelProvider;

  public MsgCenterPresenter_Factory(
      MembersInjector<MsgCenterPresenter> msgCenterPresenterMembersInjector,
      Provider<MsgCenterContract.View> viewProvider,
      Provider<MsgCenterModel> mineModelProvider) {
    this.msgCenterPresenterMembersInjector = msgCenterPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.mineModelProvider = mineModelProvider;
  }

  @Override
  public MsgCenterPresenter get() {
    // The constructor runs first, then members injection calls setupListener, so the view receives
    // a fully built presenter. Each get() fetches the view and builds a new model.
    return MembersInjectors.injectMembers(
        msgCenterPresenterMembersInjector,
        new MsgCenterPresenter(viewProvider.get(), mineModelProvider.get()));
  }

  public static Factory<MsgCenterPresenter> create(
      MembersInjector<MsgCenterPresenter> msgCenterPresenterMembersInjector,
      Provider<MsgCenterContract.View> viewProvider,
      Provider<MsgCenterModel> mineModelProvider) {
    return new MsgCenterPresenter_Factory(
        msgCenterPresenterMembersInjector, viewProvider, mineModelProvider);
  }
}
