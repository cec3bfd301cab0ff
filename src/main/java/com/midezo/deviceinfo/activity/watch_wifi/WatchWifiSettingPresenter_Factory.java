/*
 * Dagger factory that builds a WatchWifiSettingPresenter from one Provider per constructor
 * argument plus a members injector. get() pulls a value from each provider, calls the constructor
 * and then runs the members injector on the new instance. create() is the static entry used by
 * component code to obtain the factory.
 */
package com.midezo.deviceinfo.activity.watch_wifi;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WatchWifiSettingPresenter_Factory
		implements Factory<WatchWifiSettingPresenter> {
	/**
	 * Applied after construction to fill any injected fields or methods; the presenter's own
	 * dependencies all come through its constructor.
	 */
	private final MembersInjector<WatchWifiSettingPresenter> watchWifiSettingPresenterMembersInjector;

	private final Provider<IBaseView>								   viewProvider;

	private final Provider<LifecycleProvider<ActivityEvent>>		   activityLifecycleProvider;

	private final Provider<RxHelper<ActivityEvent>>					   activityEventRxHelperProvider;

	private final Provider<DataCache>								   dataCacheProvider;

	private final Provider<DaoSession>								   daoSessionProvider;

	private final Provider<JokeNetApi>								   netApiProvider;

	/**
	 * Only stores the providers; nothing is resolved until get() is called, so a provider that
	 * fails does so at that point.
	 */
	public WatchWifiSettingPresenter_Factory(
			MembersInjector<WatchWifiSettingPresenter>
					watchWifiSettingPresenterMembersInjector,
			Provider<IBaseView> viewProvider,
			Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
			Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
			Provider<DataCache> dataCacheProvider,
			Provider<DaoSession> daoSessionProvider,
			Provider<JokeNetApi> netApiProvider) {
		this.watchWifiSettingPresenterMembersInjector =
				watchWifiSettingPresenterMembersInjector;
		this.viewProvider = viewProvider;
		this.activityLifecycleProvider = activityLifecycleProvider;
		this.activityEventRxHelperProvider = activityEventRxHelperProvider;

		this.dataCacheProvider = dataCacheProvider;
		this.daoSessionProvider = daoSessionProvider;
		this.netApiProvider = netApiProvider;
	}

	/**
	 * Each call builds a new presenter and pulls each provider again; any reuse of instances
	 * depends on the providers passed in. The argument order must match the constructor: view,
	 * lifecycle provider, Rx helper, data cache, DAO session, net API.
	 */
	@Override
	public WatchWifiSettingPresenter get() {
		return MembersInjectors
				.injectMembers(watchWifiSettingPresenterMembersInjector,
						new WatchWifiSettingPresenter(viewProvider.get(),
								activityLifecycleProvider.get(),
								activityEventRxHelperProvider.get(),
								dataCacheProvider.get(),
								daoSessionProvider.get(),
								netApiProvider.get()));
	}

	public static Factory<WatchWifiSettingPresenter> create(
			MembersInjector<WatchWifiSettingPresenter>
					watchWifiSettingPresenterMembersInjector,
			Provider<IBaseView> viewProvider,
			Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
			Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
			Provider<DataCache> dataCacheProvider,
			Provider<DaoSession> daoSessionProvider,
			Provider<JokeNetApi> netApiProvider) {
		return new WatchWifiSettingPresenter_Factory(
				watchWifiSettingPresenterMembersInjector, viewProvider,
				activityLifecycleProvider, activityEventRxHelperProvider,
				dataCacheProvider, daoSessionProvider, netApiProvider);
	}
}
