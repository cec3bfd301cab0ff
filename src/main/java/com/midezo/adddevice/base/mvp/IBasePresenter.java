package com.midezo.adddevice.base.mvp;

/**
 * A presenter follows its screen: onStart loads what the screen shows, onStop pauses.
 */
public interface IBasePresenter {

    /**
     * Runs on every start of the screen, so what it loads may be loaded again.
     */
    void onStart();

    void onStop();
}
