/*
 * Declares the per-activity injector for the member management screen, built from the application
 * component and the base and activity modules; its single method fills a MemberManagerActivity.
 */
package com.midezo.deviceinfo.member_manager;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,
        modules = {BaseModule.class, ActivityModule.class})
public interface MemberManagerComponent {

    void inject(MemberManagerActivity activity);

}
