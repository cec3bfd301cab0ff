/*
 * Per-activity injection graph for the chat screen, built from ChatBaseModule and ChatModule plus
 * bindings from AppComponent, that injects ChatActivity.
 */
package com.lk.chatlibrary.activities.chat;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.chatlibrary.retrofit.ChatBaseModule;

import dagger.Component;

@PerActivity
@Component(modules = {
        ChatBaseModule.class,
        ChatModule.class
}, dependencies = AppComponent.class)
interface ChatComponent {
    void inject(ChatActivity chatActivity);
}
