/*
 * Dependency graph for the photo viewer screen. It supplies PhotoPickerActivity with Picasso from
 * the AppComponent and a LifecycleProvider from the PhotoPickerModule. build() requires both
 * inputs, and initialize() wires the module-backed lifecycle provider and the AppComponent adapter
 * into one members injector. Neither provider caches, so each request goes back to its source.
 */
package com.lk.chatlibrary.activities.photopicker;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.chatlibrary.retrofit.ChatBaseModule;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPhotoPickerComponent implements PhotoPickerComponent {
  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<Picasso> getPicassoProvider;

  private MembersInjector<PhotoPickerActivity> photoPickerActivityMembersInjector;

  private DaggerPhotoPickerComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.providerLifecycleProvider =
        PhotoPickerModule_ProviderLifecycleProviderFactory.create(builder.photoPickerModule);
    this.getPicassoProvider = new PicassoProvider(builder.appComponent);
    this.photoPickerActivityMembersInjector =
        PhotoPickerActivity_MembersInjector.create(
            getPicassoProvider, providerLifecycleProvider);
  }

  /**
   * Each call runs through the module factory and its null check, returning whatever object the
   * module currently holds.
   */
  @Override
  public LifecycleProvider<ActivityEvent> providerLifecycleProvider() {
    return providerLifecycleProvider.get();
  }

  @Override
  public void inject(PhotoPickerActivity photoPickerActivity) {
    photoPickerActivityMembersInjector.injectMembers(photoPickerActivity);
  }

  public static final class Builder {
    private PhotoPickerModule photoPickerModule;

    private AppComponent appComponent;

    private Builder() {}

    public PhotoPickerComponent build() {
      // PhotoPickerModule is checked first, so a builder missing both inputs fails on the module.
      if (photoPickerModule == null) {
        throw new IllegalStateException(
            PhotoPickerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoPickerComponent(this);
    }

    /**
     * Only null-checks its argument and stores nothing; no binding in this component draws on
     * ChatBaseModule.
     */
    @Deprecated
    public Builder chatBaseModule(ChatBaseModule chatBaseModule) {
      Preconditions.checkNotNull(chatBaseModule);
      return this;
    }

    public Builder photoPickerModule(PhotoPickerModule photoPickerModule) {
      this.photoPickerModule = Preconditions.checkNotNull(photoPickerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls appComponent.getPicasso() on every get(); a null result throws NullPointerException.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final AppComponent appComponent;

    PicassoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

}
