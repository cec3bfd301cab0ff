package com.midezo.deviceinfo.member_manager.audit;

import com.midezo.deviceinfo.base.dagger.BaseModule2;
import com.midezo.deviceinfo.base.dagger.FragmentModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * Lives as long as its activity scope, takes app-wide objects from AppComponent, and injects only
 * AuditFragment.
 */
@PerActivity
@Component(dependencies = {AppComponent.class}, modules = {BaseModule2.class, FragmentModule.class})
public interface AuditComponent {
    void inject(AuditFragment auditFragment);
}
