/*
 * Declares the per-activity-scoped injector that fills a VideologFragment, drawing on the objects
 * AppComponent exports plus VideologModule and NewMineNetModule.
 */
package com.dorrelix.mine.function.msg.videolog;

import com.dorrelix.mine.function.msg.base.NewMineNetModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {VideologModule.class, NewMineNetModule.class})
public interface VideologComponent {

    void inject(VideologFragment videologFragment);

}
