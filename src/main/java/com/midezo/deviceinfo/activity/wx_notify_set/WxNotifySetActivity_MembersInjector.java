/*
 * Fills the activity's injected fields from providers. injectMembers first sets the presenter
 * through the base activity's injector, then sets dataCache, jokeNetApi and greenDaoManager with
 * one get call each. The static inject methods set a single field each. The activity calls inject
 * on its component in onCreate, before init uses these fields.
 */
package com.midezo.deviceinfo.activity.wx_notify_set;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WxNotifySetActivity_MembersInjector implements MembersInjector<WxNotifySetActivity> {
  /**
   * The providers are kept for the injector's lifetime. get is called on each injection, so
   * whether instances are shared depends on how each provider is scoped.
   */
  private final Provider<WxNotifySetPresenter> mPresenterProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<JokeNetApi> jokeNetApiProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public WxNotifySetActivity_MembersInjector(
      Provider<WxNotifySetPresenter> mPresenterProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<JokeNetApi> jokeNetApiProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.jokeNetApiProvider = jokeNetApiProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<WxNotifySetActivity> create(
      Provider<WxNotifySetPresenter> mPresenterProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<JokeNetApi> jokeNetApiProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new WxNotifySetActivity_MembersInjector(mPresenterProvider, dataCacheProvider, jokeNetApiProvider, greenDaoManagerProvider);
  }

  @Override
  public void injectMembers(WxNotifySetActivity instance) {
    // Fails before any field is written when no activity is given.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set through BasePresenterActivity's injector, because that field belongs to
    // the base class.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.dataCache = dataCacheProvider.get();
    instance.jokeNetApi = jokeNetApiProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  /**
   * Each static helper reads its provider once and writes just that one field.
   */
  public static void injectDataCache(WxNotifySetActivity instance,
      Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectJokeNetApi(WxNotifySetActivity instance,
      Provider<JokeNetApi> jokeNetApiProvider) {
    instance.jokeNetApi = jokeNetApiProvider.get();
  }

  public static void injectGreenDaoManager(WxNotifySetActivity instance,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
