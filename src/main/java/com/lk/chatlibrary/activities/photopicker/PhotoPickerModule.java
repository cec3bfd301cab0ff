/*
 * Holds the LifecycleProvider given at construction and returns that same object whenever the
 * graph asks for one.
 */
package com.lk.chatlibrary.activities.photopicker;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

@Module
public class PhotoPickerModule {
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    /**
     * Package-private, so only code in this package can create the module.
     */
    PhotoPickerModule(LifecycleProvider<ActivityEvent> lifecycleProvider){
        this.lifecycleProvider = lifecycleProvider;
    }

    @Provides
    LifecycleProvider<ActivityEvent> providerLifecycleProvider(){
        return lifecycleProvider;
    }
}
