/*
 * Dagger module that gives the graph, as the EaDView contract type, the same view instance passed
 * to its constructor.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address_tencent;

import dagger.Module;
import dagger.Provides;

@Module
public class TencentEditRalisModule {

    private final TencentEditRalisAdContract.EaDView mView;

    TencentEditRalisModule(TencentEditRalisAdContract.EaDView view){
        this.mView = view;
    }

    @Provides
    TencentEditRalisAdContract.EaDView providesRailsView() {
        return mView;
    }

}
