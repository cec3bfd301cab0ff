/*
 * Supplies HomeNetApi to Dagger by pointing the injected Retrofit.Builder at BaseUrl.getUrl() and
 * creating the interface, once per @PerActivity scope.
 */
package com.sydetia.studentcard.guard.net;

import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class HomeBaseModule {
    @Provides
    @PerActivity
    HomeNetApi providesChatNetApi(Retrofit.Builder builder) {

        return builder
                .baseUrl(BaseUrl.getUrl())
                .build()
                .create(HomeNetApi.class);
    }
}
