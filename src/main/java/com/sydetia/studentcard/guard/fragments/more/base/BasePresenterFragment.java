package com.sydetia.studentcard.guard.fragments.more.base;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.lk.baselibrary.base.BaseFragment;

import javax.inject.Inject;

/**
 * A page with an injected presenter that starts and stops with it.
 */
public abstract class BasePresenterFragment<T extends IBasePresenter> extends BaseFragment {

    @Inject
    protected T mPresenter;

    /**
     * The presenter starts after the fragment has started and stops before it stops, so its work
     * spans only the started period.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Stays null when the page was never injected; the lifecycle calls are then skipped.
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    public void onStop() {
        if (mPresenter != null) {
            mPresenter.onStop();
        }
        super.onStop();
    }
}
