/*
 * Dagger component for the real-name screen: it depends on AppComponent, uses MineNetModule, and
 * injects RealNameActivity.
 */
package com.dorrelix.mine.function.real_name_auth;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {MineNetModule.class})
interface RealNameComponent {
    void inject(RealNameActivity realNameActivity);
}
