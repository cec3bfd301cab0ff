/*
 * Dagger module that keeps the view passed to its constructor and supplies it wherever the
 * contract's view is injected.
 */
package com.dorrelix.location.function.locuslist;

import dagger.Provides;

@dagger.Module
class LocusListPresenterModule {

    private final LocusListContract.View mView;

    LocusListPresenterModule(LocusListContract.View view) {
        this.mView = view;
    }

    @Provides
    LocusListContract.View providesLocusListView() {
        return mView;
    }
}
