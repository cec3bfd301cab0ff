/*
 * Holds the view passed in at construction and offers it for injection wherever a
 * ServiceContract.View is needed.
 */
package com.dorrelix.mine.function.service;

import dagger.Module;
import dagger.Provides;

/**
 * 客服热线
 */

@Module
class ServicePresenterModule {
    private final ServiceContract.View mView;

    ServicePresenterModule(ServiceContract.View view) {
        this.mView = view;
    }

    @Provides
    ServiceContract.View providesServiceView() {
        return mView;
    }
}
