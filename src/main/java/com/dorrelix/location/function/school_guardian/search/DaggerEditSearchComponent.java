/*
 * Assembles the dependency graph used to inject the edit search screen. A Builder must receive an
 * AppComponent before build() will succeed. initialize then wraps that component in two providers
 * for the data cache and the GreenDao manager, and passes both to the activity's members injector.
 * inject() runs that injector on a given activity.
 */
package com.dorrelix.location.function.school_guardian.search;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditSearchComponent implements EditSearchComponent {
  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private MembersInjector<EditSearchActivity> editSearchActivityMembersInjector;

  /**
   * All wiring happens here, so the component is fully prepared once build() returns.
   */
  private DaggerEditSearchComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both providers keep the AppComponent and call it on every get(). Nothing is cached in this
    // class.
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);

    this.editSearchActivityMembersInjector =
        EditSearchActivity_MembersInjector.create(getDataCacheProvider, getGreenDaoManagerProvider);
  }

  @Override
  public void inject(EditSearchActivity target) {
    editSearchActivityMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public EditSearchComponent build() {
      // A missing AppComponent is reported here rather than later, during injection.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditSearchComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected immediately, so build() only fails when the setter was never
      // called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class DataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    DataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      // A null from the AppComponent is turned into an error, because the injected field is
      // declared as never null.
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    GreenDaoManagerProvider(AppComponent appComponent) {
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
