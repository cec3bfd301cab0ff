/*
 * Hands the view and lifecycle provider given to its constructor to the device component, which
 * passes both to the DevicePresenter factory.
 */
package com.sydetia.studentcard.guard.fragments.device;

import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

@Module
public class DeviceModule {
    private IBaseView view;
    private LifecycleProvider<FragmentEvent> lifecycleProvider;

    public DeviceModule(IBaseView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Returns the constructor argument unchanged on every call, so every consumer shares the same
     * instance.
     */
    @Provides
    public IBaseView provideView() {
        return view;
    }

    @Provides
    public LifecycleProvider<FragmentEvent> providerLifecycleProvider() {
        return lifecycleProvider;
    }
}
