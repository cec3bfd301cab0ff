package com.midezo.deviceinfo.activity.relationship;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a presenter from seven providers. Every get() makes a new one, since this class keeps no
 * instance.
 */
public final class RelationshipPresenter_Factory implements Factory<RelationshipPresenter> {
  private final MembersInjector<RelationshipPresenter> relationshipPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> rxHelperProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public RelationshipPresenter_Factory(
      MembersInjector<RelationshipPresenter> relationshipPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<Picasso> picassoProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.relationshipPresenterMembersInjector = relationshipPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.rxHelperProvider = rxHelperProvider;
    this.picassoProvider = picassoProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public RelationshipPresenter get() {
    // Members are injected after construction, so injected fields and methods see a built
    // presenter. The arguments follow the constructor's parameter order, so a new parameter needs
    // a provider here, in the constructor and in create().
    return MembersInjectors.injectMembers(
        relationshipPresenterMembersInjector,
        new RelationshipPresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            rxHelperProvider.get(),
            picassoProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and simply wraps it.
   */
  public static Factory<RelationshipPresenter> create(
      MembersInjector<RelationshipPresenter> relationshipPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<Picasso> picassoProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new RelationshipPresenter_Factory(
        relationshipPresenterMembersInjector,
        viewProvider,
        lifecycleProvider,
        rxHelperProvider,
        picassoProvider,
        netApiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
