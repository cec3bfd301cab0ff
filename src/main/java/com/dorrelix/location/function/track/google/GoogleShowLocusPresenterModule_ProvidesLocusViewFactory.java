/*
 * Supplies the view that the Google locus presenter depends on by asking the module for it.
 * Preconditions.checkNotNull turns a null from the module into a NullPointerException with this
 * message, so a consumer such as the presenter factory never receives a null view. The static
 * proxy calls the same module method without that null check.
 */
package com.dorrelix.location.function.track.google;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleShowLocusPresenterModule_ProvidesLocusViewFactory implements Factory<GoogleShowLocusContract.View> {
    private final GoogleShowLocusPresenterModule module;

    public GoogleShowLocusPresenterModule_ProvidesLocusViewFactory(GoogleShowLocusPresenterModule module) {
        this.module = module;
    }
    //生成的提供方法
    @Override
    public GoogleShowLocusContract.View get() {
        return Preconditions.checkNotNull(module.providesLocusView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GoogleShowLocusContract.View> create(GoogleShowLocusPresenterModule module) {
        return new GoogleShowLocusPresenterModule_ProvidesLocusViewFactory(module);
    }

    public static GoogleShowLocusContract.View proxyProvidesLocusView(GoogleShowLocusPresenterModule instance) {
        return instance.providesLocusView();
    }
}
