/*
 * Base presenter that bundles the view, lifecycle provider, network API and data cache passed in
 * by subclasses, exposing them as protected fields for their requests and view updates.
 */
package com.sydetia.studentcard.guard.base;

import com.sydetia.studentcard.guard.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;

public class HomeBasePresent<T, E> {


    protected T view;
    protected LifecycleProvider<E> lifecycleProvider;
    protected HomeNetApi api;
    protected DataCache dataCache;

    public HomeBasePresent(T view, LifecycleProvider<E> lifecycleProvider, HomeNetApi api, DataCache dataCache) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
        this.api = api;
        this.dataCache = dataCache;
    }

}
