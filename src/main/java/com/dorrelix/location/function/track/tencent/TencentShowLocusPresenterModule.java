/*
 * Dagger module that hands the view passed to its constructor to the graph, so the presenter's
 * constructor can receive it.
 */
package com.dorrelix.location.function.track.tencent;

import dagger.Module;
import dagger.Provides;

@Module
class TencentShowLocusPresenterModule {
    private final TencentShowLocusContract.View mView;

    TencentShowLocusPresenterModule(TencentShowLocusContract.View view){
        mView = view;
    }

    /**
     * Returns the same view instance on every call.
     */
    @Provides
    TencentShowLocusContract.View providesLocusView(){
        return mView;
    }

}
