/*
 * Dagger module that supplies the view given at construction wherever ShowLocusContract.View is
 * needed, such as the presenter's constructor.
 */
package com.dorrelix.location.function.track;

import dagger.Module;
import dagger.Provides;

@Module
class ShowLocusPresenterModule {
    private final ShowLocusContract.View mView;
    ShowLocusPresenterModule(ShowLocusContract.View view) {
        mView = view;
    }
    @Provides
    ShowLocusContract.View providesLocusView(){
        return mView;
    }
}
