/*
 * Dagger component for the Tencent address-edit screen, scoped per activity. It takes app-wide
 * objects from AppComponent and view, network and DAO bindings from its three modules.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address_tencent;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * Component
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {TencentEditRalisModule.class,LocationNetModule.class,DaoModule.class})
public interface TencentEditRalisAdComponent {

     // Fills the activity's injected fields; the component has no other method.
     void inject(TencentEditRalisAddressActivity addressActivity);

}
