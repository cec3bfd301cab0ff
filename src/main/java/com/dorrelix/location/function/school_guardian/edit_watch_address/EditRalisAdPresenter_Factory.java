/*
 * Creates EditRalisAdPresenter for the graph. get asks each of the five providers for a value and
 * calls the constructor, then passes the new object through the members injector before returning
 * it. create only stores the injector and providers. Because get calls every provider anew, each
 * presenter gets its own location model and rails model unless those providers return shared
 * instances.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditRalisAdPresenter_Factory implements Factory<EditRalisAdPresenter> {
  private final MembersInjector<EditRalisAdPresenter> editRalisAdPresenterMembersInjector;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<EditRalisAdContract.EaDView> eaDViewProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<AMapLocationModel> aMapLocationModelProvider;

  private final Provider<EditAdRailsModel> railsModelProvider;

  public EditRalisAdPresenter_Factory(
      MembersInjector<EditRalisAdPresenter> editRalisAdPresenterMembersInjector,
      Provider<DataCache> dataCacheProvider,
      Provider<EditRalisAdContract.EaDView> eaDViewProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<AMapLocationModel> aMapLocationModelProvider,
      Provider<EditAdRailsModel> railsModelProvider) {
    this.editRalisAdPresenterMembersInjector = editRalisAdPresenterMembersInjector;
    this.dataCacheProvider = dataCacheProvider;
    this.eaDViewProvider = eaDViewProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.aMapLocationModelProvider = aMapLocationModelProvider;
    this.railsModelProvider = railsModelProvider;
  }

  @Override
  public EditRalisAdPresenter get() {
    // injectMembers runs the injector on the instance and returns that same instance. Here
    // setupListeners binds the presenter to the view, so the binding exists before the caller
    // receives the presenter.
    return MembersInjectors.injectMembers(
        editRalisAdPresenterMembersInjector,
        new EditRalisAdPresenter(
            dataCacheProvider.get(),
            eaDViewProvider.get(),
            greenDaoManagerProvider.get(),
            aMapLocationModelProvider.get(),
            railsModelProvider.get()));
  }

  /**
   * Static entry point the component uses to wire the injector and the five providers. It does not
   * call any provider.
   */
  public static Factory<EditRalisAdPresenter> create(
      MembersInjector<EditRalisAdPresenter> editRalisAdPresenterMembersInjector,
      Provider<DataCache> dataCacheProvider,
      Provider<EditRalisAdContract.EaDView> eaDViewProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<AMapLocationModel> aMapLocationModelProvider,
      Provider<EditAdRailsModel> railsModelProvider) {
    return new EditRalisAdPresenter_Factory(
        editRalisAdPresenterMembersInjector,
        dataCacheProvider,
        eaDViewProvider,
        greenDaoManagerProvider,
        aMapLocationModelProvider,
        railsModelProvider);
  }
}
