/*
 * Builds RegisterPresenter instances for Dagger from five providers held in fields. Each get call
 * pulls a view, a lifecycle provider, a net API and an RxHelper from their providers and passes
 * them to the presenter's constructor in that order. It then runs the members injector over the
 * new object before returning it. The static create method is how callers obtain the factory.
 */
package com.midezo.adddevice.activity.register;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  // Applied after construction, so any injected fields are filled only once the constructor has
  // finished.
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<RxHelper<ActivityEvent>> rxUtilsProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider) {
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.netApiProvider = netApiProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Nothing is cached here: every call constructs a new presenter, and any sharing comes from
    // the providers passed in.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector,
        new RegisterPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            netApiProvider.get(),
            rxUtilsProvider.get()));
  }

  // Takes the same arguments as the constructor, so callers need not use new.
  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider) {
    return new RegisterPresenter_Factory(
        registerPresenterMembersInjector, viewProvider, activityLifecycleProvider, netApiProvider, rxUtilsProvider);
  }
}
