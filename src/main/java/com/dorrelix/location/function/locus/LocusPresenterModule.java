/*
 * Supplies the view instance passed in at construction to the object graph, so the presenter can
 * be injected with it.
 */
package com.dorrelix.location.function.locus;

import dagger.Module;
import dagger.Provides;

@Module
class LocusPresenterModule {

    private final LocusContract.View mView;

    LocusPresenterModule(LocusContract.View view) {

        mView = view;
    }

    @Provides
    LocusContract.View providesLocusView() {

        return mView;
    }
}
