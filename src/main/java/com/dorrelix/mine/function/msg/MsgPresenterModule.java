/*
 * Supplies the view given at construction to the dependency graph, so the presenter's constructor
 * can receive it.
 */
package com.dorrelix.mine.function.msg;

import dagger.Module;
import dagger.Provides;

@Module
class MsgPresenterModule {

    private final MsgContract.View mView;

    MsgPresenterModule(MsgContract.View view) {
        this.mView = view;
    }

    @Provides
    MsgContract.View providesMsgView(){
        return mView;
    }
}
