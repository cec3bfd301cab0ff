/*
 * Supplies the notice screen's view and fragment lifecycle provider for dependency injection,
 * returning the objects the base module constructor stored.
 */
package com.dorrelix.mine.function.msg.notice;

import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgBaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeModule extends MsgBaseModule<MsgContract.NView, FragmentEvent> {


    public NoticeModule(MsgContract.NView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    /**
     * Both methods return the constructor's instances, so every injection shares one view and one
     * lifecycle provider.
     */
    @Provides
    MsgContract.NView providesNView() {
        return view;
    }

    @Provides
    LifecycleProvider<FragmentEvent> providerLifecycleProvider() {
        return lifecycleProvider;
    }
}
