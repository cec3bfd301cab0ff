/*
 * Dagger module for the rails screen. It hands back the view given to its constructor and creates
 * AMap location client and option objects. Both AMap provider methods build a new instance on
 * every call, while the view provider always returns the same stored view.
 */
package com.dorrelix.location.function.rails;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.lk.baselibrary.MyApplication;

import dagger.Provides;

@dagger.Module
class RailsPresenterModule {

    private final RailsContract.View mView;

    RailsPresenterModule(RailsContract.View view) {
        mView = view;
    }

    @Provides
    RailsContract.View providesRailsView() {
        return mView;
    }

    @Provides
    AMapLocationClient providesAMapLocationClient() {
        try {
            // The constructor may throw; the failure is rethrown with its cause.
            return new AMapLocationClient(MyApplication.getContext());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Provides
    AMapLocationClientOption providesAMapLocationClientOption() {
        return new AMapLocationClientOption();
    }

}
