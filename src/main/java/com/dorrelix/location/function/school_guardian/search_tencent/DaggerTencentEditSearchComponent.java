/*
 * Builds the dependency graph that fills TencentEditSearchActivity's injected fields from an
 * AppComponent passed in through the nested Builder. build() refuses to run until
 * appComponent(...) has been given a non-null value. The constructor then runs initialize, which
 * wraps that AppComponent in two Provider adapters and hands them to
 * TencentEditSearchActivity_MembersInjector. inject() delegates to that injector, so every
 * injection asks the AppComponent again for its DataCache and GreenDaoManager.
 */
package com.dorrelix.location.function.school_guardian.search_tencent;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTencentEditSearchComponent implements TencentEditSearchComponent {
  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private DaggerTencentEditSearchComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
    this.getGreenDaoManagerProvider =
        new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);
    // The injector field is declared below but assigned here, so inject works only because the
    // private constructor always runs initialize first.
    tencentEditSearchActivityMembersInjector =
        TencentEditSearchActivity_MembersInjector.create(
            getDataCacheProvider, getGreenDaoManagerProvider);
  }

  private MembersInjector<TencentEditSearchActivity> tencentEditSearchActivityMembersInjector;

  @Override
  public void inject(TencentEditSearchActivity tencentEditSearchActivity) {
    tencentEditSearchActivityMembersInjector.injectMembers(tencentEditSearchActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public TencentEditSearchComponent build() {
      // appComponent(...) rejects null itself, so this check fires only when the setter was never
      // called, for example builder().build().
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTencentEditSearchComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent getter to the Provider interface without caching, so each get() calls
   * getDataCache() again.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache
      implements Provider<DataCache> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      // Fails fast with a NullPointerException if the AppComponent returns null, rather than
      // injecting a null field into the activity.
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager
      implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
