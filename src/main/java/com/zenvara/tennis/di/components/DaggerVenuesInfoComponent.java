/*
 * Wires a VenuesInfoActivity to its presenter. The view comes from VenuesInfoModule and the
 * ApiService from a NetComponent, and both are combined by the VenuesInfoPresenter factory, whose
 * provider is then handed to the activity's members injector. A caller obtains a Builder, sets the
 * module and the NetComponent, and calls build, which runs initialize exactly once. Each later
 * inject call pushes the presenter into an activity through that members injector.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.VenuesInfoModule;
import com.zenvara.tennis.di.modules.VenuesInfoModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.venues.VenuesInfoActivity;
import com.zenvara.tennis.view.venues.VenuesInfoActivity_MembersInjector;
import com.zenvara.tennis.view.venues.VenuesInfoContract;
import com.zenvara.tennis.view.venues.VenuesInfoPresenter;
import com.zenvara.tennis.view.venues.VenuesInfoPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerVenuesInfoComponent implements VenuesInfoComponent {
    private Provider<ApiService> getApiServiceProvider;
    private Provider<VenuesInfoContract.View> provideMainViewProvider;
    private Provider<VenuesInfoPresenter> venuesInfoPresenterProvider;
    private MembersInjector<VenuesInfoActivity> venuesInfoActivityMembersInjector;

    private DaggerVenuesInfoComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The steps run in dependency order because each factory's create method receives the provider
     * fields as they stand at that moment. Assigning the presenter provider before the view or
     * ApiService provider would pass it null references.
     */
    private void initialize(final Builder builder) {

        this.provideMainViewProvider =
                VenuesInfoModule_ProvideMainViewFactory.create(builder.venuesInfoModule);

        this.getApiServiceProvider = new GetApiServiceProvider(builder.netComponent);

        this.venuesInfoPresenterProvider =
                VenuesInfoPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

        this.venuesInfoActivityMembersInjector =
                VenuesInfoActivity_MembersInjector.create(venuesInfoPresenterProvider);
    }

    /**
     * Uses only state set up in initialize, so it can be called repeatedly on the same component.
     */
    @Override
    public void inject(VenuesInfoActivity activity) {
        venuesInfoActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private VenuesInfoModule venuesInfoModule;
        private NetComponent netComponent;

        private Builder() {}

        /**
         * Checks the module first and then the NetComponent, so when both are missing the
         * exception names the module.
         */
        public VenuesInfoComponent build() {
            if (venuesInfoModule == null) {
                throw new IllegalStateException(VenuesInfoModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerVenuesInfoComponent(this);
        }

        /**
         * Rejects null immediately with a NullPointerException, so build's null checks only catch
         * setters that were never called.
         */
        public Builder venuesInfoModule(VenuesInfoModule venuesInfoModule) {
            this.venuesInfoModule = Preconditions.checkNotNull(venuesInfoModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }

    /**
     * Bridges NetComponent.getApiService to the Provider interface. Nothing is cached, so each get
     * queries the NetComponent, and a null result raises a NullPointerException with the message
     * below.
     */
    private static class GetApiServiceProvider implements Provider<ApiService> {
        private final NetComponent netComponent;

        GetApiServiceProvider(NetComponent netComponent) {
            this.netComponent = netComponent;
        }

        @Override
        public ApiService get() {
            return Preconditions.checkNotNull(
                    netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
