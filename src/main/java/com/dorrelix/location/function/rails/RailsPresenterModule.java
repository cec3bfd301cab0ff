package com.dorrelix.location.function.rails;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.lk.baselibrary.MyApplication;

import dagger.Provides;

/**
 * Dagger module that hands the view into the graph and builds the AMap location client and its
 * options.
 */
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
            // The constructor may throw; null is then returned, and the generated factory rejects
            // it with a NullPointerException.
            return new AMapLocationClient(MyApplication.getContext());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Provides
    AMapLocationClientOption providesAMapLocationClientOption() {
        return new AMapLocationClientOption();
    }

}
