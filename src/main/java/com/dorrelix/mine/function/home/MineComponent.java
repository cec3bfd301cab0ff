/*
 * Declares the fragment-scoped injector for MineFragment, which combines AppComponent dependencies
 * with the presenter and network modules; DaggerMineComponent implements it.
 */
package com.dorrelix.mine.function.home;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {MinePresenterModule.class, MineNetModule.class})
interface MineComponent {
    void inject(MineFragment homeFragment);
}
