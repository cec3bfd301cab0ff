/*
 * Declares two per-activity providers: an Rx helper typed to fragment lifecycle events, and a
 * MineNetApi client built from a Retrofit builder that the dependent component supplies.
 */
package com.dorrelix.mine.function.msg.base;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class NewMineNetModule {

    @PerActivity
    @Provides
    public MsgRxHelper<FragmentEvent> provideRxUtils() {
        return new MsgRxHelper<>();
    }

    @PerActivity
    @Provides
    MineNetApi providesNetApi(Retrofit.Builder builder) {
        // Sets the base URL from BaseUrl.getUrl() on the incoming builder, then builds Retrofit
        // and creates the MineNetApi implementation from it.
        return builder.baseUrl(BaseUrl.getUrl())
                .build()
                .create(MineNetApi.class);
    }
}
