/*
 * Creates ImportContactPresenter instances for the component. create() stores a members injector
 * and three providers. Each get() pulls a view, lifecycle provider and Rx helper from those
 * providers, calls the presenter's constructor, then runs the result through the members injector
 * before returning it. Nothing is cached here, so whether instances are shared depends on the
 * providers passed in.
 */
package com.midezo.deviceinfo.activity.import_contact;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImportContactPresenter_Factory
    implements Factory<ImportContactPresenter> {
  private final MembersInjector<ImportContactPresenter> importContactPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  public ImportContactPresenter_Factory(
      MembersInjector<ImportContactPresenter> importContactPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider) {
    this.importContactPresenterMembersInjector = importContactPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
  }

  /**
   * The providers are read in constructor-argument order. With the no-op injector that the
   * component supplies, the returned presenter is exactly the constructed one.
   */
  @Override
  public ImportContactPresenter get() {
    return MembersInjectors.injectMembers(
        importContactPresenterMembersInjector,
        new ImportContactPresenter(
            viewProvider.get(), activityLifecycleProvider.get(), activityEventRxHelperProvider.get()));
  }

  /**
   * Equivalent to calling the constructor; this is the entry point the component uses.
   */
  public static Factory<ImportContactPresenter> create(
      MembersInjector<ImportContactPresenter> importContactPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider) {
    return new ImportContactPresenter_Factory(
        importContactPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider);
  }
}
