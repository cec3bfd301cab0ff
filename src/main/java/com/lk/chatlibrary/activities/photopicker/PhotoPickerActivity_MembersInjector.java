/*
 * Fills PhotoPickerActivity's two injected fields, picasso and lifecycleProvider, from the
 * providers given to create(). injectMembers sets both fields in one call, while each static
 * inject method sets a single field from the provider passed in.
 */
package com.lk.chatlibrary.activities.photopicker;

import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoPickerActivity_MembersInjector implements MembersInjector<PhotoPickerActivity> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public PhotoPickerActivity_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    this.picassoProvider = picassoProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  public static MembersInjector<PhotoPickerActivity> create(
      Provider<Picasso> picassoProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new PhotoPickerActivity_MembersInjector(picassoProvider, lifecycleProvider);
  }

  @Override
  public void injectMembers(PhotoPickerActivity instance) {
    // The null check comes first, so a null activity fails with a clear message before either
    // provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called afresh on every injection; nothing is cached in this class.
    instance.picasso = picassoProvider.get();
    instance.lifecycleProvider = lifecycleProvider.get();
  }

  /**
   * These single-field helpers skip the null check, so a null instance throws a plain
   * NullPointerException on the assignment.
   */
  public static void injectPicasso(
      PhotoPickerActivity instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectLifecycleProvider(
      PhotoPickerActivity instance,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    instance.lifecycleProvider = lifecycleProvider.get();
  }
}
