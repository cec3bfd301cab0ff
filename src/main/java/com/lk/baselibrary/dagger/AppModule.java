package com.lk.baselibrary.dagger;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    MyApplication providesApplication() {
        return application;
    }

    @Provides
    @Singleton
    GreenDaoManager provideGreenDaoManager() {
        return GreenDaoManager.getInstance();
    }

    @Provides
    @Singleton
    DataCache provideDataCache(GreenDaoManager greenDaoManager) {
        // Receives the GreenDaoManager from provideGreenDaoManager, so both share one instance
        // within the component.
        return new DataCache(greenDaoManager);
    }

    @Provides
    @Singleton
    Picasso providePicasso(MyApplication application) {
        // Picasso.with returns one shared instance tied to the application context.
        return Picasso.with(application);
    }
}
