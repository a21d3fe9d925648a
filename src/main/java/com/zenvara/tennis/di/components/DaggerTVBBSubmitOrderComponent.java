/*
 * Assembles the providers that fill the injected members of a TVBBSubmitOrderActivity. The Builder
 * gathers a TVBBSubmitOrderPresenterModule and a NetComponent; build() checks both, and the
 * constructor wires them once in initialize. NetComponent's ApiService goes into the presenter's
 * members injector. The module supplies the view and a model service. The presenter provider and
 * the model service provider then feed the activity's members injector, which inject() applies to
 * each activity passed in.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.centervenues.TVBBSubmitOrderActivity;
import com.zenvara.tennis.view.centervenues.TVBBSubmitOrderActivity_MembersInjector;
import com.zenvara.tennis.view.centervenues.TVBBSubmitOrderContract;
import com.zenvara.tennis.view.centervenues.TVBBSubmitOrderModelService;
import com.zenvara.tennis.view.centervenues.TVBBSubmitOrderPresenter;
import com.zenvara.tennis.view.centervenues.TVBBSubmitOrderPresenterModule;
import com.zenvara.tennis.view.centervenues.TVBBSubmitOrderPresenterModule_ProvideTeachingVenuesBookingBoardSubmitOrderContractViewFactory;
import com.zenvara.tennis.view.centervenues.TVBBSubmitOrderPresenterModule_ProviderModelServiceFactory;
import com.zenvara.tennis.view.centervenues.TVBBSubmitOrderPresenter_Factory;
import com.zenvara.tennis.view.centervenues.TVBBSubmitOrderPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerTVBBSubmitOrderComponent implements TVBBSubmitOrderComponent {
    private Provider<ApiService> getApiServiceProvider;

    private Provider<TVBBSubmitOrderContract.View> provideTeachingVenuesBookingBoardSubmitOrderContractViewProvider;

    private MembersInjector<TVBBSubmitOrderPresenter> tVBBSubmitOrderPresenterMembersInjector;

    private Provider<TVBBSubmitOrderPresenter> tVBBSubmitOrderPresenterProvider;

    private Provider<TVBBSubmitOrderModelService> providerModelServiceProvider;

    private MembersInjector<TVBBSubmitOrderActivity> tVBBSubmitOrderActivityMembersInjector;

    private DaggerTVBBSubmitOrderComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each field is assigned before a later line passes it to create(). Moving a line up would
     * hand over a field that is still null.
     */
    private void initialize(final Builder builder) {

        // Adapts NetComponent to a Provider, so ApiService is fetched on each get() rather than
        // once at construction.
        this.getApiServiceProvider = new com_zenvara_tennis_di_components_NetComponent_getApiService(builder.netComponent);

        this.tVBBSubmitOrderPresenterMembersInjector = TVBBSubmitOrderPresenter_MembersInjector.create(getApiServiceProvider);

        this.provideTeachingVenuesBookingBoardSubmitOrderContractViewProvider = TVBBSubmitOrderPresenterModule_ProvideTeachingVenuesBookingBoardSubmitOrderContractViewFactory.create(builder.tVBBSubmitOrderPresenterModule);

        // The presenter provider combines the module's view with the members injector that carries
        // ApiService.
        this.tVBBSubmitOrderPresenterProvider = TVBBSubmitOrderPresenter_Factory.create(tVBBSubmitOrderPresenterMembersInjector, provideTeachingVenuesBookingBoardSubmitOrderContractViewProvider);

        // The same module instance backs both the view provider and the model service provider.
        this.providerModelServiceProvider = TVBBSubmitOrderPresenterModule_ProviderModelServiceFactory.create(builder.tVBBSubmitOrderPresenterModule);

        // The argument order follows the activity injector's create(): the presenter provider
        // first, then the model service provider.
        this.tVBBSubmitOrderActivityMembersInjector = TVBBSubmitOrderActivity_MembersInjector.create(tVBBSubmitOrderPresenterProvider, providerModelServiceProvider);
    }

    @Override
    public void inject(TVBBSubmitOrderActivity tVBBSubmitOrderActivity) {

        // Fills the activity's members through the providers fixed in initialize, so repeated
        // calls share one wiring.
        tVBBSubmitOrderActivityMembersInjector.injectMembers(tVBBSubmitOrderActivity);
    }

    public static final class Builder {
        private TVBBSubmitOrderPresenterModule tVBBSubmitOrderPresenterModule;

        private NetComponent netComponent;

        private Builder() {
        }

        public TVBBSubmitOrderComponent build() {
            // Both inputs are required. A missing one throws IllegalStateException naming its
            // class, before initialize can read it.
            if (tVBBSubmitOrderPresenterModule == null) {
                throw new IllegalStateException(TVBBSubmitOrderPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTVBBSubmitOrderComponent(this);
        }

        public Builder tVBBSubmitOrderPresenterModule(TVBBSubmitOrderPresenterModule tVBBSubmitOrderPresenterModule) {
            // Dagger's Preconditions throws NullPointerException on null, so only a setter that
            // was never called can leave this field null.
            this.tVBBSubmitOrderPresenterModule = Preconditions.checkNotNull(tVBBSubmitOrderPresenterModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }

    private static class com_zenvara_tennis_di_components_NetComponent_getApiService implements Provider<ApiService> {
        private final NetComponent netComponent;

        com_zenvara_tennis_di_components_NetComponent_getApiService(NetComponent netComponent) {
            this.netComponent = netComponent;
        }

        @Override
        public ApiService get() {
            // Turns a null ApiService from NetComponent into a NullPointerException with this
            // message, instead of passing null on.
            return Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
