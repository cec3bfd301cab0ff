package com.dorrelix.mine.function.msg;

import com.dorrelix.location.utils.FragmentScope;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

/**
 * Built once per MsgActivity. AppComponent supplies the Retrofit builder and the DataCache.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {MsgPresenterModule.class, MineNetModule.class})
interface MsgComponent {
    void inject(MsgActivity msgActivity);
}
