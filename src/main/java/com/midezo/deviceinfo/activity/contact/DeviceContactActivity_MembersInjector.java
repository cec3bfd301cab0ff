/*
 * Supplies a DeviceContactActivity with its presenter by passing the held provider to
 * BasePresenterActivity_MembersInjector.injectMPresenter; create builds an instance.
 */
package com.midezo.deviceinfo.activity.contact;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceContactActivity_MembersInjector
		implements MembersInjector<DeviceContactActivity>{

	private final Provider<DeviceContactPresenter> mPresenterProvider;

	public DeviceContactActivity_MembersInjector(Provider<DeviceContactPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}


	public static MembersInjector<DeviceContactActivity> create(
			Provider<DeviceContactPresenter> mPresenterProvider) {
		return new DeviceContactActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(DeviceContactActivity instance) {
		// A null activity is rejected before anything is injected.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
	}
}
