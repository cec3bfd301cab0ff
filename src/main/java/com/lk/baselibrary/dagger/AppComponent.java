package com.lk.baselibrary.dagger;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import javax.inject.Singleton;

import dagger.Component;
import retrofit2.Retrofit;

/**
 * Application-wide graph; every screen component depends on it.
 */
@Singleton
@Component(modules = {AppModule.class, NetModule.class})
public interface AppComponent {

    // A dependent component sees only the bindings listed here, not everything in AppModule and
    // NetModule.
    MyApplication providesApplication();

    DataCache getDataCache();

    GreenDaoManager getGreenDaoManager();

    Picasso getPicasso();

    /**
     * A builder without a base URL: each module sets its own before building.
     */
    Retrofit.Builder provideRetrofit();
}
