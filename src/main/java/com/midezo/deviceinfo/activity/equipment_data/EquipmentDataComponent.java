/*
 * Dagger component for the device profile screen: it combines the app-wide graph from AppComponent
 * with the activity and base modules to inject EquipmentDataActivity.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 *  功能： 设备资料
 */
@PerActivity
@Component(dependencies = AppComponent.class,modules = {ActivityModule.class,BaseModule.class})
public interface EquipmentDataComponent {
    void inject(EquipmentDataActivity activity);
}
