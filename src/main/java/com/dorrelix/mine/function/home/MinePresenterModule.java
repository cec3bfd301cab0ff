package com.dorrelix.mine.function.home;

import dagger.Provides;

@dagger.Module
class MinePresenterModule {

    private MineContract.View mView;

    /**
     * The view is provided exactly as given here, so it must be non-null.
     */
    MinePresenterModule(MineContract.View view) {
        this.mView = view;
    }

    @Provides
    MineContract.View providesHomeView() {
        return mView;
    }
}
