package com.dorrelix.mine.function.about_us;

import com.dorrelix.location.utils.FragmentScope;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

/**
 * AboutActivity's component: AppComponent must be supplied, and MineNetModule provides MineNetApi.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {MineNetModule.class})
interface AboutUsComponent {
    void inject(AboutActivity aboutActivity);
}
