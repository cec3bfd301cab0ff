/*
 * Fills the JuPhoon video activity's injected fields. The presenter goes through the base
 * activity's static injector, then DataCache and GreenDaoManager are read from their providers at
 * injection time. The component builds one instance with create() and calls injectMembers for each
 * activity. The static inject helpers each set a single field.
 */
package com.midezo.deviceinfo.activity.video_call.juphoon;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JuPhoonVideoActivity_MembersInjector implements MembersInjector<JuPhoonVideoActivity> {
  private final Provider<JuPhoonViewPresenter> mPresenterProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public JuPhoonVideoActivity_MembersInjector(Provider<JuPhoonViewPresenter> mPresenterProvider, Provider<DataCache> mDataCacheProvider, Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataCacheProvider = mDataCacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<JuPhoonVideoActivity> create(Provider<JuPhoonViewPresenter> mPresenterProvider, Provider<DataCache> mDataCacheProvider, Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new JuPhoonVideoActivity_MembersInjector(mPresenterProvider, mDataCacheProvider, greenDaoManagerProvider);
  }

  @Override
  public void injectMembers(JuPhoonVideoActivity instance) {
    // Fails before any provider is asked, so no presenter is built for a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is delegated to the base activity's static injector, which owns that
    // assignment.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Each injection calls get(), so what the activity receives depends on whether the provider
    // caches.
    instance.mDataCache = mDataCacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  /**
   * Sets only this field, with no null check; a null instance ends in NullPointerException.
   */
  public static void injectMDataCache(JuPhoonVideoActivity instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }

  /**
   * Same single-field form for the GreenDao manager.
   */
  public static void injectGreenDaoManager(JuPhoonVideoActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
