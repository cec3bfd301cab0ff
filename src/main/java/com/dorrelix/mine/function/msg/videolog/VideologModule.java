/*
 * Exposes the view and lifecycle provider given to the constructor so the presenter factory can
 * receive them. Both are stored by MsgBaseModule, and the two @Provides methods return its view
 * and lifecycleProvider fields unchanged.
 */
package com.dorrelix.mine.function.msg.videolog;

import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgBaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Provides;

@dagger.Module
public class VideologModule extends MsgBaseModule<MsgContract.VideoView, FragmentEvent> {
    public VideologModule(MsgContract.VideoView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    @Provides
    MsgContract.VideoView providesNView() {
        return this.view;
    }

    @Provides
    LifecycleProvider<FragmentEvent> providerLifecycleProvider() {
        return this.lifecycleProvider;
    }
}
