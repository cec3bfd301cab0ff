/*
 * Declares the Dagger component for the feedback list screen. It draws Retrofit and DataCache from
 * AppComponent, combines them with the presenter and network modules, and injects
 * FeedbackListActivity.
 */
package com.dorrelix.mine.function.feedback_list;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@FragmentScope
@Component(
        dependencies = AppComponent.class,
        modules = {
                // 依赖注入Presenter , 把它作为一个基础Presenter模板，当需要有参数时，可以写成一个有参数的构造方法
                FeedbackListPresenterModule.class,
                // 依赖网络请求
                MineNetModule.class})
interface FeedbackListComponent {

    void inject(FeedbackListActivity activity);
}
