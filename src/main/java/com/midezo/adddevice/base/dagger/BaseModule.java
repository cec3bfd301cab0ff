package com.midezo.adddevice.base.dagger;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * The module's shared request plumbing for a screen: one RxHelper, the module's API on the server
 * of BaseUrl, a database session and the app's preferences.
 */
@Module
public class BaseModule {

    /**
     * Scoped per activity, so one RxHelper serves a component. A lifecycle event set through it
     * applies to every stream of that screen.
     */
    @PerActivity
    @Provides
    public RxHelper<ActivityEvent> provideRxUtils() {
        return new RxHelper<ActivityEvent>();
    }

    @PerActivity
    @Provides
    public JokeNetApi provideNetApi(Retrofit.Builder builder) {
        // BaseUrl is read when the API is built. With the per-activity scope, a later change
        // reaches only components built afterwards.
        return builder.baseUrl(BaseUrl.getUrl()).build().create(JokeNetApi.class);
    }

    @PerActivity
    @Provides
    public DaoSession provideDaoSession(GreenDaoManager manager) {
        // Opens a new session from the manager, kept for the component's life when scoped.
        return manager.getNewSession();
    }

    @PerActivity
    @Provides
    public SpHelper provideSpHelper(MyApplication application) {
        return SpHelper.init(application);
    }
}
