/*
 * Fills the pacer activity's injected fields from Dagger providers. injectMembers sets the
 * presenter through the base activity's injector, then sets the cache and the GreenDao manager,
 * each from a get() on its provider. The static helpers each set one field on their own.
 */
package com.midezo.deviceinfo.activity.mio_pacer;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MioPacerActivity_MembersInjector implements MembersInjector<MioPacerActivity> {
  private final Provider<MicPacerPersenter> mPresenterProvider;

  private final Provider<DataCache> cacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public MioPacerActivity_MembersInjector(Provider<MicPacerPersenter> mPresenterProvider,
      Provider<DataCache> cacheProvider, Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cacheProvider = cacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<MioPacerActivity> create(
      Provider<MicPacerPersenter> mPresenterProvider, Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new MioPacerActivity_MembersInjector(mPresenterProvider, cacheProvider,
        greenDaoManagerProvider);
  }

  @Override
  public void injectMembers(MioPacerActivity instance) {
    // A null instance throws NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BasePresenterActivity, so that class's injector assigns it.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.cache = cacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectCache(MioPacerActivity instance, Provider<DataCache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }

  public static void injectGreenDaoManager(MioPacerActivity instance,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
