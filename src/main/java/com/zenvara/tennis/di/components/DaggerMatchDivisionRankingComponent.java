/*
 * Injects a MatchDivisionRankingActivity with its presenter. The Builder must receive a
 * MatchDivisionRankingPresenterModule and a NetComponent, and build checks both before the
 * constructor wires the providers once. The module supplies the contract view and the NetComponent
 * supplies the ApiService. The presenter factory takes both as inputs, and the activity's members
 * injector draws its presenter from that factory. No separate members injector is created for the
 * presenter, so the ApiService reaches it only through the factory.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MatchDivisionRankingPresenterModule;
import com.zenvara.tennis.di.modules.MatchDivisionRankingPresenterModule_ProvideDivisionRankingContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.me.MatchDivisionRankingActivity;
import com.zenvara.tennis.view.me.MatchDivisionRankingActivity_MembersInjector;
import com.zenvara.tennis.view.me.MatchDivisionRankingContract;
import com.zenvara.tennis.view.me.MatchDivisionRankingPresenter;
import com.zenvara.tennis.view.me.MatchDivisionRankingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"cast", "unchecked"})
public final class DaggerMatchDivisionRankingComponent implements MatchDivisionRankingComponent {
    private Provider<MatchDivisionRankingContract.View> provideDivisionRankingContractViewProvider;

    private Provider<ApiService> getApiServiceProvider;

    private Provider<MatchDivisionRankingPresenter> matchDivisionRankingPresenterProvider;

    private MembersInjector<MatchDivisionRankingActivity>
            matchDivisionRankingActivityMembersInjector;

    private DaggerMatchDivisionRankingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The view and ApiService providers must both stay above the presenter factory that
        // consumes them. Their order relative to each other does not matter, since neither reads
        // the other.
        this.provideDivisionRankingContractViewProvider =
                MatchDivisionRankingPresenterModule_ProvideDivisionRankingContractViewFactory
                        .create(builder.matchDivisionRankingPresenterModule);
        this.getApiServiceProvider =
                new NetComponentGetApiServiceProvider(builder.netComponent);
        // Argument order follows the factory's create signature: view provider first, ApiService
        // provider second.
        this.matchDivisionRankingPresenterProvider =
                MatchDivisionRankingPresenter_Factory.create(
                        provideDivisionRankingContractViewProvider, getApiServiceProvider);
        this.matchDivisionRankingActivityMembersInjector =
                MatchDivisionRankingActivity_MembersInjector.create(matchDivisionRankingPresenterProvider);
    }

    @Override
    public void inject(MatchDivisionRankingActivity matchDivisionRankingActivity) {
        // Repeated calls reuse the same presenter provider; the component itself holds no
        // per-activity state.
        matchDivisionRankingActivityMembersInjector.injectMembers(matchDivisionRankingActivity);
    }

    public static final class Builder {
        private MatchDivisionRankingPresenterModule matchDivisionRankingPresenterModule;

        private NetComponent netComponent;

        private Builder() {
        }

        public MatchDivisionRankingComponent build() {
            // Checked before the NetComponent, so when both are missing the message names the
            // module.
            if (matchDivisionRankingPresenterModule == null) {
                throw new IllegalStateException(
                        MatchDivisionRankingPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMatchDivisionRankingComponent(this);
        }

        public Builder matchDivisionRankingPresenterModule(
                MatchDivisionRankingPresenterModule matchDivisionRankingPresenterModule) {
            this.matchDivisionRankingPresenterModule =
                    Preconditions.checkNotNull(matchDivisionRankingPresenterModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }

    // Fetches the ApiService from the NetComponent on every get and throws NullPointerException
    // with the message below if that call yields null.
    private static class NetComponentGetApiServiceProvider implements Provider<ApiService> {
        private final NetComponent netComponent;

        NetComponentGetApiServiceProvider(NetComponent netComponent) {
            this.netComponent = netComponent;
        }

        @Override
        public ApiService get() {
            return Preconditions.checkNotNull(
                    netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
