/*
 * Wires the injected members of a TVCenterActivity. The Builder collects a TVCenterPresenterModule
 * and a NetComponent, and build() refuses to continue unless both are set. initialize then links
 * NetComponent's ApiService into the presenter's members injector and the module's view into the
 * presenter provider. It hands that provider to the activity's members injector, which inject()
 * runs. The fields are set only in initialize, so all inject() calls on one component share them.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.centervenues.TVCenterActivity;
import com.zenvara.tennis.view.centervenues.TVCenterActivity_MembersInjector;
import com.zenvara.tennis.view.centervenues.TVCenterContract;
import com.zenvara.tennis.view.centervenues.TVCenterPresenter;
import com.zenvara.tennis.view.centervenues.TVCenterPresenterModule;
import com.zenvara.tennis.view.centervenues.TVCenterPresenterModule_ProvideTeachingVenuesCenterContractViewFactory;
import com.zenvara.tennis.view.centervenues.TVCenterPresenter_Factory;
import com.zenvara.tennis.view.centervenues.TVCenterPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerTVCenterComponent implements TVCenterComponent {
    private Provider<TVCenterContract.View> provideTeachingVenuesCenterContractViewProvider;

    private Provider<ApiService> getApiServiceProvider;

    private MembersInjector<TVCenterPresenter> tVCenterPresenterMembersInjector;

    private Provider<TVCenterPresenter> tVCenterPresenterProvider;

    private MembersInjector<TVCenterActivity> tVCenterActivityMembersInjector;

    private DaggerTVCenterComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each field is assigned before a later line passes it to create(). Reordering would hand
     * create() a field that is still null.
     */
    private void initialize(final Builder builder) {

        // Wraps NetComponent as a Provider, so ApiService is requested from it on each get().
        this.getApiServiceProvider = new com_zenvara_tennis_di_components_NetComponent_getApiService(builder.netComponent);

        this.tVCenterPresenterMembersInjector = TVCenterPresenter_MembersInjector.create(getApiServiceProvider);

        this.provideTeachingVenuesCenterContractViewProvider = TVCenterPresenterModule_ProvideTeachingVenuesCenterContractViewFactory.create(builder.tVCenterPresenterModule);

        // The presenter provider joins the module's view with the members injector that supplies
        // ApiService.
        this.tVCenterPresenterProvider = TVCenterPresenter_Factory.create(tVCenterPresenterMembersInjector, provideTeachingVenuesCenterContractViewProvider);

        // The activity injector gets only the presenter provider; no model service is wired for
        // this activity.
        this.tVCenterActivityMembersInjector = TVCenterActivity_MembersInjector.create(tVCenterPresenterProvider);
    }

    @Override
    public void inject(TVCenterActivity tVCenterActivity) {

        // Each call fills the activity's presenter through tVCenterPresenterProvider.
        tVCenterActivityMembersInjector.injectMembers(tVCenterActivity);
    }

    public static final class Builder {
        private TVCenterPresenterModule tVCenterPresenterModule;

        private NetComponent netComponent;

        private Builder() {
        }

        /**
         * Both checks run before construction, so a Builder missing either input throws
         * IllegalStateException instead of building a half-wired component.
         */
        public TVCenterComponent build() {
            if (tVCenterPresenterModule == null) {
                throw new IllegalStateException(TVCenterPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTVCenterComponent(this);
        }

        public Builder tVCenterPresenterModule(TVCenterPresenterModule tVCenterPresenterModule) {
            // Null is rejected with NullPointerException at set time.
            this.tVCenterPresenterModule = Preconditions.checkNotNull(tVCenterPresenterModule);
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
            // A null result from NetComponent.getApiService() becomes a NullPointerException with
            // this message.
            return Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
