/*
 * Injects TopUpActivity by passing its presenter provider to the base activity's injector, which
 * fills the presenter field that BasePresenterActivity declares.
 */
package com.midezo.deviceinfo.activity.topup_center;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopUpActivity_MembersInjector implements MembersInjector<TopUpActivity> {
    private final Provider<TopUpActivityPresenter> mPresenterProvider;

    public TopUpActivity_MembersInjector(Provider<TopUpActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TopUpActivity> create(
            Provider<TopUpActivityPresenter> mPresenterProvider) {
        return new TopUpActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TopUpActivity instance) {
        // Rejects a null target with a message before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Delegates to the base class injector, because the presenter field lives on
        // BasePresenterActivity and not on this activity.
        BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
