/*
 * Holds the view given at construction and provides that same instance wherever SimContract.View
 * is injected.
 */
package com.dorrelix.mine.function.sim;

import dagger.Provides;

@dagger.Module
class SimPresenterModule {
    private final SimContract.View mView;

    SimPresenterModule(SimContract.View view) {
        mView = view;
    }

    @Provides
    SimContract.View providesSimView() {
        return mView;
    }
}
