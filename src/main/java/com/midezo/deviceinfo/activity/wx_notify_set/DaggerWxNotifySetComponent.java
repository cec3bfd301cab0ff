/*
 * Dagger component that wires and injects WxNotifySetActivity. The Builder collects an
 * ActivityModule, an AppComponent and an optional BaseModule, and build() creates the component,
 * whose initialize() builds every provider once. Providers wrapped in DoubleCheck (Rx helper, net
 * API, DAO session) yield one instance per component. The rest call their module or the
 * AppComponent on each get(). inject() hands the activity to a members injector fed by the
 * presenter, data cache, net API and GreenDaoManager providers.
 */
package com.midezo.deviceinfo.activity.wx_notify_set;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideDaoSessionFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerWxNotifySetComponent implements WxNotifySetComponent {
	private Provider<IBaseView>						   provideViewProvider;

	private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

	private Provider<RxHelper<ActivityEvent>>		   provideRxUtilsProvider;

	private Provider<Retrofit.Builder>				   provideRetrofitProvider;

	private Provider<JokeNetApi>					   provideNetApiProvider;

	private Provider<Picasso>						   getPicassoProvider;

	private Provider<DataCache>						   getDataCacheProvider;

	private Provider<GreenDaoManager>				   getGreenDaoManagerProvider;

	private Provider<DaoSession>					   provideDaoSessionProvider;

	private Provider<WxNotifySetPresenter>			   wxNotifySetPresenterProvider;

	private MembersInjector<WxNotifySetActivity>	   wxNotifySetActivityMembersInjector;

	/**
	 * Reached only through Builder.build(), which has already checked that the required modules
	 * are present.
	 */
	private DaggerWxNotifySetComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Order matters: each provider is built before any provider that takes it as an argument, so
	 * Retrofit comes before the net API, GreenDaoManager before the DAO session, and all of them
	 * before the presenter and activity injectors.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {

		// View and lifecycle providers are not cached, so each get() calls the ActivityModule
		// again.
		this.provideViewProvider = ActivityModule_ProvideViewFactory
				.create(builder.activityModule);

		this.providerLifecycleProvider =
				ActivityModule_ProviderLifecycleProviderFactory
						.create(builder.activityModule);

		// DoubleCheck makes the first get() create the Rx helper and every later get() on this
		// component return that same instance.
		this.provideRxUtilsProvider =
				DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory
						.create(builder.baseModule));

		this.provideRetrofitProvider =
				new RetrofitBuilderProvider(builder.appComponent);

		// The net API is created once per component from the Retrofit.Builder that the
		// AppComponent supplies.
		this.provideNetApiProvider =
				DoubleCheck.provider(BaseModule_ProvideNetApiFactory
						.create(builder.baseModule, provideRetrofitProvider));

		this.getPicassoProvider = new PicassoProvider(builder.appComponent);

		this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

		this.getGreenDaoManagerProvider =
				new GreenDaoManagerProvider(builder.appComponent);

		// The DAO session is derived once from the GreenDaoManager and then reused for this
		// component.
		this.provideDaoSessionProvider =
				DoubleCheck.provider(BaseModule_ProvideDaoSessionFactory
						.create(builder.baseModule,
								getGreenDaoManagerProvider));

		// The presenter gets a no-op members injector, so only its constructor arguments are
		// filled; the provider is not cached, so each get() builds a new presenter.
		this.wxNotifySetPresenterProvider = WxNotifySetPresenter_Factory
				.create(MembersInjectors.<WxNotifySetPresenter>noOp(),
						provideViewProvider, providerLifecycleProvider,
						provideRxUtilsProvider, provideNetApiProvider,
						getPicassoProvider, getDataCacheProvider,
						provideDaoSessionProvider);
		this.wxNotifySetActivityMembersInjector =
				WxNotifySetActivity_MembersInjector.create(
						wxNotifySetPresenterProvider, getDataCacheProvider,
						provideNetApiProvider, getGreenDaoManagerProvider);
	}

	/**
	 * Fills the activity's injected members from the providers set up in initialize().
	 */
	@Override
	public void inject(WxNotifySetActivity activity) {
		wxNotifySetActivityMembersInjector.injectMembers(activity);
	}

	public static final class Builder {
		private BaseModule	   baseModule;

		private ActivityModule activityModule;

		private AppComponent   appComponent;

		private Builder() {}

		/**
		 * ActivityModule and AppComponent are required and throw IllegalStateException if missing;
		 * a BaseModule is created with its default constructor if none was set.
		 */
		public WxNotifySetComponent build() {
			if (activityModule == null) {
				throw new IllegalStateException(
						ActivityModule.class.getCanonicalName()
								+ " must be set");
			}
			if (baseModule == null) {
				this.baseModule = new BaseModule();
			}
			if (appComponent == null) {
				throw new IllegalStateException(
						AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerWxNotifySetComponent(this);
		}

		/**
		 * Each setter rejects null through checkNotNull, so a null module fails here rather than
		 * later in build().
		 */
		public Builder baseModule(BaseModule baseModule) {
			this.baseModule = Preconditions.checkNotNull(baseModule);
			return this;
		}

		public Builder activityModule(ActivityModule activityModule) {
			this.activityModule = Preconditions.checkNotNull(activityModule);
			return this;
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}

	/**
	 * Adapts an AppComponent method to a Provider; the same pattern is used by the Picasso,
	 * DataCache and GreenDaoManager providers below.
	 */
	private static class RetrofitBuilderProvider
			implements Provider<Retrofit.Builder> {
		private final AppComponent appComponent;

		RetrofitBuilderProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public Retrofit.Builder get() {
			// A null return from the AppComponent throws NullPointerException with this message at
			// get() time, not when the component is built.
			return Preconditions.checkNotNull(appComponent.provideRetrofit(),
					"Cannot return null from a non-@Nullable component method");
		}
	}

	private static class PicassoProvider implements Provider<Picasso> {
		private final AppComponent appComponent;

		PicassoProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public Picasso get() {
			return Preconditions.checkNotNull(appComponent.getPicasso(),
					"Cannot return null from a non-@Nullable component method");
		}
	}

	private static class DataCacheProvider implements Provider<DataCache> {
		private final AppComponent appComponent;

		DataCacheProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public DataCache get() {
			return Preconditions.checkNotNull(appComponent.getDataCache(),
					"Cannot return null from a non-@Nullable component method");
		}
	}

	private static class GreenDaoManagerProvider
			implements Provider<GreenDaoManager> {
		private final AppComponent appComponent;

		GreenDaoManagerProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public GreenDaoManager get() {
			return Preconditions.checkNotNull(appComponent.getGreenDaoManager(),
					"Cannot return null from a non-@Nullable component method");
		}
	}
}
