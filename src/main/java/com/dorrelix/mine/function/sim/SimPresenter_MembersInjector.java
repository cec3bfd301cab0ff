/*
 * Runs SimPresenter's method injection by calling setupListener, so the presenter attaches itself
 * to its view. injectMembers rejects a null presenter, while the static injectSetupListener calls
 * straight through.
 */
package com.dorrelix.mine.function.sim;

import dagger.MembersInjector;

public final class SimPresenter_MembersInjector implements MembersInjector<SimPresenter> {
    public static MembersInjector<SimPresenter> create() {
        return new SimPresenter_MembersInjector();
    }

    @Override
    public void injectMembers(SimPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.setupListener();
    }

    public static void injectSetupListener(SimPresenter instance) {
        instance.setupListener();
    }
}
