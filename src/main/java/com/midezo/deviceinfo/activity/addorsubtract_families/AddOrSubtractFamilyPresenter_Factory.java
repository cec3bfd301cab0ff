/*
 * Builds an AddOrSubtractFamilyPresenter on every get() call. It takes one object from each of
 * seven providers, passes them to the constructor, then runs the member injector on the new
 * instance. It keeps no instance itself, so each get() yields a new presenter unless the caller
 * wraps the factory in a caching provider. DaggerAddOrSubtractFamilyComponent uses it unwrapped,
 * with a no-op member injector. create is a static shorthand for the constructor.
 */
package com.midezo.deviceinfo.activity.addorsubtract_families;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddOrSubtractFamilyPresenter_Factory
    implements Factory<AddOrSubtractFamilyPresenter> {
  /**
   * Applied to each new presenter after construction. The component passes
   * MembersInjectors.noOp(), so on that path this step changes nothing.
   */
  private final MembersInjector<AddOrSubtractFamilyPresenter>
      addOrSubtractFamilyPresenterMembersInjector;

  /**
   * Each Provider below is asked anew on every get(). Whether that returns a shared or a fresh
   * object depends on how the component wrapped it; for example, RxHelper, DaoSession and
   * JokeNetApi come from DoubleCheck and are shared.
   */
  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> rxUtilsProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<JokeNetApi> netApiProvider;

  public AddOrSubtractFamilyPresenter_Factory(
      MembersInjector<AddOrSubtractFamilyPresenter> addOrSubtractFamilyPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<Picasso> picassoProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<JokeNetApi> netApiProvider) {
    this.addOrSubtractFamilyPresenterMembersInjector = addOrSubtractFamilyPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.picassoProvider = picassoProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.netApiProvider = netApiProvider;
  }

  @Override
  public AddOrSubtractFamilyPresenter get() {
    // Arguments must follow the constructor's parameter order: view, lifecycle provider, RxHelper,
    // Picasso, DaoSession, DataCache, JokeNetApi. injectMembers returns the same instance it was
    // given.
    return MembersInjectors.injectMembers(
        addOrSubtractFamilyPresenterMembersInjector,
        new AddOrSubtractFamilyPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            rxUtilsProvider.get(),
            picassoProvider.get(),
            daoSessionProvider.get(),
            dataCacheProvider.get(),
            netApiProvider.get()));
  }

  /**
   * Same wiring as the constructor, for callers that take the Factory type, as the component does.
   */
  public static Factory<AddOrSubtractFamilyPresenter> create(
      MembersInjector<AddOrSubtractFamilyPresenter> addOrSubtractFamilyPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<Picasso> picassoProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<JokeNetApi> netApiProvider) {
    return new AddOrSubtractFamilyPresenter_Factory(
        addOrSubtractFamilyPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        rxUtilsProvider,
        picassoProvider,
        daoSessionProvider,
        dataCacheProvider,
        netApiProvider);
  }
}
