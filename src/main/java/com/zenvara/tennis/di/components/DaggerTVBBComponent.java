/*
 * Wires the injected members of a TVBBActivity from a TVBBPresenterModule. The module yields both
 * a model service and the view, the view feeds the presenter provider, and the presenter and model
 * service reach the activity through its members injector. The Builder requires the module and a
 * NetComponent before build(). initialize runs once in the constructor, so every inject() call
 * reuses the same providers. No ApiService is taken from NetComponent in this class.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centervenues.TVBBActivity;
import com.zenvara.tennis.view.centervenues.TVBBActivity_MembersInjector;
import com.zenvara.tennis.view.centervenues.TVBBContract;
import com.zenvara.tennis.view.centervenues.TVBBModelService;
import com.zenvara.tennis.view.centervenues.TVBBPresenter;
import com.zenvara.tennis.view.centervenues.TVBBPresenterModule;
import com.zenvara.tennis.view.centervenues.TVBBPresenterModule_ProvideTeachingVenuesBookingBoardContractViewFactory;
import com.zenvara.tennis.view.centervenues.TVBBPresenterModule_ProviderModelServiceFactory;
import com.zenvara.tennis.view.centervenues.TVBBPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerTVBBComponent implements TVBBComponent {
    private Provider<TVBBModelService> providerModelServiceProvider;

    private Provider<TVBBContract.View> provideTeachingVenuesBookingBoardContractViewProvider;

    private Provider<TVBBPresenter> tVBBPresenterProvider;

    private MembersInjector<TVBBActivity> tVBBActivityMembersInjector;

    private DaggerTVBBComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both module-backed providers must exist before the lines that consume them. The model
     * service provider is made first but is only passed on at the last step.
     */
    private void initialize(final Builder builder) {

        this.providerModelServiceProvider = TVBBPresenterModule_ProviderModelServiceFactory.create(builder.tVBBPresenterModule);

        this.provideTeachingVenuesBookingBoardContractViewProvider = TVBBPresenterModule_ProvideTeachingVenuesBookingBoardContractViewFactory.create(builder.tVBBPresenterModule);

        // This presenter factory receives only the view provider; no members injector is passed to
        // it.
        this.tVBBPresenterProvider = TVBBPresenter_Factory.create(provideTeachingVenuesBookingBoardContractViewProvider);

        // The argument order follows the activity injector's create(): the presenter provider
        // first, then the model service provider.
        this.tVBBActivityMembersInjector = TVBBActivity_MembersInjector.create(tVBBPresenterProvider, providerModelServiceProvider);
    }

    @Override
    public void inject(TVBBActivity tVBBActivity) {

        // Each call fills the activity's presenter and model service from the providers wired in
        // initialize.
        tVBBActivityMembersInjector.injectMembers(tVBBActivity);
    }

    public static final class Builder {
        private TVBBPresenterModule tVBBPresenterModule;

        private NetComponent netComponent;

        private Builder() {
        }

        /**
         * Both checks run before construction, so initialize never reads a null module from the
         * Builder.
         */
        public TVBBComponent build() {
            if (tVBBPresenterModule == null) {
                throw new IllegalStateException(TVBBPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTVBBComponent(this);
        }

        public Builder tVBBPresenterModule(TVBBPresenterModule tVBBPresenterModule) {
            // Null is rejected here with NullPointerException, so build() only has to catch a
            // module that was never set.
            this.tVBBPresenterModule = Preconditions.checkNotNull(tVBBPresenterModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
