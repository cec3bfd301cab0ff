/*
 * Holds the view, HomeNetApi and DataCache passed to the constructor in protected fields for
 * presenter subclasses to use.
 */
package com.sydetia.studentcard.guard.activities.splash;

import com.sydetia.studentcard.guard.net.HomeNetApi;
import com.lk.baselibrary.DataCache;

public class SplashBasePresent<T> {
    protected T view;
    protected DataCache dataCache;
    protected HomeNetApi api;


    public SplashBasePresent(T view, HomeNetApi api, DataCache dataCache) {
        this.view = view;
        this.api = api;
        this.dataCache = dataCache;
    }
}
