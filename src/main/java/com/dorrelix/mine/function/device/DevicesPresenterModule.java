/*
 * Supplies the device list view that was passed in when the module was built.
 */
package com.dorrelix.mine.function.device;

import dagger.Module;
import dagger.Provides;

@Module
class DevicesPresenterModule {
    private DevicesContract.View mView;

    DevicesPresenterModule(DevicesContract.View view) {
        mView = view;
    }

    @Provides
    DevicesContract.View providesDevicesView() {
        return mView;
    }

}
