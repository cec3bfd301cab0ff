package com.midezo.deviceinfo.base.dagger;

import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

/**
 * ActivityModule for a fragment: its view and its fragment lifecycle.
 */
@Module
public class FragmentModule {

    private final IBaseView view;
    private final LifecycleProvider<FragmentEvent> lifecycleProvider;

    /**
     * Both must be non-null: the factories throw when a provider method returns null.
     */
    public FragmentModule(IBaseView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Provides
    public IBaseView provideView() {
        return view;
    }

    /**
     * RxHelper binds the presenter's requests to this fragment lifecycle.
     */
    @Provides
    public LifecycleProvider<FragmentEvent> providerLifecycleProvider() {
        return lifecycleProvider;
    }
}
