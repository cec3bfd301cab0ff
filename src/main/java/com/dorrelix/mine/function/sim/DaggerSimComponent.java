/*
 * Wires the SIM screen's object graph: initialize chains a members injector for SimPresenter, a
 * provider that hands out the module's view, a SimPresenter factory built from both, and finally
 * an injector for SimActivity that takes a presenter from that factory. inject(SimActivity) is the
 * only entry point, and it can only be reached through Builder.build. build refuses to build
 * unless both the presenter module and the app component have been set. The presenter provider
 * isn't cached, so each injection builds a fresh SimPresenter.
 */
package com.dorrelix.mine.function.sim;

import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSimComponent implements SimComponent {
    private Provider<SimContract.View> providesSimViewProvider;
    private MembersInjector<SimPresenter> simPresenterMembersInjector;
    private Provider<SimPresenter> simPresenterProvider;
    private MembersInjector<SimActivity> simActivityMembersInjector;

    private DaggerSimComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The order matters: each provider here is passed into the next one's create call, so a
        // field read before it is assigned would be passed in as null.
        this.simPresenterMembersInjector = SimPresenter_MembersInjector.create();
        this.providesSimViewProvider =
            SimPresenterModule_ProvidesSimViewFactory.create(builder.simPresenterModule);
        this.simPresenterProvider =
            SimPresenter_Factory.create(simPresenterMembersInjector, providesSimViewProvider);
        this.simActivityMembersInjector = SimActivity_MembersInjector.create(simPresenterProvider);
    }

    @Override
    public void inject(SimActivity simActivity) {
        simActivityMembersInjector.injectMembers(simActivity);
    }

    public static final class Builder {
        private SimPresenterModule simPresenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the first unset dependency, and the module is
         * checked before the app component.
         */
        public SimComponent build() {
            if (simPresenterModule == null) {
                throw new IllegalStateException(SimPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSimComponent(this);
        }

        public Builder simPresenterModule(SimPresenterModule simPresenterModule) {
            this.simPresenterModule = Preconditions.checkNotNull(simPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
