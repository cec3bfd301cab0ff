/*
 * Holds the view and lifecycle provider supplied by the fragment and returns them unchanged, which
 * is why the component builder requires this module.
 */
package com.sydetia.studentcard.guard.fragments.new_more;

import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

@Module
public class TxMoreModule {
    private IBaseView view;

    private LifecycleProvider<FragmentEvent> lifecycleProvider;

    /**
     * Neither argument is null-checked here. A null lifecycle provider only fails later, when its
     * factory rejects the null return.
     */
    public TxMoreModule(IBaseView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * 对外暴露iview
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
