/*
 * Hands the view and lifecycle provider passed to the constructor, which are kept by
 * MsgBaseModule, to the object graph. FollowFragment passes itself as both.
 */
package com.dorrelix.mine.function.msg.follow;

import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgBaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Provides;

@dagger.Module
public class FollowModule extends MsgBaseModule<MsgContract.IView, FragmentEvent> {

    public FollowModule(MsgContract.IView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    @Provides
    MsgContract.IView providesIView() {
        return view;
    }

    @Provides
    LifecycleProvider<FragmentEvent> providerLifecycleProvider() {
        return lifecycleProvider;
    }
}
