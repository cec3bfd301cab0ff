/*
 * Builds EquipmentDataPresenter objects for dependency injection. Each get() call takes one value
 * from each of seven providers and passes them to the presenter constructor in a fixed order. It
 * then hands the new presenter to a members injector, which fills any injected fields or methods.
 * The static create method only wraps the constructor, so a component can build this factory once
 * and reuse it. Nothing is cached here; any scoping comes from the providers passed in.
 */
package com.midezo.deviceinfo.activity.equipment_data;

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

public final class EquipmentDataPresenter_Factory implements Factory<EquipmentDataPresenter> {
  /**
   * Applied to every presenter right after its constructor runs, so injected fields are filled
   * before the caller receives the object.
   */
  private final MembersInjector<EquipmentDataPresenter> equipmentDataPresenterMembersInjector;
  private final Provider<IBaseView> viewProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;
  private final Provider<RxHelper<ActivityEvent>> rxUtilsProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<JokeNetApi> apiProvider;
  private final Provider<DataCache> dataCacheProvider;
  private final Provider<DaoSession> daoSessionProvider;

  public EquipmentDataPresenter_Factory(
      MembersInjector<EquipmentDataPresenter> equipmentDataPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<Picasso> picassoProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.equipmentDataPresenterMembersInjector = equipmentDataPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.picassoProvider = picassoProvider;
    this.apiProvider = apiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public EquipmentDataPresenter get() {
    // Every provider is queried on each call, so an unscoped provider gives each presenter its own
    // dependency. The argument order must match EquipmentDataPresenter's constructor exactly: view
    // and lifecycle first, DAO session last.
    return MembersInjectors.injectMembers(
        equipmentDataPresenterMembersInjector,
        new EquipmentDataPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            rxUtilsProvider.get(),
            picassoProvider.get(),
            apiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Static entry point for a component wiring its graph; it only stores the providers and resolves
   * nothing until get() is called.
   */
  public static Factory<EquipmentDataPresenter> create(
      MembersInjector<EquipmentDataPresenter> equipmentDataPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<Picasso> picassoProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new EquipmentDataPresenter_Factory(
        equipmentDataPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        rxUtilsProvider,
        picassoProvider,
        apiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
