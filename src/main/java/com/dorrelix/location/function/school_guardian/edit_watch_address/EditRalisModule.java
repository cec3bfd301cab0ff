package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.lk.baselibrary.MyApplication;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the address picker to its presenter as its view, with the phone's AMap location client.
 */
@Module
public class EditRalisModule {

    private final EditRalisAdContract.EaDView mView;

    EditRalisModule(EditRalisAdContract.EaDView view) {
        mView = view;
    }

    @Provides
    EditRalisAdContract.EaDView providesRailsView() {
        return mView;
    }

    @Provides
    AMapLocationClient providesAMapLocationClient() {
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
