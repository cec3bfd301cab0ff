/*
 * Declares the component that injects TxMoreFragment, drawing on AppComponent and on bindings from
 * TxMoreModule and MyBaseModule.
 */
package com.sydetia.studentcard.guard.fragments.new_more;

import com.sydetia.studentcard.guard.fragments.more.base.MyBaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * 组件层
 */
@PerActivity
@Component(dependencies = AppComponent.class,modules = {TxMoreModule.class, MyBaseModule.class})
public interface TxMoreCompoment {
    void inject(TxMoreFragment txMoreFragment);
}
