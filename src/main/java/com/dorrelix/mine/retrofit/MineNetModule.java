/*
 * Dagger module that makes MineNetApi from a supplied Retrofit.Builder, setting the base URL to
 * BaseUrl.getUrl() at the moment the service is built.
 */
package com.dorrelix.mine.retrofit;

import com.lk.baselibrary.base.BaseUrl;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class MineNetModule {

    @Provides
    MineNetApi providesMineNetApi(Retrofit.Builder builder) {
        return builder.baseUrl(BaseUrl.getUrl())
                .build()
                .create(MineNetApi.class);
    }
}
