/*
 * Dagger component that wires the dependencies for CheckTrafficActivity from an ActivityModule, a
 * BaseModule and the app-wide AppComponent. The Builder collects these, and initialize builds one
 * provider for each binding. inject hands the activity to a members injector, which takes a
 * presenter and the DataCache from those providers. RxHelper and JokeNetApi are wrapped in
 * DoubleCheck, so each is created once per component. The view, the lifecycle provider and the
 * presenter are fetched anew on each request.
 */
package com.midezo.deviceinfo.activity.check_traffic;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerCheckTrafficComponent implements CheckTrafficComponent {
	private Provider<IBaseView> provideViewProvider;

	private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

	private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

	/**
	 * This provider gets the Retrofit.Builder from AppComponent and is passed only to the net API
	 * factory.
	 */
	private Provider<Retrofit.Builder> provideRetrofitProvider;

	private Provider<JokeNetApi> provideNetApiProvider;

	private Provider<DataCache> getDataCacheProvider;

	private Provider<CheckTrafficPresenter> checkTrafficPresenterProvider;

	private MembersInjector<CheckTrafficActivity> checkTrafficActivityMembersInjector;

	private DaggerCheckTrafficComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Order matters: each provider is assigned before any create call that takes it. So the
	 * Retrofit provider comes before the net API, and all five presenter inputs come before the
	 * presenter factory.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {

		this.provideViewProvider =
				ActivityModule_ProvideViewFactory.create(builder.activityModule);

		this.providerLifecycleProvider =
				ActivityModule_ProviderLifecycleProviderFactory.create(
						builder.activityModule);

		this.provideRxUtilsProvider =
				DoubleCheck.provider(
						BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

		this.provideRetrofitProvider =
				new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

		this.provideNetApiProvider =
				DoubleCheck.provider(
						BaseModule_ProvideNetApiFactory.create(
								builder.baseModule, provideRetrofitProvider));

		this.getDataCacheProvider =
				new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

		// Because the members injector is a no-op, the presenter gets nothing beyond its
		// constructor arguments.
		this.checkTrafficPresenterProvider =
				CheckTrafficPresenter_Factory.create(
						MembersInjectors.<CheckTrafficPresenter>noOp(),
						provideViewProvider,
						providerLifecycleProvider,
						provideRxUtilsProvider,
						provideNetApiProvider,
						getDataCacheProvider);

		// The activity receives a presenter and the DataCache; the presenter factory is unscoped,
		// so each inject call builds a new presenter.
		this.checkTrafficActivityMembersInjector =
				CheckTrafficActivity_MembersInjector.create(
						checkTrafficPresenterProvider, getDataCacheProvider);
	}

	@Override
	public void inject(CheckTrafficActivity checkTrafficActivity) {
		checkTrafficActivityMembersInjector.injectMembers(checkTrafficActivity);
	}

	public static final class Builder {
		private BaseModule baseModule;

		private ActivityModule activityModule;

		private AppComponent appComponent;

		private Builder() {
		}

		/**
		 * activityModule and appComponent are required, and a missing one fails with an
		 * IllegalStateException naming its type. A missing baseModule is replaced with a default
		 * BaseModule.
		 */
		public CheckTrafficComponent build() {
			if (activityModule == null) {
				throw new IllegalStateException(
						ActivityModule.class.getCanonicalName() + " must be set");
			}
			if (baseModule == null) {
				this.baseModule = new BaseModule();
			}
			if (appComponent == null) {
				throw new IllegalStateException(
						AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerCheckTrafficComponent(this);
		}

		/**
		 * Each setter rejects null through Preconditions.checkNotNull, so a null module fails at
		 * the setter rather than at build.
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
	 * Adapts AppComponent.getDataCache to a Provider, calling it on every get and throwing if it
	 * returns null.
	 */
	private static class com_lk_baselibrary_dagger_AppComponent_getDataCache implements Provider<DataCache> {
		private final AppComponent appComponent;

		com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public DataCache get() {
			return Preconditions.checkNotNull(appComponent.getDataCache(),
					"Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * The same adapter for provideRetrofit; only the net API factory receives it, and that factory
	 * sits behind DoubleCheck.
	 */
	private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit implements Provider<Retrofit.Builder> {
		private final AppComponent appComponent;

		com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public Retrofit.Builder get() {
			return Preconditions.checkNotNull(appComponent.provideRetrofit(),
					"Cannot return null from a non-@Nullable component method");
		}
	}
}
