/*
 * Wires a ManagerFragment to its presenter through Dagger. Builder collects an AppComponent, a
 * FragmentModule and an optional BaseModule2. build() checks them, and the constructor runs
 * initialize(), which creates each provider after the providers it takes as input. inject() hands
 * the fragment to the members injector, which asks the presenter provider for an instance built
 * from the view, lifecycle, RxHelper, net API, DataCache and DaoSession providers. Values from
 * AppComponent are fetched lazily through three small adapter classes that reject null results.
 */
package com.midezo.deviceinfo.member_manager.member;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule2;
import com.midezo.deviceinfo.base.dagger.BaseModule2_ProvideDaoSessionFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule2_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule2_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.base.dagger.FragmentModule;
import com.midezo.deviceinfo.base.dagger.FragmentModule_ProvideViewFactory;
import com.midezo.deviceinfo.base.dagger.FragmentModule_ProviderLifecycleProviderFactory;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerManagerComponent implements ManagerComponent {
  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private MembersInjector<ManagerFragment> managerFragmentMembersInjector;

  private Provider<ManagerPresenter> managerPresenterProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<RxHelper<FragmentEvent>> provideRxUtilsProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providerLifecycleProvider;

  private DaggerManagerComponent(Builder paramBuilder) {
    initialize(paramBuilder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  private void initialize(Builder paramBuilder) {
    this.provideViewProvider = FragmentModule_ProvideViewFactory.create(paramBuilder.fragmentModule);
    this.providerLifecycleProvider = FragmentModule_ProviderLifecycleProviderFactory.create(paramBuilder.fragmentModule);
    // DoubleCheck caches the first RxHelper for the life of this component; since
    // ManagerFragment.onCreate builds a new component each time, that cache lasts for one fragment
    // instance.
    this.provideRxUtilsProvider = DoubleCheck.provider(BaseModule2_ProvideRxUtilsFactory.create(paramBuilder.baseModule2));
    // Created before the net API provider because that factory takes it as an input; swapping the
    // two lines would pass a null provider.
    this.provideRetrofitProvider = new ProvideRetrofitProvider(paramBuilder.appComponent);
    this.provideNetApiProvider = DoubleCheck.provider(BaseModule2_ProvideNetApiFactory.create(paramBuilder.baseModule2, this.provideRetrofitProvider));
    this.getDataCacheProvider = new GetDataCacheProvider(paramBuilder.appComponent);
    this.getGreenDaoManagerProvider = new GetGreenDaoManagerProvider(paramBuilder.appComponent);
    // DaoSession is cached the same way and is derived from the GreenDaoManager that the app
    // component returns.
    this.provideDaoSessionProvider = DoubleCheck.provider(BaseModule2_ProvideDaoSessionFactory.create(paramBuilder.baseModule2, this.getGreenDaoManagerProvider));
    // The presenter provider is not wrapped in DoubleCheck, so each get() goes straight to the
    // factory; the no-op members injector gives the presenter no field injection of its own.
    this.managerPresenterProvider = ManagerPresenter_Factory.create(MembersInjectors.<ManagerPresenter>noOp(), this.provideViewProvider, this.providerLifecycleProvider, this.provideRxUtilsProvider, this.provideNetApiProvider, this.getDataCacheProvider, this.provideDaoSessionProvider);
    this.managerFragmentMembersInjector = ManagerFragment_MembersInjector.create(this.managerPresenterProvider);
  }
  
  @Override
  public void inject(ManagerFragment paramManagerFragment) {
    this.managerFragmentMembersInjector.injectMembers(paramManagerFragment);
  }
  
  public static final class Builder {
    private AppComponent appComponent;
    
    private BaseModule2 baseModule2;
    
    private FragmentModule fragmentModule;
    
    private Builder() {}
    
    /**
     * Checks FragmentModule first, then supplies a default BaseModule2, then requires
     * AppComponent. For example, a builder given only an AppComponent fails with the
     * FragmentModule message, and one given only a FragmentModule fails with the AppComponent
     * message.
     */
    public ManagerComponent build() {
      if (this.fragmentModule != null) {
        if (this.baseModule2 == null)
          this.baseModule2 = new BaseModule2(); 
        if (this.appComponent != null)
          return new DaggerManagerComponent(this); 
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      } 
      throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
    }
    
    /**
     * Optional, since build() creates one when absent; like the other setters it rejects null at
     * once through checkNotNull instead of waiting for build().
     */
    public Builder baseModule2(BaseModule2 param1BaseModule2) {
      this.baseModule2 = Preconditions.checkNotNull(param1BaseModule2);
      return this;
    }
    
    public Builder fragmentModule(FragmentModule param1FragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(param1FragmentModule);
      return this;
    }
    
    public Builder appComponent(AppComponent param1AppComponent) {
      this.appComponent = Preconditions.checkNotNull(param1AppComponent);
      return this;
    }
  }
  
  /**
   * Reads the DataCache from the parent component on every get() instead of holding it, and throws
   * a NullPointerException if the parent returns null.
   */
  private static class GetDataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;
    
    GetDataCacheProvider(AppComponent param1AppComponent) {
      this.appComponent = param1AppComponent;
    }
    
    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(this.appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class GetGreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;
    
    GetGreenDaoManagerProvider(AppComponent param1AppComponent) {
      this.appComponent = param1AppComponent;
    }
    
    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(this.appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * Supplies the parent's Retrofit.Builder to the net API factory; it holds no instance and asks
   * AppComponent again on each get().
   */
  private static class ProvideRetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;
    
    ProvideRetrofitProvider(AppComponent param1AppComponent) {
      this.appComponent = param1AppComponent;
    }
    
    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(this.appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
