package com.dorrelix.mine.function.msg_center;

import dagger.Provides;

@dagger.Module
class MsgCenterPresenterModule {

    /**
     * Holds the view given at construction. If it is null, the provides factory throws.
     */
    private MsgCenterContract.View mView;

    MsgCenterPresenterModule(MsgCenterContract.View view) {
        this.mView = view;
    }

    @Provides
    MsgCenterContract.View providesHomeView() {
        return mView;
    }

}
