/*
 * Wires the injected members of a TVOrderFragment. The Builder gathers a TVOrderPresenterModule
 * and a NetComponent, build() checks both, and the constructor runs initialize once.
 * NetComponent's ApiService feeds the presenter's members injector. The module supplies both the
 * view and a model service, and the presenter provider and model service provider go into the
 * fragment's members injector. inject() applies that injector to each fragment passed in, reusing
 * the same providers each time.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.centervenues.TVOrderContract;
import com.zenvara.tennis.view.centervenues.TVOrderFragment;
import com.zenvara.tennis.view.centervenues.TVOrderFragment_MembersInjector;
import com.zenvara.tennis.view.centervenues.TVOrderModelService;
import com.zenvara.tennis.view.centervenues.TVOrderPresenter;
import com.zenvara.tennis.view.centervenues.TVOrderPresenterModule;
import com.zenvara.tennis.view.centervenues.TVOrderPresenterModule_ProvideModelServiceFactory;
import com.zenvara.tennis.view.centervenues.TVOrderPresenterModule_ProvideTeachingVenuesOrderContractViewFactory;
import com.zenvara.tennis.view.centervenues.TVOrderPresenter_Factory;
import com.zenvara.tennis.view.centervenues.TVOrderPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerTVOrderComponent implements TVOrderComponent {
    private Provider<ApiService> getApiServiceProvider;

    private MembersInjector<TVOrderPresenter> tVOrderPresenterMembersInjector;

    private Provider<TVOrderContract.View> provideTeachingVenuesOrderContractViewProvider;

    private Provider<TVOrderPresenter> tVOrderPresenterProvider;

    private Provider<TVOrderModelService> provideModelServiceProvider;

    private MembersInjector<TVOrderFragment> tVOrderFragmentMembersInjector;

    private DaggerTVOrderComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each field is assigned before a later line passes it to create(). Moving a line up would
     * give create() a field that is still null.
     */
    private void initialize(final Builder builder) {

        // Adapts NetComponent to a Provider, so ApiService is fetched on each get() rather than
        // once here.
        this.getApiServiceProvider = new com_zenvara_tennis_di_components_NetComponent_getApiService(builder.netComponent);

        this.tVOrderPresenterMembersInjector = TVOrderPresenter_MembersInjector.create(getApiServiceProvider);

        this.provideTeachingVenuesOrderContractViewProvider = TVOrderPresenterModule_ProvideTeachingVenuesOrderContractViewFactory.create(builder.tVOrderPresenterModule);

        // The presenter provider combines the module's view with the members injector that carries
        // ApiService.
        this.tVOrderPresenterProvider = TVOrderPresenter_Factory.create(tVOrderPresenterMembersInjector, provideTeachingVenuesOrderContractViewProvider);

        // The same module instance backs both this model service provider and the view provider
        // above.
        this.provideModelServiceProvider = TVOrderPresenterModule_ProvideModelServiceFactory.create(builder.tVOrderPresenterModule);

        // The argument order follows the fragment injector's create(): the presenter provider
        // first, then the model service provider.
        this.tVOrderFragmentMembersInjector = TVOrderFragment_MembersInjector.create(tVOrderPresenterProvider, provideModelServiceProvider);
    }

    @Override
    public void inject(TVOrderFragment tVOrderFragment) {

        // Fills the fragment's presenter and model service from the providers fixed in initialize.
        tVOrderFragmentMembersInjector.injectMembers(tVOrderFragment);
    }

    public static final class Builder {
        private TVOrderPresenterModule tVOrderPresenterModule;

        private NetComponent netComponent;

        private Builder() {
        }

        /**
         * Both inputs are required. A missing one throws IllegalStateException naming its class,
         * before initialize reads the Builder.
         */
        public TVOrderComponent build() {
            if (tVOrderPresenterModule == null) {
                throw new IllegalStateException(TVOrderPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTVOrderComponent(this);
        }

        public Builder tVOrderPresenterModule(TVOrderPresenterModule tVOrderPresenterModule) {
            // Dagger's Preconditions throws NullPointerException on null, so build() only has to
            // detect a module that was never set.
            this.tVOrderPresenterModule = Preconditions.checkNotNull(tVOrderPresenterModule);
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
            // A null ApiService from NetComponent is turned into a NullPointerException with this
            // message instead of reaching the presenter.
            return Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
