package com.dorrelix.mine.function.home;

import javax.inject.Inject;

final class MinePresenter implements MineContract.Presenter {
    private MineContract.View mView;
    private MineModel mMineModel;

    @Inject
    MinePresenter(MineContract.View view, MineModel mineModel) {
        this.mView = view;
        this.mMineModel = mineModel;
    }

    /**
     * Dagger calls this after the constructor, so the view is handed a fully built presenter.
     */
    @Inject
    void setupListener() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    /**
     * The callback has already run when this returns.
     */
    void loadMineList(MineModel.LoadMineListCallback callback) {
        mMineModel.loadMineList(callback);
    }
}
