/*
 * Connects a DivisionRankingActivity to a DivisionRankingPresenter. A Builder collects a
 * DivisionRankingPresenterModule and a NetComponent, and build() fails with IllegalStateException
 * if either is missing. The constructor links the module's view provider and an ApiService
 * provider into the presenter factory, then hands that factory to the activity's members injector.
 * Calling inject on an activity fills its members through this chain, fetching the ApiService from
 * the NetComponent at that time.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.DivisionRankingPresenterModule;
import com.zenvara.tennis.di.modules.DivisionRankingPresenterModule_ProvideDivisionRankingContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.me.DivisionRankingActivity;
import com.zenvara.tennis.view.me.DivisionRankingActivity_MembersInjector;
import com.zenvara.tennis.view.me.DivisionRankingContract;
import com.zenvara.tennis.view.me.DivisionRankingPresenter;
import com.zenvara.tennis.view.me.DivisionRankingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDivisionRankingComponent implements DivisionRankingComponent {
    private Provider<DivisionRankingContract.View> provideDivisionRankingContractViewProvider;

    private Provider<ApiService> getApiServiceProvider;

    private Provider<DivisionRankingPresenter> divisionRankingPresenterProvider;

    private MembersInjector<DivisionRankingActivity> divisionRankingActivityMembersInjector;

    @SuppressWarnings("unchecked")
    private DaggerDivisionRankingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The view provider reads from the module given to the Builder; that same module instance
        // serves every activity this component injects.
        this.provideDivisionRankingContractViewProvider = DivisionRankingPresenterModule_ProvideDivisionRankingContractViewFactory.create(builder.divisionRankingPresenterModule);

        this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

        // Depends on both fields above being set first, since create receives their current
        // values; view provider first, ApiService provider second.
        this.divisionRankingPresenterProvider = DivisionRankingPresenter_Factory.create(provideDivisionRankingContractViewProvider, getApiServiceProvider);

        this.divisionRankingActivityMembersInjector = DivisionRankingActivity_MembersInjector.create(divisionRankingPresenterProvider);
    }

    @Override
    public void inject(DivisionRankingActivity divisionRankingActivity) {
        // Can be called for more than one activity; each call goes back through the presenter
        // provider.
        divisionRankingActivityMembersInjector.injectMembers(divisionRankingActivity);
    }

    public static final class Builder {
        private DivisionRankingPresenterModule divisionRankingPresenterModule;

        private NetComponent netComponent;

        private Builder() {
        }

        public DivisionRankingComponent build() {
            if (divisionRankingPresenterModule == null) {
                throw new IllegalStateException(DivisionRankingPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDivisionRankingComponent(this);
        }

        public Builder divisionRankingPresenterModule(DivisionRankingPresenterModule divisionRankingPresenterModule) {
            // Rejects null immediately; the check in build() then only covers a setter that was
            // never called.
            this.divisionRankingPresenterModule = Preconditions.checkNotNull(divisionRankingPresenterModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }

    /**
     * Bridges NetComponent.getApiService to the Provider interface, keeping the NetComponent
     * reference given at construction and asking it on every get(); a null service throws
     * NullPointerException.
     */
    private static class ApiServiceProvider implements Provider<ApiService> {
        private final NetComponent netComponent;

        ApiServiceProvider(NetComponent netComponent) {
            this.netComponent = netComponent;
        }

        @Override
        public ApiService get() {
            return Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
