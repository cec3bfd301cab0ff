/*
 * Builds InvitedCodePresenter on demand for the injection graph. Each get call reads one value
 * from each of the seven providers, passes them to the presenter constructor in its parameter
 * order, runs the members injector on the new instance and returns it. create is a static
 * shorthand for the constructor, and no provider is read until get is called.
 */
package com.midezo.adddevice.activity.invitation;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvitedCodePresenter_Factory implements Factory<InvitedCodePresenter> {
  /**
   * Applied to every instance after construction, for any members injected outside the
   * constructor.
   */
  private final MembersInjector<InvitedCodePresenter> invitedCodePresenterMembersInjector;
  /**
   * Supplies the view that becomes the presenter's first constructor argument.
   */
  private final Provider<IBaseView> viewProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;
  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;
  private final Provider<DataCache> dataCacheProvider;
  private final Provider<DaoSession> daoSessionProvider;
  private final Provider<JokeNetApi> netApiProvider;
  private final Provider<SpHelper> spHelperProvider;

  /**
   * Only stores the providers; resolving them is deferred to get.
   */
  public InvitedCodePresenter_Factory(MembersInjector<InvitedCodePresenter> invitedCodePresenterMembersInjector, Provider<IBaseView> viewProvider, Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider, Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider, Provider<DataCache> dataCacheProvider, Provider<DaoSession> daoSessionProvider, Provider<JokeNetApi> netApiProvider, Provider<SpHelper> spHelperProvider) {
    this.invitedCodePresenterMembersInjector = invitedCodePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.netApiProvider = netApiProvider;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public InvitedCodePresenter get() {
    // The argument order must match the presenter constructor exactly; each call builds a new
    // presenter, and whether the providers hand back shared objects depends on how they are bound.
    return MembersInjectors.injectMembers(
        invitedCodePresenterMembersInjector,
        new InvitedCodePresenter(
            viewProvider.get(), 
            activityLifecycleProvider.get(), 
            activityEventRxHelperProvider.get(), 
            dataCacheProvider.get(), 
            daoSessionProvider.get(), 
            netApiProvider.get(), 
            spHelperProvider.get()));
  }

  /**
   * Same as calling the constructor with these arguments in this order.
   */
  public static Factory<InvitedCodePresenter> create(MembersInjector<InvitedCodePresenter> invitedCodePresenterMembersInjector, Provider<IBaseView> viewProvider, Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider, Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider, Provider<DataCache> dataCacheProvider, Provider<DaoSession> daoSessionProvider, Provider<JokeNetApi> netApiProvider, Provider<SpHelper> spHelperProvider) {  
        return new InvitedCodePresenter_Factory(invitedCodePresenterMembersInjector, viewProvider, activityLifecycleProvider, activityEventRxHelperProvider, dataCacheProvider, daoSessionProvider, netApiProvider, spHelperProvider);
        }
    
}
