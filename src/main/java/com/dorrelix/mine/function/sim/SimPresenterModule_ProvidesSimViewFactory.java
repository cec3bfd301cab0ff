/*
 * Provider of SimContract.View that delegates to SimPresenterModule.providesSimView, so every get
 * returns the one view the module stores.
 */
package com.dorrelix.mine.function.sim;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimPresenterModule_ProvidesSimViewFactory implements Factory<SimContract.View> {
    private final SimPresenterModule module;

    public SimPresenterModule_ProvidesSimViewFactory(SimPresenterModule module) {
        this.module = module;
    }

    @Override
    public SimContract.View get() {
        // Throws a NullPointerException with this message if the module returns null.
        // proxyProvidesSimView calls the module without that check.
        return Preconditions.checkNotNull(
            module.providesSimView(),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<SimContract.View> create(SimPresenterModule module) {
        return new SimPresenterModule_ProvidesSimViewFactory(module);
    }

    public static SimContract.View proxyProvidesSimView(SimPresenterModule instance) {
        return instance.providesSimView();
    }
}
