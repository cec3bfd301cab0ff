/*
 * Dagger factory for UserDataPresenter: it keeps one Provider per constructor argument plus a
 * MembersInjector. Each get() pulls a value from every provider, calls the @Inject constructor,
 * then runs member injection on the new instance, and create is the static way to build the
 * factory.
 */
package com.midezo.deviceinfo.activity.user_data;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 此 Factory 类为 dagger 自动生成的 UserDataPresenter 的构造者
 */
public final class UserDataPresenter_Factory implements Factory<UserDataPresenter> {
    /*-------------------  字段  -------------------*/
    private final MembersInjector<UserDataPresenter> userDataPresenterMembersInjector;
    /**
     * Each provider matches one constructor parameter of UserDataPresenter, in the same order that
     * get() passes them.
     */
    private final Provider<IBaseView> viewProvider;
    private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;
    private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;
    private final Provider<JokeNetApi> netApiProvider;
    private final Provider<Picasso> picassoProvider;
    private final Provider<DataCache> dataCacheProvider;
    private final Provider<DaoSession> daoSessionProvider;
    /*-------------------  构造  -------------------*/
    public UserDataPresenter_Factory(

            MembersInjector<UserDataPresenter> userDataPresenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
            Provider<JokeNetApi> netApiProvider,
            Provider<Picasso> picassoProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<DaoSession> daoSessionProvider) {

        // The constructor only stores the providers; nothing is resolved until get() is called.
        this.userDataPresenterMembersInjector = userDataPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.activityLifecycleProvider = activityLifecycleProvider;
        this.activityEventRxHelperProvider = activityEventRxHelperProvider;
        this.netApiProvider = netApiProvider;
        this.picassoProvider = picassoProvider;
        this.dataCacheProvider = dataCacheProvider;
        this.daoSessionProvider = daoSessionProvider;

    }
    /** 获取构造方法里所需的对象并用来构造 UserDataPresenter 实例。*/
    @Override
    public UserDataPresenter get() {
        // Every call builds a new presenter, asking each provider in parameter order;
        // injectMembers then applies the members injector to that instance and returns it.
        return MembersInjectors.injectMembers(
                userDataPresenterMembersInjector,
                new UserDataPresenter(
                        viewProvider.get(),
                        activityLifecycleProvider.get(),
                        activityEventRxHelperProvider.get(),
                        netApiProvider.get(),
                        picassoProvider.get(),
                        dataCacheProvider.get(),
                        daoSessionProvider.get()));
    }
    /*-------------------  Dagger 相关方法  -------------------*/
    public static Factory<UserDataPresenter> create(

            MembersInjector<UserDataPresenter> userDataPresenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
            Provider<JokeNetApi> netApiProvider,
            Provider<Picasso> picassoProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<DaoSession> daoSessionProvider) {
        // Simply wraps the constructor with the same arguments in the same order.
        return new UserDataPresenter_Factory(

                userDataPresenterMembersInjector,
                viewProvider,
                activityLifecycleProvider,
                activityEventRxHelperProvider,
                netApiProvider,
                picassoProvider,
                dataCacheProvider,
                daoSessionProvider);
    }
}
