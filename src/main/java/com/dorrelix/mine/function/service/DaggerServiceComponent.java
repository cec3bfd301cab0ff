/*
 * Wires the customer-service screen together: a Builder collects the presenter module and the app
 * component, initialize links a chain of providers, and inject(ServiceActivity) runs that chain.
 * On inject, the activity injector asks the presenter factory for a presenter. The factory takes
 * the view from the module, constructs the presenter and runs the presenter injector, which makes
 * the presenter register itself with that view. initialize always runs before any inject, because
 * the private constructor calls it.
 */
package com.dorrelix.mine.function.service;

import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceComponent implements ServiceComponent {

    private Provider<ServiceContract.View> providesServiceViewProvider;
    private Provider<ServicePresenter> servicePresenterProvider;
    private MembersInjector<ServiceActivity> serviceActivityMembersInjector;
    private MembersInjector<ServicePresenter> servicePresenterMembersInjector;

    private DaggerServiceComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider is built from ones created above it, so the presenter
     * injector and view provider must exist before the presenter factory, and the factory before
     * the activity injector.
     */
    private void initialize(final Builder builder) {

        this.servicePresenterMembersInjector = ServicePresenter_MembersInjector
                .create();

        this.providesServiceViewProvider = ServicePresenterModule_ProvidesServiceViewFactory.create(
                builder.servicePresenterModule);

        this.servicePresenterProvider =
                ServicePresenter_Factory.create(servicePresenterMembersInjector, providesServiceViewProvider);

        this.serviceActivityMembersInjector =
                ServiceActivity_MembersInjector.create(servicePresenterProvider);
    }

    @Override
    public void inject(ServiceActivity activity) {
        serviceActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ServicePresenterModule servicePresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both values must be set before build. The setters already reject null with a
         * NullPointerException, so these checks fire only when a setter was never called.
         */
        public ServiceComponent build() {
            if (servicePresenterModule == null) {
                throw new IllegalStateException(ServicePresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerServiceComponent(this);
        }

        public Builder servicePresenterModule(ServicePresenterModule servicePresenterModule) {
            this.servicePresenterModule = Preconditions.checkNotNull(servicePresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
