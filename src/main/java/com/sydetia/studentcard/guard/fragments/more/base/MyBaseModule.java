/*
 * Dagger module that supplies helpers for fragment code: an RxHelper for fragment events, a
 * network API built from an injected Retrofit builder, the shared-preference helper, and a
 * database session. Every provider is marked @PerActivity.
 */
package com.sydetia.studentcard.guard.fragments.more.base;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.utils.SpHelper;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class MyBaseModule {


    @PerActivity
    @Provides
    public RxHelper<FragmentEvent> provideRxUtils(){
        return  new RxHelper<FragmentEvent>();
    }

    @PerActivity
    @Provides
    public JokeNetApi provideNetApi(Retrofit.Builder builder){
        // The base URL is set on the injected builder before build, so the API's relative paths
        // resolve against BaseUrl.getUrl().
        return builder.baseUrl(BaseUrl.getUrl())
                .build().create(JokeNetApi.class);
    }

    @PerActivity
    @Provides
    public SpHelper provideSpHelper(){
        // init runs on every call, before getInstance, so the helper is given the application
        // context each time.
        SpHelper.init(MyApplication.getContext());
        return SpHelper.getInstance();
    }


    @PerActivity
    @Provides
    public DaoSession provideDaoSession(GreenDaoManager manager){
        return manager.getNewSession();
    }
}
