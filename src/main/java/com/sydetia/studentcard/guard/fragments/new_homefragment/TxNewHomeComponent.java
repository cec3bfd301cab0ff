/*
 * Dagger component contract for the new home fragment, marked @PerActivity. It draws on
 * AppComponent bindings plus TxNewFragModule and HomeBaseModule, and its inject method fills a
 * TxNewHomeFragment.
 */
package com.sydetia.studentcard.guard.fragments.new_homefragment;

import com.sydetia.studentcard.guard.net.HomeBaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {TxNewFragModule.class, HomeBaseModule.class})
public interface TxNewHomeComponent {
    void inject(TxNewHomeFragment fragment);
}
