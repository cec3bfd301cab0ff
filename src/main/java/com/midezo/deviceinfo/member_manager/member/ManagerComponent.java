/*
 * Declares the PerActivity-scoped Dagger component that injects ManagerFragment, taking DataCache,
 * GreenDaoManager and Retrofit.Builder from AppComponent and other bindings from BaseModule2 and
 * FragmentModule.
 */
package com.midezo.deviceinfo.member_manager.member;

import com.midezo.deviceinfo.base.dagger.BaseModule2;
import com.midezo.deviceinfo.base.dagger.FragmentModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class}, modules = {BaseModule2.class, FragmentModule.class})
public interface ManagerComponent {
    void inject(ManagerFragment managerFragment);
}
