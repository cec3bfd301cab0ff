/*
 * Dagger module that holds the list screen's view and supplies it wherever RailsListContract.View
 * is injected.
 */
package com.dorrelix.location.function.railslist;

import dagger.Module;
import dagger.Provides;

@Module
public class RailsListPresenterModule {

    private final RailsListContract.View mView;

    RailsListPresenterModule(RailsListContract.View view) {
        mView = view;
    }

    @Provides
    RailsListContract.View providesRailsListView() {
        return mView;
    }

}
