/*
 * Declares the per-activity graph for EditRalisAddressActivity. It is built from three modules
 * plus values exported by AppComponent, and inject is its only entry point.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * 创建依赖自 {@link AppComponent} 的 {@link EditRalisAddressActivity} Component
 */
@PerActivity
@Component(modules = {EditRalisModule.class, LocationNetModule.class, DaoModule.class}, dependencies = AppComponent.class)
public interface EditRalisAdComponent {
    void inject(EditRalisAddressActivity activity);
}
