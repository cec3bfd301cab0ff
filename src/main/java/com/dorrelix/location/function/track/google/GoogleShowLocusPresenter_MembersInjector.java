/*
 * Completes a GoogleShowLocusPresenter after it has been constructed. It sets the presenter's
 * cache field from the DataCache provider and then calls setupListener. The two static helpers
 * perform those same steps one at a time, for callers that need only one of them.
 */
package com.dorrelix.location.function.track.google;

import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

//@Inject 注入带成员注入的类
public final class GoogleShowLocusPresenter_MembersInjector implements MembersInjector<GoogleShowLocusPresenter> {
    private final Provider<DataCache> cacheProvider;

    //构造函数 注入的是GoogleShowLocusPresenter 成员 DataCache
    public GoogleShowLocusPresenter_MembersInjector(Provider<DataCache> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }
    //成员生成方法
    public static MembersInjector<GoogleShowLocusPresenter> create(Provider<DataCache> cacheProvider) {
        return new GoogleShowLocusPresenter_MembersInjector(cacheProvider);
    }
    //成员注入方法
    @Override
    public void injectMembers(GoogleShowLocusPresenter instance) {
        // A null instance fails fast here, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.cache = cacheProvider.get();//DataCache实例
        // Runs after the cache assignment, so setupListener already sees the injected cache.
        instance.setupListener();//注入方法
    }

    public static void injectCache(
            GoogleShowLocusPresenter instance, Provider<DataCache> cacheProvider) {
        instance.cache = cacheProvider.get();
    }

    public static void injectSetupListener(GoogleShowLocusPresenter instance) {
        instance.setupListener();
    }
}
