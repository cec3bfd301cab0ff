package com.dorrelix.location.function.location;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.lk.baselibrary.MyApplication;

import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the
 * {@link LocationPresenter}.
 */
@dagger.Module
public class LocationPresenterModule {

    private final LocationContract.View mView;

    public LocationPresenterModule(LocationContract.View view) {
        mView = view;
    }

    /**
     * Lets the fragment that built this module be injected as the presenter's view.
     */
    @Provides
    LocationContract.View providesLocationView() {
        return mView;
    }

    @Provides
    AMapLocationClient providesAMapLocationClient() {
        // Client construction can throw (e.g. without the privacy consent); the failure is rethrown
        // with its cause, as the consumers need a client.
        try {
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
