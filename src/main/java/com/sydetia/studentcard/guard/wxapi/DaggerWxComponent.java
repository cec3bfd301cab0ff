/*
 * Supplies the component for WXEntryActivity. Its inject applies a no-op members injector and so
 * leaves the activity as it was. build requires an AppComponent, although the private constructor
 * keeps nothing from the builder, and activityModule and baseModule only reject null.
 */
package com.sydetia.studentcard.guard.wxapi;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerWxComponent implements WxComponent {
  private DaggerWxComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(WXEntryActivity wxEntryActivity) {
    MembersInjectors.<WXEntryActivity>noOp().injectMembers(wxEntryActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public WxComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWxComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // A null argument still throws NullPointerException, but a non-null one is simply dropped.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
