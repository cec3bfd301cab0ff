/*
 * Declares a per-activity component that depends on AppComponent, uses FollowModule and
 * NewMineNetModule, and injects a FollowFragment.
 */
package com.dorrelix.mine.function.msg.follow;

import com.dorrelix.mine.function.msg.base.NewMineNetModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,modules = {FollowModule.class, NewMineNetModule.class})
public interface FollowComponent {
	void inject(FollowFragment fragment);
}
