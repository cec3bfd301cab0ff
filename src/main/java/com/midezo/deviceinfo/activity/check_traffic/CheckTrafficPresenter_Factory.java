/*
 * Dagger factory that builds a CheckTrafficPresenter on demand from five dependency providers. On
 * each get() it calls every provider once, in constructor order, creates a new presenter and runs
 * it through the stored members injector before returning it. Nothing is cached, so two get()
 * calls give two separate presenters.
 */
package com.midezo.deviceinfo.activity.check_traffic;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckTrafficPresenter_Factory implements Factory<CheckTrafficPresenter> {
	/**
	 * Applied after construction; DaggerCheckTrafficComponent passes a no-op injector, so the
	 * constructor alone sets the presenter up.
	 */
	private final MembersInjector<CheckTrafficPresenter> checkTrafficPresenterMembersInjector;

	private final Provider<IBaseView> viewProvider;

	private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

	private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

	private final Provider<JokeNetApi> mNetApiProvider;

	private final Provider<DataCache> mDataCacheProvider;

	public CheckTrafficPresenter_Factory(
			MembersInjector<CheckTrafficPresenter> checkTrafficPresenterMembersInjector,
			Provider<IBaseView> viewProvider,
			Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
			Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
			Provider<JokeNetApi> mNetApiProvider,
			Provider<DataCache> mDataCacheProvider) {
		
		this.checkTrafficPresenterMembersInjector = checkTrafficPresenterMembersInjector;
		this.viewProvider = viewProvider;
		this.activityLifecycleProvider = activityLifecycleProvider;
		this.activityEventRxHelperProvider = activityEventRxHelperProvider;
		this.mNetApiProvider = mNetApiProvider;
		this.mDataCacheProvider = mDataCacheProvider;
	}

	@Override
	public CheckTrafficPresenter get() {
		// The provider order must match the CheckTrafficPresenter constructor: view, lifecycle
		// provider, RxHelper, net API and then data cache.
		return MembersInjectors.injectMembers(
				checkTrafficPresenterMembersInjector,
				new CheckTrafficPresenter(
						viewProvider.get(),
						activityLifecycleProvider.get(),
						activityEventRxHelperProvider.get(),
						mNetApiProvider.get(),
						mDataCacheProvider.get()));
	}

	/**
	 * This is the static entry the component uses; it only stores the providers and resolves none
	 * of them until get() is called.
	 */
	public static Factory<CheckTrafficPresenter> create(
			MembersInjector<CheckTrafficPresenter> checkTrafficPresenterMembersInjector,
			Provider<IBaseView> viewProvider,
			Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
			Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
			Provider<JokeNetApi> mNetApiProvider,
			Provider<DataCache> mDataCacheProvider) {
		return new CheckTrafficPresenter_Factory(
				checkTrafficPresenterMembersInjector, viewProvider, activityLifecycleProvider, activityEventRxHelperProvider, mNetApiProvider, mDataCacheProvider);
	}
}
