/*
 * Builds the dependency graph for the venue-selection screen. The builder collects a presenter
 * module and a NetComponent, and build() refuses to continue if either one is missing.
 * initialize() then chains providers: the ApiService comes from the NetComponent, the view comes
 * from the module, and both feed the presenter factory. inject() gives the activity to a members
 * injector that takes its presenter from that chain.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.di.components.NetComponent;
import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMatchManageSelectVenuesComponent implements MatchManageSelectVenuesComponent {
    /**
     * Reads the ApiService from the NetComponent on each get(), through the nested adapter class
     * at the bottom.
     */
    private Provider<ApiService> getApiServiceProvider;

    private Provider<MatchManageSelectVenuesContract.View> provideMatchManageSelectVenuesContractViewProvider;

    private MembersInjector<MatchManageSelectVenuesPresenter> matchManageSelectVenuesPresenterMembersInjector;

    private Provider<MatchManageSelectVenuesPresenter> matchManageSelectVenuesPresenterProvider;

    private MembersInjector<MatchManageSelectVenuesActivity> matchManageSelectVenuesActivityMembersInjector;

    private DaggerMatchManageSelectVenuesComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The assignment order is required. The presenter members injector needs the ApiService
     * provider. The presenter factory needs that injector and the view provider. The activity
     * injector needs the presenter provider. Reordering these lines would pass still-null fields
     * into create().
     */
    private void initialize(final Builder builder) {


        this.getApiServiceProvider =
                new NetComponentApiServiceProvider(builder.netComponent);
        this.matchManageSelectVenuesPresenterMembersInjector =
                MatchManageSelectVenuesPresenter_MembersInjector.create(getApiServiceProvider);

        this.provideMatchManageSelectVenuesContractViewProvider =
                MatchManageSelectVenuesPresenterModule_ProvideMatchManageSelectVenuesContractViewFactory.create(
                        builder.matchManageSelectVenuesPresenterModule);

        this.matchManageSelectVenuesPresenterProvider =
                MatchManageSelectVenuesPresenter_Factory.create(
                        matchManageSelectVenuesPresenterMembersInjector,
                        provideMatchManageSelectVenuesContractViewProvider);

        this.matchManageSelectVenuesActivityMembersInjector =
                MatchManageSelectVenuesActivity_MembersInjector.create(matchManageSelectVenuesPresenterProvider);
    }

    @Override
    public void inject(MatchManageSelectVenuesActivity activity) {
        matchManageSelectVenuesActivityMembersInjector.injectMembers(activity);
    }

    //构建builder
    public static final class Builder {
        private MatchManageSelectVenuesPresenterModule matchManageSelectVenuesPresenterModule;
        private NetComponent netComponent;

        private Builder() {
        }


        /**
         * These are the only checks that a setter was actually called. Skipping a setter fails
         * here, with that type's canonical name in the message, rather than later during
         * injection.
         */
        public MatchManageSelectVenuesComponent build() {
            if (matchManageSelectVenuesPresenterModule == null) {
                throw new IllegalStateException(
                        MatchManageSelectVenuesPresenterModule.class.getCanonicalName() + " must be set");
            }

            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMatchManageSelectVenuesComponent(this);
        }


        public Builder matchManageSelectVenuesPresenterModule(
                MatchManageSelectVenuesPresenterModule matchManageSelectVenuesPresenterModule) {
            // The setters reject null straight away through checkNotNull, so the null checks in
            // build() only catch setters that were never called.
            this.matchManageSelectVenuesPresenterModule =
                    Preconditions.checkNotNull(matchManageSelectVenuesPresenterModule);
            return this;
        }


        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }

    /**
     * 网络组建
     */
    private static class NetComponentApiServiceProvider implements Provider<ApiService> {
        private final NetComponent netComponent;

        NetComponentApiServiceProvider(NetComponent netComponent) {
            this.netComponent = netComponent;
        }

        @Override
        public ApiService get() {
            // This check runs on every get(). If the NetComponent returns no ApiService, it fails
            // here with this message and the null never reaches the presenter.
            return Preconditions.checkNotNull(
                    netComponent.getApiService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
