package com.dorrelix.location.function.school_guardian.edit_watch_address_google;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * Builds the Google address picker from the app component.
 */
@PerActivity
@Component(modules = {GoogleEditRalisModule.class, LocationNetModule.class, DaoModule.class}, dependencies = AppComponent.class)
public interface GoogleEditRalisAdComponent {
    // Building it needs an AppComponent and a caller-supplied edit module. The network module has
    // a default.
    void inject(GoogleEditRalisAddressActivity activity);
}
