package com.midezo.adddevice.activity.qr_code;

import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a QrCodePresenter from six providers, then runs the members injector on it. Constructor
 * arguments are therefore in place before any injected fields or methods are set.
 */
public final class QrCodePresenter_Factory implements Factory<QrCodePresenter> {
  private final MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> rxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SpHelper> spHelperProvider;

  public QrCodePresenter_Factory(
      MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpHelper> spHelperProvider) {
    this.qrCodePresenterMembersInjector = qrCodePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.rxHelperProvider = rxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public QrCodePresenter get() {
    // Every get() pulls a value from each provider and makes a new presenter. Whether those values
    // are shared depends on the providers passed in; a DoubleCheck-wrapped provider returns the
    // same instance each time.
    return MembersInjectors.injectMembers(qrCodePresenterMembersInjector, new QrCodePresenter(viewProvider.get(), lifecycleProvider.get(), rxHelperProvider.get(), netApiProvider.get(), daoSessionProvider.get(), spHelperProvider.get()));
  }

  /**
   * Static entry point for components; it behaves the same as the constructor.
   */
  public static Factory<QrCodePresenter> create(
      MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpHelper> spHelperProvider) {
    return new QrCodePresenter_Factory(qrCodePresenterMembersInjector, viewProvider, lifecycleProvider, rxHelperProvider, netApiProvider, daoSessionProvider, spHelperProvider);
  }
}
