/*
 * Holds the view, lifecycle provider, network API, cache and DAO manager that presenter subclasses
 * share, all passed in once through the constructor.
 */
package com.lk.chatlibrary.base;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.retrofit.ChatNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;

public class ChatBasePresent<T, E> {

    protected T view;
    protected ChatNetApi api;
    protected DataCache dataCache;
    protected GreenDaoManager greenDaoManager;

    /**
     * Typed by E, the lifecycle event type the provider emits.
     */
    protected LifecycleProvider<E> lifecycleProvider;

    public ChatBasePresent(T view, LifecycleProvider<E> lifecycleProvider, ChatNetApi api,
                           DataCache dataCache, GreenDaoManager greenDaoManager) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
        this.api = api;
        this.dataCache = dataCache;
        this.greenDaoManager = greenDaoManager;
    }
}
