/*
 * Dagger module that holds the view passed to its constructor and returns that same instance
 * wherever the graph needs the EaDView.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address_google;

import dagger.Module;
import dagger.Provides;

@Module
public class GoogleEditRalisModule {

     private final GoogleEditRalisAdContract.EaDView mView;

     GoogleEditRalisModule(GoogleEditRalisAdContract.EaDView view) {
          mView = view;
     }

     @Provides
     GoogleEditRalisAdContract.EaDView providesRailsView() {
          return mView;
     }
}
