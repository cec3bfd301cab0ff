/*
 * A Dagger module that supplies the fragment, as the contract View, to the graph for the
 * presenter's constructor.
 */
package com.dorrelix.location.function.school_guardian.list;

import dagger.Module;
import dagger.Provides;

@Module
public class SchoolGuardianPresenterModule {

    private final SchoolGuardianContract.View mView;

    SchoolGuardianPresenterModule(SchoolGuardianContract.View view) {
        mView = view;
    }

    @Provides
    SchoolGuardianContract.View providesRailsListView() {
        return mView;
    }

}
