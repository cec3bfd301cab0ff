package com.lk.chatlibrary.base;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Base of the screens' Dagger modules: holds the view and its lifecycle for the module's
 * providers. V is the view type, E the lifecycle event type.
 */
public class BaseModule<V, E> {

    protected V view;
    protected LifecycleProvider<E> lifecycleProvider;

    public BaseModule(V view, LifecycleProvider<E> lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }
}
