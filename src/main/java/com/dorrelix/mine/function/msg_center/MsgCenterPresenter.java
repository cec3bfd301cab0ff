package com.dorrelix.mine.function.msg_center;

import javax.inject.Inject;

final class MsgCenterPresenter implements MsgCenterContract.Presenter {
    private MsgCenterContract.View mView;
    private MsgCenterModel mMineModel;

    @Inject
    MsgCenterPresenter(MsgCenterContract.View view, MsgCenterModel mineModel) {
        this.mView = view;
        this.mMineModel = mineModel;
    }

    /**
     * Method injection runs right after construction and hands this presenter back to its view.
     */
    @Inject
    void setupListener() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }
}
