package com.midezo.deviceinfo.base.mvp;

import javax.inject.Inject;

/**
 * A screen with an injected presenter that starts and stops with it.
 */
public abstract class BasePresenterActivity<P extends IBasePresenter> extends BaseActivity {

    @Inject
    protected P mPresenter;

    @Override
    protected void onStart() {
        super.onStart();
        // mPresenter is null until injection has run, so start and stop skip it then.
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    protected void onStop() {
        // The presenter stops before the activity does, the reverse of the order in onStart.
        if (mPresenter != null) {
            mPresenter.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A presenter that is also an RxBasePresenter drops its view before the activity is
        // destroyed.
        if (mPresenter instanceof RxBasePresenter) {
            ((RxBasePresenter) mPresenter).onDestroy();
        }
        super.onDestroy();
    }
}
