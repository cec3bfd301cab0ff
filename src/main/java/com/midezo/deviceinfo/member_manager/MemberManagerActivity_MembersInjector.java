/*
 * Puts a MemberManagerPresenter into a MemberManagerActivity by handing the stored presenter
 * provider to the base presenter activity's injector.
 */
package com.midezo.deviceinfo.member_manager;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberManagerActivity_MembersInjector
    implements MembersInjector<MemberManagerActivity> {
  /**
   * Supplies the presenter; whether it builds a new one each time depends on the provider passed
   * in.
   */
  private final Provider<MemberManagerPresenter> mPresenterProvider;

  public MemberManagerActivity_MembersInjector(
      Provider<MemberManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MemberManagerActivity> create(
      Provider<MemberManagerPresenter> mPresenterProvider) {
    return new MemberManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemberManagerActivity instance) {
    // A null activity fails at once with a NullPointerException rather than reaching the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
