/*
 * Dagger module that exposes to the component graph the fragment's view and lifecycle provider,
 * which are given to its constructor and kept by BaseModule.
 */
package com.sydetia.studentcard.guard.fragments.new_homefragment;

import com.lk.chatlibrary.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Provides;

@dagger.Module
public class TxNewFragModule extends BaseModule<TxNewHomeFragContract.TxNewFragView,FragmentEvent> {

    public TxNewFragModule(TxNewHomeFragContract.TxNewFragView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
          super(view,lifecycleProvider);
    }

    @Provides
    TxNewHomeFragContract.TxNewFragView providerTxNewView(){
        // Returns the stored view as it is. If the view is null, the factory's get throws a
        // NullPointerException.
        return  view;
    }

    @Provides
    LifecycleProvider<FragmentEvent> providerLifecycler(){
        return lifecycleProvider;
    }
}
