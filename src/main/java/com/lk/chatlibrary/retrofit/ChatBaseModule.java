/*
 * Dagger module that builds, per activity scope, the Retrofit chat API on the base URL from
 * BaseUrl, plus a ChatRxHelper; the Retrofit.Builder it takes must be bound elsewhere in the
 * graph.
 */
package com.lk.chatlibrary.retrofit;

import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.chatlibrary.utils.ChatRxHelper;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class ChatBaseModule {

    @PerActivity
    @Provides
    ChatNetApi providesChatNetApi(Retrofit.Builder builder) {
        return builder
                .baseUrl(BaseUrl.getUrl())
                .build()
                .create(ChatNetApi.class);
    }

    @PerActivity
    @Provides
    ChatRxHelper provideRxUtils() {
        return new ChatRxHelper();
    }

}
