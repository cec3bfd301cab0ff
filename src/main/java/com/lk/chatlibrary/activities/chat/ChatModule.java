/*
 * Supplies the chat view and its activity lifecycle provider to the injection graph; both go to
 * the constructor and are kept by BaseModule, whose view and lifecycleProvider fields the two
 * provider methods return.
 */
package com.lk.chatlibrary.activities.chat;

import com.lk.chatlibrary.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Provides;

@dagger.Module
public class ChatModule extends BaseModule<ChatContract.View,ActivityEvent> {

    ChatModule(ChatContract.View view,
               LifecycleProvider<ActivityEvent> viewLifecycleProvider) {
        super(view,viewLifecycleProvider);
    }

    @Provides
    ChatContract.View providesChatView() {
        return  view;
    }

    @Provides
    LifecycleProvider<ActivityEvent> providerLifecycleProvider() {
        return  lifecycleProvider;
    }
}
