/*
 * Declares the photo viewer's per-activity injection graph. It is built from PhotoPickerModule and
 * ChatBaseModule on top of the application-wide AppComponent.
 */
package com.lk.chatlibrary.activities.photopicker;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.chatlibrary.retrofit.ChatBaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

@PerActivity
@Component(modules = {PhotoPickerModule.class,ChatBaseModule.class},dependencies = AppComponent.class)
public interface PhotoPickerComponent {
    void inject(PhotoPickerActivity photoPickerActivity);

    // Exposes the LifecycleProvider bound by PhotoPickerModule to anyone holding the component.
    LifecycleProvider<ActivityEvent> providerLifecycleProvider();
}
