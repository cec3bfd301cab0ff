package com.lk.baselibrary.dagger;

import android.app.Activity;

import dagger.Module;

/**
 * Module of a screen's component for the screen itself.
 */
@Module
public class ActivityModule {

    private final Activity activity;

    /**
     * Built with the screen its component serves, one module per screen instance.
     */
    public ActivityModule(Activity activity) {
        this.activity = activity;
    }
}
