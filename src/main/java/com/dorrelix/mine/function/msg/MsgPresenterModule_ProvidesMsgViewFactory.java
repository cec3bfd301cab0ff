/*
 * Supplies the view for injection by asking the module each time get is called. If the module
 * returns null, get fails with a NullPointerException that carries a message. The static proxy
 * calls the module method directly, without that check.
 */
package com.dorrelix.mine.function.msg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgPresenterModule_ProvidesMsgViewFactory implements Factory<MsgContract.View> {
    private final MsgPresenterModule module;

    public MsgPresenterModule_ProvidesMsgViewFactory(MsgPresenterModule module) {
        this.module = module;
    }

    @Override
    public MsgContract.View get() {
        return Preconditions.checkNotNull(
                module.providesMsgView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MsgContract.View> create(MsgPresenterModule module) {
        return new MsgPresenterModule_ProvidesMsgViewFactory(module);
    }

    /** Proxies {@link MsgPresenterModule#providesMsgView()}. */
    public static MsgContract.View proxyProvidesMsgView(MsgPresenterModule instance) {
        return instance.providesMsgView();
    }
}
