package com.dorrelix.mine.function.msg_center;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = {MsgCenterPresenterModule.class, MineNetModule.class})
interface MsgCenterComponent {
    // The only entry point. It fills the fragment's @Inject presenter field.
    void inject(MsgCenterFragment msgCenterFragment);
}
