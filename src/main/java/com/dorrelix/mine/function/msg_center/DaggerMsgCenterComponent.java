package com.dorrelix.mine.function.msg_center;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMsgCenterComponent implements MsgCenterComponent {
  private MembersInjector<MsgCenterPresenter> msgCenterPresenterMembersInjector;

  private Provider<MsgCenterContract.View> providesHomeViewProvider;

  private Provider<MsgCenterPresenter> msgCenterPresenterProvider;

  private MembersInjector<MsgCenterFragment> msgCenterFragmentMembersInjector;

  private DaggerMsgCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The presenter factory needs its members injector and view provider, and
   * the fragment injector needs the presenter factory, so each is created before it is used.
   */
  private void initialize(final Builder builder) {
    this.msgCenterPresenterMembersInjector = MsgCenterPresenter_MembersInjector.create();
    this.providesHomeViewProvider =
        MsgCenterPresenterModule_ProvidesHomeViewFactory.create(builder.msgCenterPresenterModule);
    // Not scoped: every get() builds a new presenter and a new model, and runs setupListener on
    // that presenter.
    this.msgCenterPresenterProvider =
        MsgCenterPresenter_Factory.create(
            msgCenterPresenterMembersInjector,
            providesHomeViewProvider,
            MsgCenterModel_Factory.create());
    this.msgCenterFragmentMembersInjector =
        MsgCenterFragment_MembersInjector.create(msgCenterPresenterProvider);
  }

  @Override
  public void inject(MsgCenterFragment msgCenterFragment) {
    // Each call gives the fragment a freshly built presenter.
    msgCenterFragmentMembersInjector.injectMembers(msgCenterFragment);
  }

  public static final class Builder {
    private MsgCenterPresenterModule msgCenterPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the presenter module and the AppComponent must have been set. If either is missing,
     * build fails at once with IllegalStateException.
     */
    public MsgCenterComponent build() {
      if (msgCenterPresenterModule == null) {
        throw new IllegalStateException(
            MsgCenterPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMsgCenterComponent(this);
    }

    public Builder msgCenterPresenterModule(MsgCenterPresenterModule msgCenterPresenterModule) {
      // Null is rejected here when passed, not later at build time.
      this.msgCenterPresenterModule = Preconditions.checkNotNull(msgCenterPresenterModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder mineNetModule(MineNetModule mineNetModule) {
      Preconditions.checkNotNull(mineNetModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
