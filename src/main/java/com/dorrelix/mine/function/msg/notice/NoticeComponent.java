/*
 * Declares the PerActivity-scoped injector for NoticeFragment, built from NoticeModule,
 * NewMineNetModule and what AppComponent exposes.
 */
package com.dorrelix.mine.function.msg.notice;

import com.dorrelix.mine.function.msg.base.NewMineNetModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 *<br> description: 消息通知View的绑定类
 */
@PerActivity
@Component(modules = {NoticeModule.class, NewMineNetModule.class}, dependencies = AppComponent.class)
public interface NoticeComponent {
    void inject(NoticeFragment msgNoticeFragment);
}
