/*
 * Dagger component at activity scope that depends on AppComponent and injects
 * TencentEditSearchActivity's fields.
 */
package com.dorrelix.location.function.school_guardian.search_tencent;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class)
public interface TencentEditSearchComponent {
    void inject(TencentEditSearchActivity activity);
}
