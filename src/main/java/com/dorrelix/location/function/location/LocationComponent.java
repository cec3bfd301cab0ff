package com.dorrelix.location.function.location;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.function.track.google.GoogleLocationFragment;
import com.dorrelix.location.function.track.tencent.TencentLocationFragment;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

/**
 * Builds the home tab's location fragments (AMap, Tencent and Google maps) from the app component.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {LocationPresenterModule.class, DaoModule.class, LocationNetModule.class, RxFragProviderModule.class})
public interface LocationComponent {
    // Dagger picks the overload by static type. A subclass passed as one of these types gets only
    // that type's @Inject members.
    void inject(LocationFragment fragment);

    void inject(TencentLocationFragment fragment);

    void inject(GoogleLocationFragment fragment);
}
