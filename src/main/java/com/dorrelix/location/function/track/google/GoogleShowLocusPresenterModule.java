/*
 * Dagger module that gives the view passed to its constructor to anything that needs
 * GoogleShowLocusContract.View, such as the presenter's constructor.
 */
package com.dorrelix.location.function.track.google;

import dagger.Module;
import dagger.Provides;

@Module
class GoogleShowLocusPresenterModule {
    private final GoogleShowLocusContract.View mView;

    GoogleShowLocusPresenterModule(GoogleShowLocusContract.View locusView){
        mView=locusView;
    }
    @Provides
    GoogleShowLocusContract.View providesLocusView(){
        return mView;
    }
}
