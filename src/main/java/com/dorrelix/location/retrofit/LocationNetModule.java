/*
 * Gives Dagger a LocationNetApi built from an injected Retrofit.Builder, with the base URL read
 * from BaseUrl.getUrl() on each call.
 */
package com.dorrelix.location.retrofit;

import com.lk.baselibrary.base.BaseUrl;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module public class LocationNetModule
{
  @Provides LocationNetApi providesLocationNetApi(Retrofit.Builder builder)
  {
    return builder.baseUrl(BaseUrl.getUrl()).build().create(LocationNetApi.class);
  }
}
